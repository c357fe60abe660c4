/*
 * Reads and updates hymn and Bible data held in a local SQLite database. The constructor calls
 * open(), which sets the shared database field that every query uses, and close() releases it. An
 * integer table code picks one of four hymn tables: 0 is table_fihirana, 1 is table_tsanta, 2 is
 * table_antema and 3 is table_ff. Hymn rows are turned into Fihirana objects, while Bible chapters
 * in table_baiboly are cut into numbered verses through PageUtils.extractVerses.
 */
package lorvatra.com.baibolysyfihirana.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lorvatra.com.baibolysyfihirana.util.PageUtils;
import lorvatra.com.baibolysyfihirana.model.Fihirana;
import lorvatra.com.baibolysyfihirana.model.Verse;

public class FihiranaDao {
	
	/**
	 * Set by open() and read by every query method, so a query made after close() and before a new
	 * open() works on a closed database.
	 */
	private SQLiteDatabase database;
    private static final String[] columns = new String[] { "_id", "page", "image", "title", "texte", "description", "music"};
    private DatabaseHelper dbHelper;
    /**
     * Kept so that open() can build a new helper again after close().
     */
    Context context;

    /**
     * Opens the database at once, so a new instance is ready to query; the caller is expected to
     * call close() when done.
     */
    public FihiranaDao(Context context) {
        this.context = context;	
        open();
    }
	
    /**
     * Starts at the first row and walks every row. A null or empty cursor gives an empty list. The
     * cursor is not closed here, so the caller still owns it. The description is passed before
     * texte, which matches the constructor order used by the other readers in this class.
     */
    public static List fromCursor(Cursor cursor) {
    	List fihirana_list = new ArrayList();
        if (cursor == null || cursor.getCount() == 0) {
        	return fihirana_list;
        }
        
        if (cursor.moveToFirst()) {
           do {
        	   int id         = cursor.getInt(cursor.getColumnIndex("_id"));
        	   int page       = cursor.getInt(cursor.getColumnIndex("page"));
        	   int image      = cursor.getInt(cursor.getColumnIndex("image"));
        	   String title   = cursor.getString(cursor.getColumnIndex("title"));
        	   String texte   = cursor.getString(cursor.getColumnIndex("texte"));
        	   String descrpt = cursor.getString(cursor.getColumnIndex("description"));
        	   String music   = cursor.getString(cursor.getColumnIndex("music"));
        	   Fihirana temp_fihirana = new Fihirana(id, page, image, title, descrpt, texte, music);
        	   fihirana_list.add(temp_fihirana);
           } while (cursor.moveToNext());
        }
        return fihirana_list;
    }
    
    
    /**
     * Writes all seven fields to every row whose page equals ffh's page and returns the row count
     * that SQLiteDatabase.update reports, which is 0 when no page matches. Codes 0, 1 and 2 pick
     * their own tables, and any other code, including 3, goes to table_ff. Because _id is put as
     * well, a matched row also takes ffh's id.
     */
    public int updateFihirana(int table, Fihirana ffh){
    	int i;
    	ContentValues cv = new ContentValues();
    	
    	cv.put("_id",ffh.getId());
    	cv.put("page",ffh.getPage());
    	cv.put("image",ffh.getImageRes());
    	cv.put("title",ffh.getTitle());
    	cv.put("texte",ffh.getTexte());
    	cv.put("description",ffh.getDescription());
    	cv.put("music",ffh.getMusicPath());

    	if(table==0){		
    		i = database.update("table_fihirana", cv, "page = " + ffh.getPage(), null);
    	}
    	else if (table==2){
    		i = database.update("table_antema", cv, "page = " + ffh.getPage(), null);
    	}else if (table==1){
    		i = database.update("table_tsanta", cv, "page = " + ffh.getPage(), null);
    	}
    	else{
    		i = database.update("table_ff", cv, "page = " + ffh.getPage(), null);
    	}
    	return i;
    }
    
    /**
     * Returns an open cursor sorted by page ascending, which fromCursor can turn into a list; the
     * caller must close it. A code outside 0 to 3 returns null.
     */
    public Cursor queryAll(int table) {
    	Cursor cursor = null;
    	if(table==0){
    		 cursor = database.rawQuery("SELECT * FROM table_fihirana ORDER BY page ASC", null);
		}
		else if (table==1){
			 cursor = database.rawQuery("SELECT * FROM table_tsanta ORDER BY page ASC", null);


		}
		else if (table==2){
			 cursor = database.rawQuery("SELECT * FROM table_antema ORDER BY page ASC", null);

		}
		else if (table==3){
			 cursor = database.rawQuery("SELECT * FROM table_ff ORDER BY page ASC", null);

		}
        return cursor;
    }
    
    /**
     * Builds one Fihirana for each row on the given page and closes the cursor before it returns.
     */
    public ArrayList findByPage(int table, int nb_page){
    	Cursor cursor = null;
    	if(table==0){
    		cursor  = database.rawQuery("SELECT * FROM table_fihirana where page  = " + nb_page , null );
		}
		else if (table==1){
			cursor  = database.rawQuery("SELECT * FROM table_tsanta where page  = " + nb_page , null );

		}
		else if (table==2){
			cursor  = database.rawQuery("SELECT * FROM table_antema where page  = " + nb_page , null );

		}
		else if (table==3){
			cursor  = database.rawQuery("SELECT * FROM table_ff where page  = " + nb_page , null );

		}
    	
    	
    	

		ArrayList fihirana_list ;
        if (cursor.getCount() == 0 || cursor == null) {        	
        	fihirana_list = new ArrayList();
        }
        else {
        	fihirana_list = new ArrayList();
        	 if (cursor.moveToFirst()) {
           	   do {
           		   int id         = cursor.getInt(cursor.getColumnIndex("_id"));
           		   String title   = cursor.getString(cursor.getColumnIndex("title"));
           		   int image      = cursor.getInt(cursor.getColumnIndex("image"));
           		   String texte   = cursor.getString(cursor.getColumnIndex("texte"));
           		   String descrpt = cursor.getString(cursor.getColumnIndex("description"));
           		   String music   = cursor.getString(cursor.getColumnIndex("music"));
           		   // The page comes from the argument rather than the row, which is the same value
           		   // because the WHERE clause matches on it.
           		   Fihirana temp_fihirana = new Fihirana(id, nb_page, image, title, descrpt, texte, music);
           		   fihirana_list.add(temp_fihirana);
              } while (cursor.moveToNext());
           }
        }
        cursor.close();
        return fihirana_list;
    }
    
    /**
     * Matches titles that contain the key anywhere, because the bound argument is wrapped in
     * percent signs: key "abc" becomes "%abc%". SQLite LIKE ignores case for ASCII letters. The
     * cursor is closed before the list is returned.
     */
    public ArrayList searchByTitle(int table, String key){
    	Cursor cursor = null;
    	if(table==0){
    		cursor  = database.rawQuery("SELECT * FROM table_fihirana where title like ?" , new String[] { "%" + key + "%" } );
		}
		else if (table==1){
			cursor  = database.rawQuery("SELECT * FROM table_tsanta where title like ?" , new String[] { "%" + key + "%" } );

		}
		else if (table==2){
			cursor  = database.rawQuery("SELECT * FROM table_antema where title like ?" , new String[] { "%" + key + "%" } );

		}
		else if (table==3){
			cursor  = database.rawQuery("SELECT * FROM table_ff where title like ?" , new String[] { "%" + key + "%" } );

		}
    	
    	
    	

		ArrayList fihirana_list ;
        if (cursor.getCount() == 0 || cursor == null) {        	
        	fihirana_list = new ArrayList();
        }
        else {
        	fihirana_list = new ArrayList();
        	 if (cursor.moveToFirst()) {
           	   do {
           		   int id         = cursor.getInt(cursor.getColumnIndex("_id"));
           		   int page       = cursor.getInt(cursor.getColumnIndex("page"));
           		   String title   = cursor.getString(cursor.getColumnIndex("title"));
           		   int image      = cursor.getInt(cursor.getColumnIndex("image"));
           		   String texte   = cursor.getString(cursor.getColumnIndex("texte"));
           		   String descrpt = cursor.getString(cursor.getColumnIndex("description"));
           		   String music   = cursor.getString(cursor.getColumnIndex("music"));
           		   Fihirana temp_fihirana = new Fihirana(id, page, image, title, descrpt, texte, music);
           		   fihirana_list.add(temp_fihirana);
              } while (cursor.moveToNext());
           }
        }
        cursor.close();
        return fihirana_list;
    }
    
    /**
     * Every matching row is split into Verse objects numbered from 1, and all rows are added to
     * one list in cursor order.
     */
    public ArrayList getVerses(String boky,int toko){
    	ArrayList andininy_list = new ArrayList();
    	Cursor cursor = database.rawQuery("SELECT text FROM table_baiboly"
    			+" WHERE boky = ?"+" AND toko = ? ", new String[] {boky,String.valueOf(toko)});
    	// A new cursor sits before its first row, so moveToNext visits every row, including the
    	// first.
    	while(cursor.moveToNext()){
    		String  s = cursor.getString(cursor.getColumnIndex("text"));
    		if(s!=null){
    			// verses are numbered from 1; the first empty one ends the chapter
    			for(int i=1;i<300;i++){
        			// A null or blank result ends the scan of this row. Verses are therefore read
        			// only while their numbers run on from 1 without a gap, and at most 299 per
        			// row.
        			String temp_andininy = PageUtils.extractVerses(i, s);
        			if(temp_andininy!=null){
        				if(!temp_andininy.trim().equals("")){
	        				Verse temp_verse = new Verse(i,temp_andininy);
	        				andininy_list.add(temp_verse);
        				}else{
        					break;
        				}
        			}
        			else{
        				break;
        			}
        		}	
    		}    		
    	}
    	cursor.close();
    	return andininy_list;
    }
	
	/**
	 * Builds a new DatabaseHelper for the BaibolySyFihirana.db file on each call and replaces the
	 * database field.
	 */
	public void open() {
        dbHelper = new DatabaseHelper(context,"BaibolySyFihirana.db");
        database = dbHelper.openDataBase();
    }
	
	// highest verse number of the chapter, or -1 if none was found
	public int getVerseCount(String book, int chapter) {
		// Stays -1 when no row matches or when verse 1 of each row is blank or null.
		int maxAndininy = -1;
		Cursor cursor = database.rawQuery("SELECT text FROM table_baiboly"
				+ " WHERE boky = ?" + " AND toko = ? ", new String[] { book,
				String.valueOf(chapter) });
		while (cursor.moveToNext()) {
			String s = cursor.getString(cursor.getColumnIndex("text"));
			if (s != null) {
				for (int i = 1; i < 300; i++) {
					String temp_andininy = PageUtils.extractVerses(i, s);
					if (temp_andininy != null) {
						if (!temp_andininy.trim().equals("")) {
							// If verses 1 to 3 are non-blank and verse 4 is blank, the loop stops
							// with 3. When several rows match, a later row with a non-blank verse
							// 1 overwrites the earlier count.
							maxAndininy = i;
						} else {
							break;
						}
					} else {
						break;
					}
				}
			}
		}
		cursor.close();
		return maxAndininy;
	}
	
    /**
     * Closes through the helper, but the database field keeps its reference, so open() must run
     * before the next query.
     */
    public void close() {
        dbHelper.close();
    }

}

package lorvatra.com.baibolysyfihirana.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the hymn and Bible database, creating it on first open from the SQL file in the assets.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private final Context context;

	public DatabaseHelper(Context context, String name) {
		// Version 1 with an empty upgrade step, so onCreate runs only when the database file does
		// not exist yet.
		super(context, name, null, 1);
		this.context = context;
	}

	public SQLiteDatabase openDataBase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			InputStream in = context.getAssets().open("BaibolySyFihirana.sql");
			// Statements end with a semicolon at the end of a line.
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n");
			// Blank pieces, such as whitespace after the last statement, are skipped.
			while (scanner.hasNext()) {
				String sql = scanner.next().trim();
				if (!sql.equals("")) {
					// A failing statement throws out of onCreate, so the database is not created
					// and the next open runs onCreate again.
					db.execSQL(sql);
				}
			}
			in.close();
		} catch (IOException e) {
			// onCreate cannot throw IOException, so asset read errors are rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

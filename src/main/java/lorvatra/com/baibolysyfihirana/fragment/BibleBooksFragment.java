/*
 * Shows the Bible books as a list, searches them by name, and opens a DialogActivity for a tapped
 * book. onCreateView inflates the layout and wires the list first. onActivityCreated then reads
 * names and chapter counts from resources, pairs them by index with the icon table into BibleBook
 * objects, and sets a BookAdapter. searchBook stores its match in selectedIndex, which the posted
 * SearchScrollRunnable reads back. onResume passes the stored book, chapter and verse preferences
 * to the host BaibolySyFihiranaListActivity.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.BaibolySyFihiranaListActivity;
import lorvatra.com.baibolysyfihirana.DialogActivity;
import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.adapter.BookAdapter;
import lorvatra.com.baibolysyfihirana.model.BibleBook;

public class BibleBooksFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * buildBookList appends to this list and never clears it.
     */
    private ArrayList<BibleBook> books = new ArrayList<>();
    private Resources resources = null;
    /**
     * Package-visible so SearchScrollRunnable can select a row.
     */
    ListView listView = null;
    private BookAdapter adapter = null;
    private String bookNames[];
    /**
     * Holds 66 entries, and entry i goes with bookNames[i] and tokoCounts[i]. Several entries
     * repeat the same drawable, for example indexes 8 and 9. The loop runs to bookNames.length, so
     * a longer name array makes buildBookList throw ArrayIndexOutOfBoundsException.
     */
    private int bookIcons[] = {R.drawable.genesisy, R.drawable.exodosy, R.drawable.levitikosy, R.drawable.nomery,
            R.drawable.deotoronomie, R.drawable.josoa, R.drawable.mpitsara, R.drawable.rota, R.drawable.samoela1,
            R.drawable.samoela1, R.drawable.mpanjaka, R.drawable.mpanjaka, R.drawable.tantara,
            R.drawable.tantara, R.drawable.ezra, R.drawable.nehemiah, R.drawable.ester, R.drawable.joba, R.drawable.salamo,
            R.drawable.ohabolana, R.drawable.mpitoriteny, R.drawable.tksalomona,
            R.drawable.isaia, R.drawable.jeremia, R.drawable.fitomaniana, R.drawable.ezekiela, R.drawable.daniela, R.drawable.hosea,
            R.drawable.joela, R.drawable.amosa, R.drawable.obadia,
            R.drawable.jona, R.drawable.mika, R.drawable.nahoma, R.drawable.habakoka, R.drawable.zefania, R.drawable.hagay,
            R.drawable.zakaria, R.drawable.malakia, R.drawable.matio,
            R.drawable.marka, R.drawable.lioka, R.drawable.jaona, R.drawable.asanapostoly, R.drawable.romana,
            R.drawable.koritiana, R.drawable.koritiana, R.drawable.galatiana, R.drawable.efesiana,
            R.drawable.filipiana, R.drawable.kolosiana, R.drawable.tesaloniana, R.drawable.tesaloniana, R.drawable.timoty,
            R.drawable.timoty, R.drawable.titosy, R.drawable.filemona, R.drawable.hebreo, R.drawable.jakoba,
            R.drawable.petera1, R.drawable.petera1, R.drawable.jaona, R.drawable.jaona,
            R.drawable.jaona, R.drawable.joda, R.drawable.apokalypsy};
    /**
     * Chapter counts from list_toko, in the same index order as the names.
     */
    private int tokoCounts[];
    /**
     * -1 while the last search matched nothing.
     */
    int selectedIndex = -1;

    private void buildBookList() {
        for (int i = 0; i < bookNames.length; i++) {
            BibleBook book = new BibleBook(bookIcons[i], bookNames[i], tokoCounts[i]);
            books.add(book);
        }
    }

    /**
     * Only the stored names are lowercased, so the argument must already be lowercase to match
     * mixed-case input. The first name that contains it wins: if entries 3 and 7 both match,
     * selectedIndex becomes 3. An empty string matches index 0, because every string contains "".
     */
    public void searchBook(String bookName) {

        selectedIndex = -1;
        for (int i = 0; i < bookNames.length; i++) {
            if (bookNames[i].toLowerCase().contains(bookName)) {
                selectedIndex = i;
                break;
            }
        }

        // With no match, the list keeps its current position.
        if (selectedIndex != -1) {
            adapter.notifyDataSetChanged();
            // Posted so the selection happens after the refresh that notifyDataSetChanged
            // triggers.
            listView.post(new SearchScrollRunnable(this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resources are read here, once the fragment is attached to its activity.
        resources = getResources();
        tokoCounts = resources.getIntArray(R.array.list_toko);
        bookNames = resources.getStringArray(R.array.bible_header);
        // Must follow both array loads, since it indexes both.
        buildBookList();
        adapter = new BookAdapter(getActivity(), books);
        // listView was set in onCreateView, which runs before this callback.
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.baiboly_list_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.baiboly_list_view);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {

        BibleBook book = adapter.getBook(position);
        Intent intent = new Intent(getActivity(), DialogActivity.class);
        // DialogActivity receives the book name and its chapter count under these two keys.
        intent.putExtra("dev.example.baibolyapp.fragment.boky", book.getName());
        intent.putExtra("dev.example.baibolyapp.fragment.toko", book.getChapterCount());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // These defaults apply when nothing has been stored yet.
        String book = preferences.getString("bokyPrefs", "Baiboly");
        String chapter = preferences.getString("tokoPrefs", "Rasoa Mialy");
        String verse = preferences.getString("andininyPrefs", " ");

        ((BaibolySyFihiranaListActivity) getActivity()).updateBibleReference(book, chapter, verse);

    }
}

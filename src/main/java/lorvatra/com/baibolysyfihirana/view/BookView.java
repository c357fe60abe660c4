/*
 * Shows one book row inflated from item_baiboly with an icon, a name and a chapter count. The
 * constructor inflates and looks up the children once, so bindBook only sets values and may be
 * called again to rebind.
 */
package lorvatra.com.baibolysyfihirana.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.model.BibleBook;

public class BookView extends RelativeLayout {

    private android.widget.ImageView icon = null;
    private TextView name = null;
    private TextView chapterCount = null;

    public BookView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_baiboly, this);

        icon = (android.widget.ImageView) findViewById(R.id.iv_sary);
        name = (TextView) findViewById(R.id.tv_boky);
        chapterCount= (TextView) findViewById(R.id.tv_toko);
    }


    public void bindBook(BibleBook bibleBook) {
        icon.setImageResource(bibleBook.getIcon());
        name.setText(bibleBook.getName());
        // For example, a chapter count of 50 shows "Misy toko 50".
        chapterCount.setText("Misy toko " + bibleBook.getChapterCount());
    }


}

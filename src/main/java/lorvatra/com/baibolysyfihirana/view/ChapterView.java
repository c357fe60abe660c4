/*
 * Shows one chapter row inflated from item_list_dev with a title, a description and an icon.
 * Children are found once in the constructor, so bind only copies values and can rebind the same
 * view.
 */
package lorvatra.com.baibolysyfihirana.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.model.Chapter;

public class ChapterView extends LinearLayout {

    private TextView titleView = null;
    private TextView descriptionView = null;
    private android.widget.ImageView iconView = null;

    public ChapterView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_list_dev, this);

        titleView = (TextView) findViewById(R.id.tv_title);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        iconView = (android.widget.ImageView) findViewById(R.id.iv_icon);
    }


    public void bind(Chapter chapter) {
        titleView.setText(chapter.getTitle());
        descriptionView.setText(chapter.getDescription());
        // Unlike HymnView, no default drawable is substituted when getIcon returns 0.
        iconView.setImageResource(chapter.getIcon());
    }


}

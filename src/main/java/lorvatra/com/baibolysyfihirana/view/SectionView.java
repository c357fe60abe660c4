/*
 * Shows one drawer_list_item row with a label and an icon taken from a Section. Children are
 * looked up once in the constructor, so bind only copies values and can rebind the view.
 */
package lorvatra.com.baibolysyfihirana.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.model.Section;

public class SectionView extends LinearLayout {

    private TextView labelView;
    private android.widget.ImageView iconView;

    public SectionView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.drawer_list_item, this);

        labelView = (TextView) findViewById(R.id.tv_label);
        iconView = (android.widget.ImageView) findViewById(R.id.iv_icon);
    }


    public void bind(Section section) {
        labelView.setText(section.getLabel());
        iconView.setImageResource(section.getIcon());
    }


}

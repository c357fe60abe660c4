/*
 * Displays one Fihirana entry inflated from item_fihirana: a title, a description, a numbered page
 * label and an image. bind may be called repeatedly on the same view.
 */
package lorvatra.com.baibolysyfihirana.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.model.Fihirana;

public class HymnView extends RelativeLayout {

    private TextView titleView = null;
    private TextView descriptionView = null;
    private TextView pagesView = null;
    private android.widget.ImageView imageView = null;

    public HymnView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_fihirana, this);

        titleView = (TextView) findViewById(R.id.title);
        descriptionView = (TextView) findViewById(R.id.descr);
        pagesView = (TextView) findViewById(R.id.pages);
        imageView = (android.widget.ImageView) findViewById(R.id.img);
    }


    public void bind(Fihirana fihirana) {
        titleView.setText(fihirana.getTitle());
        descriptionView.setText(fihirana.getDescription());
        // Pages above 1 get "Hira faha " and all others get "Hira ", so page 1 shows "Hira 1" and
        // page 12 shows "Hira faha 12".
        String prefix = fihirana.getPage() > 1 ? "Hira faha " : "Hira ";
        pagesView.setText(prefix + fihirana.getPage());
        // Resource id 0 is never a valid resource, so it selects the bundled lyrics drawable
        // instead.
        if (fihirana.getImageRes() == 0) {
            imageView.setImageResource(R.drawable.lyrics);
        } else {
            imageView.setImageResource(fihirana.getImageRes());
        }
    }


}

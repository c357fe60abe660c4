/*
 * Shows the text of one hymn, passed in through newInstance as a Parcelable argument. onCreateView
 * finds the text and background views, onActivityCreated reads the hymn back and fills in text,
 * page and description, and onResume applies the stored colour, size and font. onPause writes the
 * title, description, page and shared text size to the default preferences. updateTextSize posts a
 * TextSizeRunnable, which changes both the view and the static size.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.model.Fihirana;

public class HymnTextFragment extends Fragment {
    TextView textView = null;
    private RelativeLayout background = null;
    /**
     * page stays -1 when the arguments hold no hymn, and getPage then returns -1.
     */
    private int page = -1, lastPage = -1;
    private String description;
    private Fihirana hymn;
    /**
     * Static, so every instance shares it; applyStyle and TextSizeRunnable write it and onPause
     * saves it.
     */
    static float textSize;

    public static HymnTextFragment newInstance(Fihirana mFihirana) {
        HymnTextFragment fragment = new HymnTextFragment();
        Bundle args = new Bundle();
        // Read back under the same key in onActivityCreated.
        args.putParcelable("dev.example.fihiranaclassictheme", mFihirana);
        fragment.setArguments(args);
        return fragment;
    }

    public void applyStyle() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        int textColor = preferences.getInt("title_text_color_key", Color.BLACK);
        int backgroundColor = preferences.getInt("background_color_key", Color.WHITE);
        // The default converts the dimension from pixels to dp, since setTextSize(float) takes sp.
        textSize = preferences.getFloat("textSizePrefs", getResources().getDimension(R.dimen.text) / getResources().getDisplayMetrics().density);
        // With no stored size, a 24 px dimension at density 1.5 gives 16, applied here as 16 sp.
        textView.setTextColor(textColor);
        background.setBackgroundColor(backgroundColor);
        textView.setTextSize(textSize);
        String fontName = preferences.getString("font_prefs", "AftaSerifThin-Regular.otf");
        // The font is loaded from the assets path "fonts/" plus the stored name on every resume.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + fontName);
        textView.setTypeface(typeface);
    }

    public void updateTextSize(float size) {
        // new Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread such as the main thread. The size changes on a later pass of that loop.
        new Handler().post(new TextSizeRunnable(this, size));
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        hymn = args.getParcelable("dev.example.fihiranaclassictheme");
        // Without a hymn argument, the text, page and description stay unset.
        if (hymn != null) {
            textView.setText(hymn.getTexte());
            page = hymn.getPage();
            description = hymn.getDescription();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tononkira_normal, container, false);
        textView = (TextView) view.findViewById(R.id.tvText2);
        background = (RelativeLayout) view.findViewById(R.id.svBackground);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        // hymn must be non-null here, as it is when the fragment comes from newInstance with a
        // hymn, or onPause throws NullPointerException.
        editor.putString("titlePrefs", hymn.getTitle());
        editor.putString("descPrefs", description);
        editor.putInt("pagePrefs", page);
        editor.putFloat("textSizePrefs", textSize);
        // commit writes synchronously before onPause returns.
        editor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so preference changes made elsewhere show on return.
        applyStyle();

    }
}

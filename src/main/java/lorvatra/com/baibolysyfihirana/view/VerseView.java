/*
 * Renders one verse row from item_baiboly2, styled from the default SharedPreferences. The
 * constructor inflates the children, registers the view as a Callback with its context, which must
 * be a BaibolyActivity, then styles it once. Later onComplete calls re-read the colours and font.
 */
package lorvatra.com.baibolysyfihirana.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.BaibolyActivity;
import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.listener.Callback;
import lorvatra.com.baibolysyfihirana.model.Verse;

public class VerseView extends RelativeLayout implements Callback {

    private TextView numberView = null;
    private TextView verseView = null;
    private int textColor, backgroundColor, numberColor;
    private String fontName;
    private String prefix = null;

    public VerseView(Context context) {
        super(context);

        initViews();
        ((BaibolyActivity) getContext()).registerCallback(this);
        // initViews must run before this call, or the TextViews are still null.
        onComplete();
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_baiboly2, this);

        numberView = (TextView) findViewById(R.id.tv_number);
        verseView = (TextView) findViewById(R.id.tv_andininy);
    }

    @Override
    public void onComplete() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // These keys and fallbacks match the values ResetColorsListener writes.
        textColor = prefs.getInt("baiboly_text_color_key", 0xFF000000);
        backgroundColor = prefs.getInt("baiboly_background_color_key", 0xFFFFFFFF);
        numberColor = prefs.getInt("num_color_key", -10053172);
        verseView.setTextColor(textColor);
        numberView.setTextColor(numberColor);
        setBackgroundColor(backgroundColor);

        fontName = prefs.getString("baiboly_font_prefs","AftaSerifThin-Regular.otf");
        // The font is loaded from the fonts/ folder in assets on every onComplete call.
        Typeface face = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" + fontName );
        verseView.setTypeface(face);
        numberView.setTypeface(face);
    }

    public void bindVerse(Verse verse) {
        numberView.setText(String.valueOf(verse.getNumber()));
        // One-digit numbers are indented by two spaces and longer ones by four, so verse 7 shows "
        // " + text and verse 12 shows "    " + text.
        if ( verse.getNumber() < 10 ) {
            prefix = "  ";
        }else {
            prefix = "    ";
        }
        verseView.setText(prefix + verse.getText());
    }

}

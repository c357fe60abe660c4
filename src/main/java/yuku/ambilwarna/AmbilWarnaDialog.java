/*
 * Builds a colour-picker AlertDialog whose colour is held as HSV in currentColorHsv plus a
 * separate alpha int. Touch listeners write through the setters, then call the move methods and
 * repaint h, and getColor combines the two parts into ARGB. Cursor placement depends on measured
 * view sizes, so it only works after layout, which CursorLayoutListener handles for the first
 * pass. OK passes getColor() to the listener, while the Cancel button and dialog cancellation call
 * onCancel.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AmbilWarnaDialog {

    /**
     * Holds hue in degrees at index 0, and saturation and value in 0..1 at indexes 1 and 2, as
     * Color.colorToHSV fills them.
     */
    final float[] currentColorHsv = new float[3];
    final boolean supportsAlpha;
    final OnAmbilWarnaListener listener;
    final AlertDialog dialog;
    /**
     * Alpha 0..255 is kept apart because HSV carries no alpha.
     */
    int alpha;
    final View c;
    final ImageView e;
    final View i;
    final ViewGroup l_2;
    final ImageView f;
    final ImageView k_2;
    final AmbilWarnaSquare d;
    final View h;
    final View g;
    final ImageView j;

    public AmbilWarnaDialog(Context context, int color, boolean alphaEnabled, OnAmbilWarnaListener listener) {
        this.supportsAlpha = alphaEnabled;
        this.listener = listener;
        // Without alpha support the colour is forced opaque, so 0x00336699 becomes 0xFF336699.
        if (!alphaEnabled) {
            color = 0xff000000 | color;
        }
        Color.colorToHSV(color, currentColorHsv);
        // Alpha is read after that step, so it is 255 whenever alpha is disabled.
        alpha = Color.alpha(color);
        final View view = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
        c = view.findViewById(R.id.ambilwarna_viewHue);
        d = (AmbilWarnaSquare) view.findViewById(R.id.ambilwarna_viewSatBri);
        e = (ImageView) view.findViewById(R.id.ambilwarna_cursor);
        g = view.findViewById(R.id.ambilwarna_oldColor);
        h = view.findViewById(R.id.ambilwarna_newColor);
        j = (ImageView) view.findViewById(R.id.ambilwarna_target);
        l_2 = (ViewGroup) view.findViewById(R.id.ambilwarna_viewContainer);
        i = view.findViewById(R.id.ambilwarna_overlay);
        f = (ImageView) view.findViewById(R.id.ambilwarna_alphaCursor);
        k_2 = (ImageView) view.findViewById(R.id.ambilwarna_alphaCheckered);
        // GONE is used rather than INVISIBLE, so the hidden alpha views take no layout space.
        i.setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);
        f.setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);
        k_2.setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);
        d.setHue(getHue());
        // Both swatches start at the initial colour, and the hue and alpha listeners later repaint
        // only h.
        g.setBackgroundColor(color);
        h.setBackgroundColor(color);
        c.setOnTouchListener(new HueTouchListener(this));
        if (alphaEnabled) {
            k_2.setOnTouchListener(new AlphaTouchListener(this));
        }
        d.setOnTouchListener(new SatValTouchListener(this));
        dialog = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok,
                        new OkClickListener(this))
                .setNegativeButton(android.R.string.cancel,
                        new CancelClickListener(this))
                .setOnCancelListener(
                        new DialogCancelListener(this))
                .create();
        // Zero spacing around the custom view leaves no padding inside the dialog.
        dialog.setView(view, 0, 0, 0, 0);
        // Measured sizes are zero before the first layout, so cursor placement waits for this
        // callback.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new CursorLayoutListener(this, view));
    }

    /**
     * The setters only store values, so callers must then move the cursors and repaint, as the
     * touch listeners do.
     */
    final void setHue(float hue) {
        currentColorHsv[0] = hue;
    }

    final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    final void setSat(float saturation) {
        currentColorHsv[1] = saturation;
    }

    final void setVal(float value) {
        currentColorHsv[2] = value;
    }

    /**
     * Precedence gives (rgb & 0x00ffffff) | (alpha << 24), so alpha replaces the alpha byte. For
     * example, alpha = 128 gives a top byte of 0x80.
     */
    final int getColor() {
        return Color.HSVToColor(currentColorHsv) & 0x00ffffff | alpha << 24;
    }

    final float getHue() {
        return currentColorHsv[0];
    }

    private float getAlpha() {
        return alpha;
    }

    private float getSat() {
        return currentColorHsv[1];
    }

    private float getVal() {
        return currentColorHsv[2];
    }

    final void updateAlphaView() {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        // HSVToColor yields an opaque colour, so i fades from that colour at the top to
        // transparent 0 at the bottom.
        int[] colors = {Color.HSVToColor(currentColorHsv), 0};
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        i.setBackgroundDrawable(gradientDrawable);
    }

    protected void moveCursor() {
        // Hue runs from the bottom up: height 360 and hue 90 give hueY 270.
        float hueY = c.getMeasuredHeight() - (getHue() * c.getMeasuredHeight() / 360.f);
        // Hue 0 would sit at the bottom edge. Moving it to the top matches HueTouchListener, which
        // turns a top touch's 360 into 0.
        if (hueY == c.getMeasuredHeight()) {
            hueY = 0.f;
        }
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) e.getLayoutParams();
        // Margins are measured inside l_2's padding, and half the cursor size is subtracted so the
        // cursor centres on the point.
        p.leftMargin = (int) (c.getLeft()-Math.floor(e.getMeasuredWidth() / 2) - l_2.getPaddingLeft());
        p.topMargin = (int) (hueY+c.getTop()-Math.floor(e.getMeasuredHeight() / 2) - l_2.getPaddingTop());
        e.setLayoutParams(p);
    }

    protected void moveTarget() {
        final float x = getSat() * d.getMeasuredWidth();
        // Value is inverted: saturation 0.5 and value 0.25 on a 200 by 200 square give x 100 and y
        // 150.
        final float y = (1.f - getVal()) * d.getMeasuredHeight();
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) j.getLayoutParams();
        p.leftMargin = (int) (x + d.getLeft() - Math.floor(j.getMeasuredWidth() / 2) - l_2.getPaddingLeft());
        p.topMargin = (int) (d.getTop() + y - Math.floor(j.getMeasuredHeight() / 2) - l_2.getPaddingTop());
        j.setLayoutParams(p);
    }

    protected void moveAlphaCursor() {
        final int checkeredH = k_2.getMeasuredHeight();
        // Alpha 255 sits at the top: height 200 and alpha 64 give an alphaY of about 149.8.
        float alphaY = checkeredH - (checkeredH * getAlpha() / 255.f);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) f.getLayoutParams();
        p.leftMargin = (int) (k_2.getLeft()-Math.floor(f.getMeasuredWidth() / 2) - l_2.getPaddingLeft());
        p.topMargin = (int) (alphaY + k_2.getTop()-Math.floor(f.getMeasuredHeight() / 2) - l_2.getPaddingTop());
        f.setLayoutParams(p);
    }

    public void show() {
        dialog.show();
    }

    public interface OnAmbilWarnaListener {
        /**
         * Called both by the Cancel button and by dialog cancellation, such as Back.
         */
        void onCancel(AmbilWarnaDialog dialog);
        /**
         * Called on OK with the ARGB colour from getColor().
         */
        void onOk(AmbilWarnaDialog dialog, int color);
    }
}

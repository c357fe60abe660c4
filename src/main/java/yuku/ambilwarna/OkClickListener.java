/*
 * On OK, passes the dialog and its current ARGB colour to the listener's onOk when a listener
 * exists.
 */
package yuku.ambilwarna;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final AmbilWarnaDialog a;

    OkClickListener(AmbilWarnaDialog dialog) {
        this.a = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        if (a.listener != null) {
            a.listener.onOk(a, a.getColor());
        }
    }
}

/*
 * Forwards a Cancel button press to the listener's onCancel, doing nothing when no listener was
 * given.
 */
package yuku.ambilwarna;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final AmbilWarnaDialog a;

    CancelClickListener(AmbilWarnaDialog dialog) {
        this.a = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        if (a.listener != null) {
            a.listener.onCancel(a);
        }
    }
}

/*
 * Reports dialog cancellation, such as Back, to the listener's onCancel, skipping the call when
 * the listener is null.
 */
package yuku.ambilwarna;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final AmbilWarnaDialog a;

    DialogCancelListener(AmbilWarnaDialog dialog) {
        this.a = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (a.listener != null) {
            a.listener.onCancel(a);
        }
    }
}

package yuku.ambilwarna;

import android.content.DialogInterface;

class g implements DialogInterface.OnCancelListener {
    final a_2 a;

    g(a_2 dialog) {
        this.a = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Back or an outside touch reports the same as the Cancel button.
        if (a.b != null) {
            a.b.a(a);
        }
    }
}

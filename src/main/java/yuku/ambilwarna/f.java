package yuku.ambilwarna;

import android.content.DialogInterface;

class f implements DialogInterface.OnClickListener {
    final a_2 a;

    f(a_2 dialog) {
        this.a = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        // The listener may be null. Cancel reports through the one-argument callback, without a
        // colour.
        if (a.b != null) {
            a.b.a(a);
        }
    }
}

package yuku.ambilwarna;

import android.content.DialogInterface;

class e implements DialogInterface.OnClickListener {
    final a_2 a;

    e(a_2 dialog) {
        this.a = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        // The listener may be null; OK then does nothing beyond closing the dialog.
        if (a.b != null) {
            a.b.a(a, a.e());
        }
    }
}

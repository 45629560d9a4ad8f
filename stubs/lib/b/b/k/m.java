// Stand-in for the support library's AlertDialog (b.b.k.m) and its Builder (m.a_2): a framework
// AlertDialog filled from the builder's title, icon, message and two buttons.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class m extends AlertDialog {
    m(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        final Context c;
        int title, icon;
        boolean cancelable = true;

        public a_2(Context context) {
            c = context;
        }

        public void b(int titleRes) {
            title = titleRes;
        }

        public void a(int iconRes) {
            icon = iconRes;
        }

        public void a(boolean cancel) {
            cancelable = cancel;
        }

        public m a() {
            m d = new m(c);
            if (title != 0) d.setTitle(title);
            if (icon != 0) d.setIcon(icon);
            d.setMessage(a.h);
            if (a.i != null) d.setButton(BUTTON_POSITIVE, a.i, a.k);
            if (a.l != null) d.setButton(BUTTON_NEGATIVE, a.l, a.n);
            d.setCancelable(cancelable);
            return d;
        }
    }
}

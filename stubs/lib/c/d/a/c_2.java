// Stand-in for a styled alert (c.d.a.c_2) and its builder (c_2.b_2): a framework AlertDialog with
// title, message, the image as icon and two buttons in the given colours.
package c.d.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

public class c_2 extends android.app.AlertDialog {
    c_2(Context context) {
        super(context);
    }

    public static class b_2 {
        final Activity activity;
        public String a, b, c_4, d, e, f;
        public int k;
        public boolean j = true;
        public d_2 h, i;

        public b_2(Activity activity) {
            this.activity = activity;
        }

        /** Builds the alert and shows it. */
        public c_2 a() {
            c_2 dlg = new c_2(activity);
            dlg.setTitle(a);
            dlg.setMessage(b);
            if (k != 0) dlg.setIcon(k);
            dlg.setCancelable(j);
            dlg.setButton(BUTTON_POSITIVE, c_4, (x, w) -> { if (h != null) h.a(); });
            dlg.setButton(BUTTON_NEGATIVE, d, (x, w) -> { if (i != null) i.a(); });
            dlg.show();
            color(dlg.getButton(BUTTON_POSITIVE), e);
            color(dlg.getButton(BUTTON_NEGATIVE), f);
            return dlg;
        }

        static void color(Button button, String color) {
            if (button == null || color == null) return;
            button.setBackgroundColor(Color.parseColor(color));
            button.setTextColor(Color.WHITE);
        }
    }
}

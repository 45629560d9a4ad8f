// Stand-in for the support library's AlertController; only its parameter holder b_2 is used.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /** Dialog parameters: h message, i/k positive text and listener, l/n negative ones. */
    public static class b_2 {
        public CharSequence h, i, l;
        public DialogInterface.OnClickListener k, n;
    }
}

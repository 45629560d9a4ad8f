// Stand-in for the support library's AlertController; only its parameter holder is used.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /** Dialog parameters: the message, and the text and listener of each of the two buttons. */
    public static class AlertParams {
        public CharSequence mMessage, mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;
    }
}

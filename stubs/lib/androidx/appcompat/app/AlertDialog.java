// Stand-in for the support library's AlertDialog and its Builder: a framework AlertDialog filled
// from the builder's title, icon, message and two buttons.
package androidx.appcompat.app;

import android.content.Context;

/**
 * Extends the framework AlertDialog here, while the library's AlertDialog extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        final Context context;
        int title, icon;
        boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These setters return void here, while the library's Builder setters return the builder
         * for chaining.
         */
        public void setTitle(int titleRes) {
            title = titleRes;
        }

        public void setIcon(int iconRes) {
            icon = iconRes;
        }

        public void setCancelable(boolean cancel) {
            cancelable = cancel;
        }

        public AlertDialog create() {
            AlertDialog d = new AlertDialog(context);
            if (title != 0) d.setTitle(title);
            if (icon != 0) d.setIcon(icon);
            d.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) d.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            if (P.mNegativeButtonText != null) d.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            d.setCancelable(cancelable);
            return d;
        }
    }
}

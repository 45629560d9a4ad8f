// Stand-in for the support library's TextViewCompat: relative compound drawables.
package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextViewCompat {
    public static void setCompoundDrawablesRelative(TextView v, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        v.setCompoundDrawablesRelative(start, top, end, bottom);
    }
}

// Stand-in for the support library's ActionBar: hands on to the framework action bar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }

    public void setDisplayShowHomeEnabled(boolean home) {
        bar.setDisplayShowHomeEnabled(home);
    }

    public void setHomeAsUpIndicator(Drawable upIcon) {
        bar.setHomeAsUpIndicator(upIcon);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}

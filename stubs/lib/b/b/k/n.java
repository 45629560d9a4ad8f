// Stand-in for the support library's AppCompatActivity (b.b.k.n): the base of every screen, a
// plain Activity whose Toolbar becomes the framework action bar.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public class n extends Activity {
    /** The default back action: closes the screen (never calls onBackPressed). */
    public final Back f = new Back();

    /** Makes the toolbar the action bar; its up button reaches onOptionsItemSelected(home). */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Bar m() {
        ActionBar b = getActionBar();
        return b == null ? null : new Bar(b);
    }

    public class Back {
        public void a() {
            finish();
        }
    }

    public static class Bar {
        final ActionBar b;

        Bar(ActionBar b) {
            this.b = b;
        }

        public void c(boolean up) {
            b.setDisplayHomeAsUpEnabled(up);
        }

        public void d(boolean home) {
            b.setDisplayShowHomeEnabled(home);
        }

        public void a(Drawable upIcon) {
            b.setHomeAsUpIndicator(upIcon);
        }

        public void a(CharSequence title) {
            b.setTitle(title);
        }
    }
}

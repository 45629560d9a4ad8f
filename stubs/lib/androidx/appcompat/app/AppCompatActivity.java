// Stand-in for the support library's AppCompatActivity: the base of every screen, a plain Activity
// whose Toolbar becomes the framework action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.activity.OnBackPressedDispatcher;

public class AppCompatActivity extends Activity {
    final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(this::finish);

    /** Makes the toolbar the action bar; its up button reaches onOptionsItemSelected(home). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** The default back action: closes the screen (never calls onBackPressed). */
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }
}

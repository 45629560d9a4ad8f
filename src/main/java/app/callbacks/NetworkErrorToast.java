/*
 * Shows the "Bad Network" toast for MainActivity.StatusCategoryTask. It is a Runnable, so the task
 * can post it to run on the UI thread.
 */
package app.callbacks;

import android.widget.Toast;

import com.norvadex.socailmediapost.Activitys.MainActivity;

/**
 * Shows a short toast using the owner task's outer activity.
 */
public class NetworkErrorToast implements Runnable {
    public final MainActivity.StatusCategoryTask owner;

    public NetworkErrorToast(MainActivity.StatusCategoryTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Uses the application context of the task's outer activity.
        Toast.makeText(owner.outerActivity.getApplicationContext(),
                "Bad Network, Please Try Again.", Toast.LENGTH_SHORT).show();
    }
}

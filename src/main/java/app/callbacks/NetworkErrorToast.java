package app.callbacks;

import android.widget.Toast;

import com.norvadex.socailmediapost.Activitys.MainActivity;

/**
 * Shows a short toast (duration 0 is Toast.LENGTH_SHORT) using the owner task's outer activity.
 */
public class NetworkErrorToast implements Runnable {
    public final MainActivity.StatusCategoryTask owner;

    public NetworkErrorToast(MainActivity.StatusCategoryTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.outerActivity.getApplicationContext(),
                "Bad Network, Please Try Again.", 0).show();
    }
}

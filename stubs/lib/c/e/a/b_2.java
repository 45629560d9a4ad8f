// Stand-in for the image loader's entry point (c.e.a.b_2): a request manager for a context.
package c.e.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    public static k a(Activity activity) {
        return new k(activity);
    }

    public static k b(Context context) {
        return new k(context);
    }
}

// Stand-in for the support library's pager adapter (b.z.a.a_2): the pages a ViewPager shows.
package b.z.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** Page count. */
    public abstract int a();

    /** Creates the page at this position, adds it to the container and returns its object. */
    public abstract Object a(ViewGroup container, int position);

    /** Is this view the page of that object? */
    public abstract boolean a(View view, Object object);

    /** Drops the page of that object from the container. */
    public abstract void a(ViewGroup container, int position, Object object);
}

// Stand-in for the support library's PagerAdapter: the pages a ViewPager shows.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** Page count. */
    public abstract int getCount();

    /** Creates the page at this position, adds it to the container and returns its object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Is this view the page of that object? */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Drops the page of that object from the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);
}

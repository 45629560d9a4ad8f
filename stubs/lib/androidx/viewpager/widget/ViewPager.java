// Stand-in for the support library's ViewPager: shows one page at a time from a PagerAdapter
// adapter (keeping the current page and its neighbours), swipes sideways to the next or previous
// page once a horizontal drag passes the touch slop (taps go to the page), applies the page
// transformer as pages move, and reports onPageScrolled(position, 0, 0) after its first layout
// and after each settle. Settling is immediate.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        /** position: the page's offset from the shown page, in page widths. */
        void transformPage(View page, float position);
    }

    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    final SparseArray<Object> pages = new SparseArray<>();
    final ViewConfiguration vc;
    PagerAdapter adapter;
    PageTransformer tf;
    int cur, state, lastW;
    boolean fresh, drag;
    float downX, downY, lastX;
    VelocityTracker vt;

    public ViewPager(Context c, AttributeSet a) {
        super(c, a);
        vc = ViewConfiguration.get(c);
    }

    /**
     * There are no startUpdate, finishUpdate or setPrimaryItem calls and no data-set observer
     * here, while the library brackets each populate with them and listens for
     * notifyDataSetChanged.
     */
    public void setAdapter(PagerAdapter a) {
        if (adapter != null)
            for (int i = 0; i < pages.size(); i++) adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
        pages.clear();
        adapter = a;
        cur = 0;
        fresh = true;
        scrollTo(0, 0);
        if (a != null) populate();
        requestLayout();
    }

    public void setCurrentItem(int item) {
        if (adapter != null && adapter.getCount() > 0) go(Math.max(0, Math.min(item, adapter.getCount() - 1)));
    }

    public void addOnPageChangeListener(OnPageChangeListener l) {
        listeners.add(l);
    }

    /** Sets the transformer; reverse draws the last page first. */
    public void setPageTransformer(boolean reverse, PageTransformer t) {
        tf = t;
        setChildrenDrawingOrderEnabled(reverse);
    }

    void go(int i) {
        boolean selected = i != cur;
        cur = i;
        populate();
        if (selected) for (OnPageChangeListener l : listeners) l.onPageSelected(i);
        if (!fresh && pw() > 0) {
            scrollTo(i * pw(), 0);
            scrolled();
        }
    }

    /** Keeps the pages cur-1..cur+1, dropping the others. */
    void populate() {
        for (int i = pages.size() - 1; i >= 0; i--)
            if (Math.abs(pages.keyAt(i) - cur) > 1) {
                adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
                pages.removeAt(i);
            }
        for (int k = Math.max(0, cur - 1); k <= Math.min(adapter.getCount() - 1, cur + 1); k++)
            if (pages.indexOfKey(k) < 0) pages.put(k, adapter.instantiateItem(this, k));
    }

    int pos(View v) {
        for (int i = 0; i < pages.size(); i++) if (adapter.isViewFromObject(v, pages.valueAt(i))) return pages.keyAt(i);
        return 0;
    }

    int pw() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    void scrolled() {
        int w = pw(), x = getScrollX();
        if (w <= 0 || adapter == null || adapter.getCount() == 0) return;
        int p = x / w, px = x - p * w;
        for (OnPageChangeListener l : listeners) l.onPageScrolled(p, px / (float) w, px);
        if (tf != null)
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                tf.transformPage(v, (v.getLeft() - getPaddingLeft() - x) / (float) w);
            }
    }

    void state(int s) {
        if (s == state) return;
        state = s;
        for (OnPageChangeListener l : listeners) l.onPageScrollStateChanged(s);
    }

    @Override
    protected void onMeasure(int w, int h) {
        setMeasuredDimension(getDefaultSize(0, w), getDefaultSize(0, h));
        int cw = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int ch = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = pw();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int x = getPaddingLeft() + (adapter == null ? 0 : pos(v)) * w;
            v.layout(x, getPaddingTop(), x + v.getMeasuredWidth(), getPaddingTop() + v.getMeasuredHeight());
        }
        if (adapter != null && w > 0 && (fresh || w != lastW)) {
            fresh = false;
            lastW = w;
            scrollTo(cur * w, 0);
            scrolled();
        }
    }

    @Override
    protected int getChildDrawingOrder(int n, int i) {
        Integer[] o = new Integer[n];
        for (int k = 0; k < n; k++) o[k] = k;
        Arrays.sort(o, (x, y) -> pos(getChildAt(y)) - pos(getChildAt(x)));
        return o[i];
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return track(e, true);
    }

    boolean track(MotionEvent e, boolean own) {
        if (adapter == null || adapter.getCount() == 0 || pw() <= 0) return false;
        if (vt == null) vt = VelocityTracker.obtain();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) vt.clear();
        vt.addMovement(e);
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                downX = lastX = x;
                downY = y;
                drag = false;
            }
            case MotionEvent.ACTION_MOVE -> {
                float dx = Math.abs(x - downX);
                if (!drag && dx > vc.getScaledTouchSlop() && dx > Math.abs(y - downY)) {
                    drag = true;
                    lastX = x;
                    state(1);
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (drag && own) {
                    int max = (adapter.getCount() - 1) * pw();
                    scrollTo((int) Math.max(0, Math.min(max, getScrollX() + lastX - x)), 0);
                    lastX = x;
                    scrolled();
                }
            }
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (drag) {
                    vt.computeCurrentVelocity(1000);
                    float v = vt.getXVelocity(), f = getScrollX() / (float) pw();
                    boolean flung = e.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(x - downX) > 25 * getResources().getDisplayMetrics().density
                            && Math.abs(v) > vc.getScaledMinimumFlingVelocity();
                    // A cancel is treated like a slow release and rounds to the nearest page,
                    // while the library returns to the current page. Without a fling, the library
                    // also sets the cut-off at 0.4 or 0.6 of a page by drag direction instead of
                    // rounding.
                    int target = flung ? (int) f + (v > 0 ? 0 : 1) : Math.round(f);
                    state(2);
                    go(Math.max(0, Math.min(target, adapter.getCount() - 1)));
                    state(0);
                }
                drag = false;
            }
        }
        return drag || own;
    }
}

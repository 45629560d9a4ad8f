// Stand-in for the list's linear layout manager: lays the items out in a row (HORIZONTAL) or a
// column (VERTICAL) from the list's start, and scrolls them, adding and recycling views at the
// edges. Both callers pass reverse = false, so it is not honoured.
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    final int orientation;
    /** First shown position and its leading edge relative to the content start (<= 0). */
    int first, offset;

    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    protected boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler r, RecyclerView.State s) {
        if (getChildCount() > 0) {
            first = Math.max(0, getPosition(getChildAt(0)));
            offset = lead(getChildAt(0)) - lo();
        }
        detachAndScrapAttachedViews(r);
        int n = getItemCount();
        if (first >= n) first = offset = 0;
        int at = lo() + offset;
        for (int i = first; i < n && at < hi(); i++) at += size(add(r, i, at, false));
        if (at < hi()) scroll(at - hi(), r); // a gap at the end: bring earlier items in
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler r, RecyclerView.State s) {
        return scroll(dy, r);
    }

    @Override
    protected int scrollHorizontallyBy(int dx, RecyclerView.Recycler r, RecyclerView.State s) {
        return scroll(dx, r);
    }

    int scroll(int d, RecyclerView.Recycler r) {
        if (getChildCount() == 0 || d == 0) return 0;
        if (d > 0) {
            View v = getChildAt(getChildCount() - 1);
            int pos = getPosition(v), end = lead(v) + size(v);
            while (end - d < hi() && ++pos < getItemCount()) end += size(add(r, pos, end, false));
            d = Math.min(d, Math.max(0, end - hi()));
        } else {
            View v = getChildAt(0);
            int pos = getPosition(v), st = lead(v);
            while (st - d > lo() && --pos >= 0) st -= size(add(r, pos, st, true));
            d = -Math.min(-d, Math.max(0, lo() - st));
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (canScrollHorizontally()) v.offsetLeftAndRight(-d);
            else v.offsetTopAndBottom(-d);
            if (lead(v) + size(v) <= lo() || lead(v) >= hi()) removeAndRecycleView(v, r);
        }
        return d;
    }

    int lo() {
        return canScrollHorizontally() ? getPaddingLeft() : getPaddingTop();
    }

    int hi() {
        return canScrollHorizontally() ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
    }

    int lead(View v) {
        RecyclerView.LayoutParams l = (RecyclerView.LayoutParams) v.getLayoutParams();
        return canScrollHorizontally() ? v.getLeft() - l.leftMargin : v.getTop() - l.topMargin;
    }

    int size(View v) {
        RecyclerView.LayoutParams l = (RecyclerView.LayoutParams) v.getLayoutParams();
        return canScrollHorizontally() ? getDecoratedMeasuredWidth(v) + l.leftMargin + l.rightMargin
                : getDecoratedMeasuredHeight(v) + l.topMargin + l.bottomMargin;
    }

    /** Adds the item's view with its leading edge at `at` (its trailing edge there when in front). */
    View add(RecyclerView.Recycler r, int pos, int at, boolean front) {
        View v = r.getViewForPosition(pos);
        if (front) addView(v, 0);
        else addView(v);
        measureChildWithMargins(v, 0, 0);
        RecyclerView.LayoutParams l = (RecyclerView.LayoutParams) v.getLayoutParams();
        int s = front ? at - size(v) : at;
        int x = canScrollHorizontally() ? s + l.leftMargin : getPaddingLeft() + l.leftMargin;
        int y = canScrollHorizontally() ? getPaddingTop() + l.topMargin : s + l.topMargin;
        layoutDecorated(v, x, y, x + getDecoratedMeasuredWidth(v), y + getDecoratedMeasuredHeight(v));
        return v;
    }
}

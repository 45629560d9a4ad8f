// Stand-in for the list's linear layout manager: lays the items out in a row (HORIZONTAL) or a
// column (VERTICAL) from the list's start, and scrolls them, adding and recycling views at the
// edges. Both callers pass reverse = false, so it is not honoured.
package androidx.recyclerview.widget;

import android.view.View;

import b.u.c.p;

public class LinearLayoutManager extends p.n {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    final int orientation;
    /** First shown position and its leading edge relative to the content start (<= 0). */
    int first, offset;

    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
    }

    public int T() {
        return orientation;
    }

    @Override
    public boolean b() {
        return orientation == VERTICAL;
    }

    @Override
    protected boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public void c(p.u r, p.z s) {
        if (e() > 0) {
            first = Math.max(0, l(e(0)));
            offset = lead(e(0)) - lo();
        }
        a(r);
        int n = j();
        if (first >= n) first = offset = 0;
        int at = lo() + offset;
        for (int i = first; i < n && at < hi(); i++) at += size(add(r, i, at, false));
        if (at < hi()) scroll(at - hi(), r); // a gap at the end: bring earlier items in
    }

    @Override
    public int b(int dy, p.u r, p.z s) {
        return scroll(dy, r);
    }

    @Override
    protected int scrollHorizontallyBy(int dx, p.u r, p.z s) {
        return scroll(dx, r);
    }

    int scroll(int d, p.u r) {
        if (e() == 0 || d == 0) return 0;
        if (d > 0) {
            View v = e(e() - 1);
            int pos = l(v), end = lead(v) + size(v);
            while (end - d < hi() && ++pos < j()) end += size(add(r, pos, end, false));
            d = Math.min(d, Math.max(0, end - hi()));
        } else {
            View v = e(0);
            int pos = l(v), st = lead(v);
            while (st - d > lo() && --pos >= 0) st -= size(add(r, pos, st, true));
            d = -Math.min(-d, Math.max(0, lo() - st));
        }
        for (int i = e() - 1; i >= 0; i--) {
            View v = e(i);
            if (canScrollHorizontally()) v.offsetLeftAndRight(-d);
            else v.offsetTopAndBottom(-d);
            if (lead(v) + size(v) <= lo() || lead(v) >= hi()) a(v, r);
        }
        return d;
    }

    int lo() {
        return canScrollHorizontally() ? o() : q();
    }

    int hi() {
        return canScrollHorizontally() ? s() - p() : h() - n();
    }

    int lead(View v) {
        p.o l = (p.o) v.getLayoutParams();
        return canScrollHorizontally() ? v.getLeft() - l.leftMargin : v.getTop() - l.topMargin;
    }

    int size(View v) {
        p.o l = (p.o) v.getLayoutParams();
        return canScrollHorizontally() ? h(v) + l.leftMargin + l.rightMargin : g(v) + l.topMargin + l.bottomMargin;
    }

    /** Adds the item's view with its leading edge at `at` (its trailing edge there when in front). */
    View add(p.u r, int pos, int at, boolean front) {
        View v = r.b(pos);
        if (front) b(v, 0);
        else b(v);
        a(v, 0, 0);
        p.o l = (p.o) v.getLayoutParams();
        int s = front ? at - size(v) : at;
        int x = canScrollHorizontally() ? s + l.leftMargin : o() + l.leftMargin;
        int y = canScrollHorizontally() ? q() + l.topMargin : s + l.topMargin;
        a(v, x, y, x + h(v), y + g(v));
        return v;
    }
}

// Stand-in for the support library's scrolling list view (b.u.c.p) with its adapter (f_2), holder
// (c0), layout manager (n), layout params (o), recycler (u), layout state (z) and item-touch
// listener (r). Layout and measure go through the layout manager, a drag scrolls through it and
// reports states 1 (dragging) and 0 (idle), and views taken off are pooled and rebound for reuse.
package b.u.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class p extends ViewGroup {
    f_2 adapter;
    n lm;
    final u rec = new u(this);
    final z st = new z();
    final ArrayList<r> touch = new ArrayList<>();
    final ArrayList<OnScrollListener> scrolls = new ArrayList<>();
    OnFlingListener fling;
    r taker;
    int state;
    float lx, ly;
    VelocityTracker vt;
    final ViewConfiguration vc;

    public p(Context c, AttributeSet a) {
        super(c, a);
        vc = ViewConfiguration.get(c);
    }

    public void setAdapter(f_2 a) {
        if (adapter != null) adapter.a_5.lists.remove(this);
        if (lm != null) lm.a(rec);
        rec.pool.clear();
        f_2 old = adapter;
        adapter = a;
        if (a != null) a.a_5.lists.add(this);
        if (lm != null) lm.a(old, a);
        requestLayout();
    }

    public void setLayoutManager(n m) {
        if (lm != null) {
            lm.a(rec);
            lm.rv = null;
        }
        rec.pool.clear();
        lm = m;
        if (m != null) {
            m.rv = this;
            if (isAttachedToWindow()) m.b(this);
        }
        requestLayout();
    }

    /** The layout manager hears the attach once the list is on screen, as b(p). */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lm != null) lm.b(this);
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void setOnFlingListener(OnFlingListener l) {
        fling = l;
    }

    public OnFlingListener getOnFlingListener() {
        return fling;
    }

    public void a(r l) {
        touch.add(l);
    }

    public void a(OnScrollListener l) {
        scrolls.add(l);
    }

    public void b(OnScrollListener l) {
        scrolls.remove(l);
    }

    /** The child under (x, y), or null. */
    public View a(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float tx = c.getTranslationX(), ty = c.getTranslationY();
            if (x >= c.getLeft() + tx && x <= c.getRight() + tx && y >= c.getTop() + ty && y <= c.getBottom() + ty)
                return c;
        }
        return null;
    }

    /** The adapter position a child shows, or -1. */
    public int e(View child) {
        return child.getLayoutParams() instanceof o l && l.vh != null ? l.vh.pos : -1;
    }

    @Override
    protected void onMeasure(int w, int h) {
        if (lm != null) lm.a(rec, st, w, h);
        else setMeasuredDimension(getDefaultSize(0, w), getDefaultSize(0, h));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (lm != null) lm.c(rec, st);
    }

    /** Scrolls the content through the layout manager. */
    @Override
    public void scrollBy(int x, int y) {
        if (lm == null) return;
        if (y != 0 && lm.b()) lm.b(y, rec, st);
        if (x != 0 && lm.canScrollHorizontally()) lm.scrollHorizontallyBy(x, rec, st);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        taker = null;
        return items(e) || drag(e, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int act = e.getActionMasked();
        if (taker != null) {
            taker.b(this, e);
            if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) taker = null;
            return true;
        }
        return act != MotionEvent.ACTION_DOWN && items(e) || drag(e, true);
    }

    boolean items(MotionEvent e) {
        for (r l : touch)
            if (l.a(this, e)) {
                taker = l;
                state(0);
                return true;
            }
        return false;
    }

    boolean drag(MotionEvent e, boolean own) {
        boolean h = lm != null && lm.canScrollHorizontally(), v = lm != null && lm.b();
        if (!h && !v) return false;
        if (vt == null) vt = VelocityTracker.obtain();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) vt.clear();
        vt.addMovement(e);
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                lx = x;
                ly = y;
            }
            case MotionEvent.ACTION_MOVE -> {
                int dx = h ? (int) (lx - x) : 0, dy = v ? (int) (ly - y) : 0;
                if (state != 1 && Math.max(Math.abs(dx), Math.abs(dy)) > vc.getScaledTouchSlop()) {
                    state(1);
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (state == 1 && own) {
                    lx -= dx;
                    ly -= dy;
                    scrollBy(dx, dy);
                }
            }
            case MotionEvent.ACTION_UP -> {
                vt.computeCurrentVelocity(1000, vc.getScaledMaximumFlingVelocity());
                int vx = h ? (int) -vt.getXVelocity() : 0, vy = v ? (int) -vt.getYVelocity() : 0;
                if (state == 1 && fling != null && Math.max(Math.abs(vx), Math.abs(vy)) > vc.getScaledMinimumFlingVelocity())
                    fling.a(vx, vy);
                state(0);
            }
            case MotionEvent.ACTION_CANCEL -> state(0);
        }
        return own || state == 1;
    }

    void state(int s) {
        if (s == state) return;
        state = s;
        if (lm != null) lm.h(s);
        for (OnScrollListener l : scrolls.toArray(new OnScrollListener[0])) l.a(this, s);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean d) {
        for (r l : touch) l.a(d);
        super.requestDisallowInterceptTouchEvent(d);
    }

    /** Adapter content changed: every holder is rebound at the next layout. */
    void changed() {
        for (c0 h : rec.pool) h.ok = false;
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i).getLayoutParams() instanceof o l && l.vh != null) l.vh.ok = false;
        requestLayout();
    }

    @Override
    protected o generateDefaultLayoutParams() {
        return lm != null ? lm.c() : new o(-2, -2);
    }

    @Override
    public o generateLayoutParams(AttributeSet a) {
        return new o(getContext(), a);
    }

    @Override
    protected o generateLayoutParams(ViewGroup.LayoutParams l) {
        o r = new o(l.width, l.height);
        if (l instanceof MarginLayoutParams m) r.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        return r;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams l) {
        return l instanceof o;
    }

    public interface OnScrollListener {
        /** The scroll state changed: 1 dragging, 0 idle. */
        void a(p rv, int state);
    }

    public interface OnFlingListener {
        /** A drag ended with this velocity (px/s, positive toward the end); true if handled. */
        boolean a(int vx, int vy);
    }

    /** The adapter's change notifier. */
    public static class AdapterChanges {
        final ArrayList<p> lists = new ArrayList<>();

        /** Items removed. */
        public void b(int start, int count) {
            for (p l : lists) l.changed();
        }

        /** Items changed. */
        public void a(int start, int count) {
            for (p l : lists) l.changed();
        }
    }

    public abstract static class f_2<VH extends c0> {
        public final AdapterChanges a_5 = new AdapterChanges();

        public abstract int a();

        public int b(int position) {
            return 0;
        }

        public abstract VH b(ViewGroup parent, int type);

        public abstract void b(VH holder, int position);
    }

    public abstract static class c0 {
        public final View a;
        int pos = -1, type;
        boolean ok;

        public c0(View v) {
            a = v;
        }
    }

    public static class o extends MarginLayoutParams {
        c0 vh;

        public o(int w, int h) {
            super(w, h);
        }

        public o(Context c, AttributeSet a) {
            super(c, a);
        }
    }

    public static class z {
        /** True only in a pre-layout pass (never here). */
        public boolean h;
    }

    public interface r {
        boolean a(p rv, MotionEvent e);

        void b(p rv, MotionEvent e);

        void a(boolean disallowIntercept);
    }

    /** Hands out bound views, reusing the ones taken back. */
    public static class u {
        final p rv;
        final ArrayList<c0> pool = new ArrayList<>();

        u(p rv) {
            this.rv = rv;
        }

        public View b(int position) {
            return a(position, false, Long.MAX_VALUE).a;
        }

        @SuppressWarnings("unchecked")
        public c0 a(int pos, boolean dryRun, long deadline) {
            f_2 ad = rv.adapter;
            int t = ad.b(pos);
            c0 h = null;
            for (c0 c : pool) if (c.type == t && (h == null || c.ok && c.pos == pos)) h = c;
            if (h != null) pool.remove(h);
            else {
                h = ad.b(rv, t);
                h.type = t;
                ViewGroup.LayoutParams l = h.a.getLayoutParams();
                o lp = l instanceof o x ? x : l == null ? rv.generateDefaultLayoutParams() : rv.generateLayoutParams(l);
                lp.vh = h;
                h.a.setLayoutParams(lp);
            }
            if (!h.ok || h.pos != pos) {
                h.pos = pos;
                ad.b(h, pos);
                h.ok = true;
            }
            return h;
        }

        /** Takes a view back (off the list if it is on it) for reuse. */
        public void a(View v) {
            if (v.getParent() == rv) rv.removeViewInLayout(v);
            if (v.getLayoutParams() instanceof o l && l.vh != null && !pool.contains(l.vh)) pool.add(l.vh);
        }
    }

    /** Layout manager base: lays children out and scrolls them. */
    public static class n {
        p rv;

        public o c() {
            return new o(-2, -2);
        }

        /** Can it scroll vertically? */
        public boolean b() {
            return false;
        }

        protected boolean canScrollHorizontally() {
            return false;
        }

        public void a(f_2 oldAdapter, f_2 newAdapter) {
        }

        public void c(u r, z s) {
        }

        public int b(int dy, u r, z s) {
            return 0;
        }

        protected int scrollHorizontallyBy(int dx, u r, z s) {
            return 0;
        }

        public void h(int state) {
        }

        public void b(p view) {
        }

        /** Measures the list like a plain view group. */
        public void a(u r, z s, int widthSpec, int heightSpec) {
            c(View.getDefaultSize(0, widthSpec), View.getDefaultSize(0, heightSpec));
        }

        public void c(int w, int h) {
            rv.setMeasuredDimension(w, h);
        }

        public int j() {
            return rv == null || rv.adapter == null ? 0 : rv.adapter.a();
        }

        public int e() {
            return rv.getChildCount();
        }

        public View e(int i) {
            return rv.getChildAt(i);
        }

        public int l(View v) {
            return rv.e(v);
        }

        public void b(View v) {
            b(v, -1);
        }

        public void b(View v, int index) {
            rv.addViewInLayout(v, index, v.getLayoutParams(), true);
        }

        /** Measures a child with its margins; along a scrolling axis wrap_content is unbounded. */
        public void a(View v, int widthUsed, int heightUsed) {
            o l = (o) v.getLayoutParams();
            v.measure(spec(s(), o() + p() + l.leftMargin + l.rightMargin + widthUsed, l.width, canScrollHorizontally()),
                    spec(h(), q() + n() + l.topMargin + l.bottomMargin + heightUsed, l.height, b()));
        }

        static int spec(int size, int used, int dim, boolean scrolls) {
            int mode = scrolls && dim == -2 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
            return getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(Math.max(0, size), mode), used, dim);
        }

        public void a(View v, int l, int t, int r, int b) {
            v.layout(l, t, r, b);
        }

        public void a(u r) {
            for (int i = e() - 1; i >= 0; i--) r.a(e(i));
        }

        public void a(View v, u r) {
            r.a(v);
        }

        public int g(View v) {
            return v.getMeasuredHeight();
        }

        public int h(View v) {
            return v.getMeasuredWidth();
        }

        public int o() {
            return rv.getPaddingLeft();
        }

        public int p() {
            return rv.getPaddingRight();
        }

        public int q() {
            return rv.getPaddingTop();
        }

        public int n() {
            return rv.getPaddingBottom();
        }

        public int s() {
            return rv.getWidth();
        }

        public int h() {
            return rv.getHeight();
        }

        public int f(View v) {
            return 0;
        }

        public int i(View v) {
            return 0;
        }

        public int j(View v) {
            return 0;
        }

        public int e(View v) {
            return 0;
        }
    }
}

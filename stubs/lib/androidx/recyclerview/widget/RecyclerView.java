// Stand-in for the support library's RecyclerView with its Adapter, ViewHolder, LayoutManager,
// LayoutParams, Recycler, State and OnItemTouchListener. Layout and measure go through the layout
// manager, a drag scrolls through it and reports states 1 (dragging) and 0 (idle), and views taken
// off are pooled and rebound for reuse.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    Adapter adapter;
    LayoutManager lm;
    final Recycler rec = new Recycler(this);
    final State st = new State();
    final ArrayList<OnItemTouchListener> touch = new ArrayList<>();
    final ArrayList<OnScrollListener> scrolls = new ArrayList<>();
    OnFlingListener fling;
    OnItemTouchListener taker;
    int state;
    float lx, ly;
    VelocityTracker vt;
    final ViewConfiguration vc;

    public RecyclerView(Context c, AttributeSet a) {
        super(c, a);
        vc = ViewConfiguration.get(c);
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.mObservable.lists.remove(this);
        if (lm != null) lm.detachAndScrapAttachedViews(rec);
        rec.pool.clear();
        Adapter old = adapter;
        adapter = a;
        if (a != null) a.mObservable.lists.add(this);
        if (lm != null) lm.onAdapterChanged(old, a);
        requestLayout();
    }

    /**
     * There is no check here that the manager is free, while the library throws if the manager is
     * already attached to another RecyclerView.
     */
    public void setLayoutManager(LayoutManager m) {
        if (lm != null) {
            lm.detachAndScrapAttachedViews(rec);
            lm.rv = null;
        }
        rec.pool.clear();
        lm = m;
        if (m != null) {
            m.rv = this;
            if (isAttachedToWindow()) m.onAttachedToWindow(this);
        }
        requestLayout();
    }

    /** The layout manager hears the attach once the list is on screen. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lm != null) lm.onAttachedToWindow(this);
    }

    /**
     * The argument is ignored here, while in the library a fixed size lets adapter changes skip a
     * full relayout of the list.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    public void setOnFlingListener(OnFlingListener l) {
        fling = l;
    }

    public OnFlingListener getOnFlingListener() {
        return fling;
    }

    public void addOnItemTouchListener(OnItemTouchListener l) {
        touch.add(l);
    }

    public void addOnScrollListener(OnScrollListener l) {
        scrolls.add(l);
    }

    public void removeOnScrollListener(OnScrollListener l) {
        scrolls.remove(l);
    }

    /** The child under (x, y), or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float tx = c.getTranslationX(), ty = c.getTranslationY();
            if (x >= c.getLeft() + tx && x <= c.getRight() + tx && y >= c.getTop() + ty && y <= c.getBottom() + ty)
                return c;
        }
        return null;
    }

    /** The adapter position a child shows, or -1. */
    public int getChildAdapterPosition(View child) {
        return child.getLayoutParams() instanceof LayoutParams l && l.vh != null ? l.vh.pos : -1;
    }

    @Override
    protected void onMeasure(int w, int h) {
        if (lm != null) lm.onMeasure(rec, st, w, h);
        else setMeasuredDimension(getDefaultSize(0, w), getDefaultSize(0, h));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (lm != null) lm.onLayoutChildren(rec, st);
    }

    /** Scrolls the content through the layout manager. */
    @Override
    public void scrollBy(int x, int y) {
        if (lm == null) return;
        if (y != 0 && lm.canScrollVertically()) lm.scrollVerticallyBy(y, rec, st);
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
            taker.onTouchEvent(this, e);
            if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) taker = null;
            return true;
        }
        return act != MotionEvent.ACTION_DOWN && items(e) || drag(e, true);
    }

    boolean items(MotionEvent e) {
        for (OnItemTouchListener l : touch)
            if (l.onInterceptTouchEvent(this, e)) {
                taker = l;
                state(0);
                return true;
            }
        return false;
    }

    boolean drag(MotionEvent e, boolean own) {
        boolean h = lm != null && lm.canScrollHorizontally(), v = lm != null && lm.canScrollVertically();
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
                // The listener's return value is ignored and no fling follows, while the library
                // runs its own fling when the listener returns false; state 2 (settling) is never
                // reported here.
                if (state == 1 && fling != null && Math.max(Math.abs(vx), Math.abs(vy)) > vc.getScaledMinimumFlingVelocity())
                    fling.onFling(vx, vy);
                state(0);
            }
            case MotionEvent.ACTION_CANCEL -> state(0);
        }
        return own || state == 1;
    }

    void state(int s) {
        if (s == state) return;
        state = s;
        if (lm != null) lm.onScrollStateChanged(s);
        for (OnScrollListener l : scrolls.toArray(new OnScrollListener[0])) l.onScrollStateChanged(this, s);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean d) {
        for (OnItemTouchListener l : touch) l.onRequestDisallowInterceptTouchEvent(d);
        super.requestDisallowInterceptTouchEvent(d);
    }

    /** Adapter content changed: every holder is rebound at the next layout. */
    void changed() {
        for (ViewHolder h : rec.pool) h.ok = false;
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i).getLayoutParams() instanceof LayoutParams l && l.vh != null) l.vh.ok = false;
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return lm != null ? lm.generateDefaultLayoutParams() : new LayoutParams(-2, -2);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet a) {
        return new LayoutParams(getContext(), a);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams l) {
        LayoutParams r = new LayoutParams(l.width, l.height);
        if (l instanceof MarginLayoutParams m) r.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        return r;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams l) {
        return l instanceof LayoutParams;
    }

    public interface OnScrollListener {
        /** The scroll state changed: 1 dragging, 0 idle. */
        void onScrollStateChanged(RecyclerView rv, int state);
    }

    public interface OnFlingListener {
        /** A drag ended with this velocity (px/s, positive toward the end); true if handled. */
        boolean onFling(int vx, int vy);
    }

    /** The adapter's change notifier. */
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> lists = new ArrayList<>();

        /**
         * Start and count are ignored here and every bound view is rebound with no animation,
         * while the library updates only the items in that range.
         */
        public void notifyItemRangeRemoved(int start, int count) {
            for (RecyclerView l : lists) l.changed();
        }

        public void notifyItemRangeChanged(int start, int count) {
            for (RecyclerView l : lists) l.changed();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * Public here, while the library keeps its observable private and reaches it through the
         * adapter's notify methods.
         */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int type);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int pos = -1, type;
        boolean ok;

        public ViewHolder(View v) {
            itemView = v;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder vh;

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(Context c, AttributeSet a) {
            super(c, a);
        }
    }

    public static class State {
        /** True only in a pre-layout pass (never here). */
        public boolean mInPreLayout;
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Hands out bound views, reusing the ones taken back. */
    public static class Recycler {
        final RecyclerView rv;
        final ArrayList<ViewHolder> pool = new ArrayList<>();

        Recycler(RecyclerView rv) {
            this.rv = rv;
        }

        public View getViewForPosition(int position) {
            return tryGetViewHolderForPositionByDeadline(position, false, Long.MAX_VALUE).itemView;
        }

        @SuppressWarnings("unchecked")
        public ViewHolder tryGetViewHolderForPositionByDeadline(int pos, boolean dryRun, long deadline) {
            // The dryRun and deadline arguments are ignored here, so the holder is always fetched
            // or created and, if needed, bound.
            Adapter ad = rv.adapter;
            int t = ad.getItemViewType(pos);
            ViewHolder h = null;
            for (ViewHolder c : pool) if (c.type == t && (h == null || c.ok && c.pos == pos)) h = c;
            if (h != null) pool.remove(h);
            else {
                h = ad.onCreateViewHolder(rv, t);
                h.type = t;
                ViewGroup.LayoutParams l = h.itemView.getLayoutParams();
                LayoutParams lp = l instanceof LayoutParams x ? x : l == null ? rv.generateDefaultLayoutParams() : rv.generateLayoutParams(l);
                lp.vh = h;
                h.itemView.setLayoutParams(lp);
            }
            if (!h.ok || h.pos != pos) {
                h.pos = pos;
                ad.onBindViewHolder(h, pos);
                h.ok = true;
            }
            return h;
        }

        /** Takes a view back (off the list if it is on it) for reuse. */
        public void recycleView(View v) {
            if (v.getParent() == rv) rv.removeViewInLayout(v);
            if (v.getLayoutParams() instanceof LayoutParams l && l.vh != null && !pool.contains(l.vh)) pool.add(l.vh);
        }
    }

    /** Layout manager base: lays children out and scrolls them. */
    public static class LayoutManager {
        RecyclerView rv;

        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(-2, -2);
        }

        public boolean canScrollVertically() {
            return false;
        }

        /**
         * Protected here, as is scrollHorizontallyBy; both are public in the library.
         */
        protected boolean canScrollHorizontally() {
            return false;
        }

        public void onAdapterChanged(Adapter oldAdapter, Adapter newAdapter) {
        }

        public void onLayoutChildren(Recycler r, State s) {
        }

        public int scrollVerticallyBy(int dy, Recycler r, State s) {
            return 0;
        }

        protected int scrollHorizontallyBy(int dx, Recycler r, State s) {
            return 0;
        }

        public void onScrollStateChanged(int state) {
        }

        public void onAttachedToWindow(RecyclerView view) {
        }

        /** Measures the list like a plain view group. */
        public void onMeasure(Recycler r, State s, int widthSpec, int heightSpec) {
            setMeasuredDimension(View.getDefaultSize(0, widthSpec), View.getDefaultSize(0, heightSpec));
        }

        public void setMeasuredDimension(int w, int h) {
            rv.setMeasuredDimension(w, h);
        }

        public int getItemCount() {
            return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount();
        }

        public int getChildCount() {
            return rv.getChildCount();
        }

        public View getChildAt(int i) {
            return rv.getChildAt(i);
        }

        public int getPosition(View v) {
            return rv.getChildAdapterPosition(v);
        }

        public void addView(View v) {
            addView(v, -1);
        }

        public void addView(View v, int index) {
            rv.addViewInLayout(v, index, v.getLayoutParams(), true);
        }

        /** Measures a child with its margins; along a scrolling axis wrap_content is unbounded. */
        public void measureChildWithMargins(View v, int widthUsed, int heightUsed) {
            LayoutParams l = (LayoutParams) v.getLayoutParams();
            v.measure(spec(getWidth(), getPaddingLeft() + getPaddingRight() + l.leftMargin + l.rightMargin + widthUsed, l.width, canScrollHorizontally()),
                    spec(getHeight(), getPaddingTop() + getPaddingBottom() + l.topMargin + l.bottomMargin + heightUsed, l.height, canScrollVertically()));
        }

        static int spec(int size, int used, int dim, boolean scrolls) {
            int mode = scrolls && dim == -2 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
            return getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(Math.max(0, size), mode), used, dim);
        }

        public void layoutDecorated(View v, int l, int t, int r, int b) {
            v.layout(l, t, r, b);
        }

        public void detachAndScrapAttachedViews(Recycler r) {
            for (int i = getChildCount() - 1; i >= 0; i--) r.recycleView(getChildAt(i));
        }

        public void removeAndRecycleView(View v, Recycler r) {
            r.recycleView(v);
        }

        public int getDecoratedMeasuredHeight(View v) {
            return v.getMeasuredHeight();
        }

        public int getDecoratedMeasuredWidth(View v) {
            return v.getMeasuredWidth();
        }

        public int getPaddingLeft() {
            return rv.getPaddingLeft();
        }

        public int getPaddingRight() {
            return rv.getPaddingRight();
        }

        public int getPaddingTop() {
            return rv.getPaddingTop();
        }

        public int getPaddingBottom() {
            return rv.getPaddingBottom();
        }

        public int getWidth() {
            return rv.getWidth();
        }

        public int getHeight() {
            return rv.getHeight();
        }

        /**
         * These are always 0 here, and the decorated sizes are the plain measured sizes, because
         * this stub has no item decorations; in the library they include the decoration insets.
         */
        public int getLeftDecorationWidth(View v) {
            return 0;
        }

        public int getRightDecorationWidth(View v) {
            return 0;
        }

        public int getTopDecorationHeight(View v) {
            return 0;
        }

        public int getBottomDecorationHeight(View v) {
            return 0;
        }
    }
}

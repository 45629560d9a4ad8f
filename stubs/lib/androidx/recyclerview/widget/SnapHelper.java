// Stand-in for the support library's SnapHelper: set as a list's fling listener, its scroll
// listener snaps when scrolling stops; snapToTargetExistingView() asks the subclass for the view to
// snap to and the distance, and scrolls the list by it.
package androidx.recyclerview.widget;

import android.view.View;
import android.widget.Scroller;

public abstract class SnapHelper implements RecyclerView.OnFlingListener {
    public RecyclerView mRecyclerView;
    public Scroller mGravityScroller;
    public final RecyclerView.OnScrollListener mScrollListener = (rv, state) -> {
        if (state == 0) snapToTargetExistingView();
    };

    public void snapToTargetExistingView() {
        if (mRecyclerView == null || mRecyclerView.lm == null) return;
        View v = findSnapView(mRecyclerView.lm);
        if (v == null) return;
        int[] d = calculateDistanceToFinalSnap(mRecyclerView.lm, v);
        if (d[0] != 0 || d[1] != 0) mRecyclerView.scrollBy(d[0], d[1]);
    }

    @Override
    public boolean onFling(int vx, int vy) {
        snapToTargetExistingView();
        return true;
    }

    /** Distance {x, y} to scroll so that the view sits where it snaps. */
    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View target);

    /** The view to snap to, or null. */
    public abstract View findSnapView(RecyclerView.LayoutManager lm);
}

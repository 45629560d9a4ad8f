// Stand-in for the support library's snap helper base (b.u.c.t): set as a list's fling listener,
// its scroll listener `c` snaps when scrolling stops; `a()` asks the subclass for the view to snap
// to and the distance, and scrolls the list by it.
package b.u.c;

import android.view.View;
import android.widget.Scroller;

public abstract class t implements p.OnFlingListener {
    /** The list view. */
    public p a;
    public Scroller b;
    public final p.OnScrollListener c = (rv, state) -> {
        if (state == 0) a();
    };

    /** Snaps now. */
    public void a() {
        if (a == null || a.lm == null) return;
        View v = a(a.lm);
        if (v == null) return;
        int[] d = a(a.lm, v);
        if (d[0] != 0 || d[1] != 0) a.scrollBy(d[0], d[1]);
    }

    @Override
    public boolean a(int vx, int vy) {
        a();
        return true;
    }

    /** Distance {x, y} to scroll so that the view sits where it snaps. */
    public abstract int[] a(p.n lm, View target);

    /** The view to snap to, or null. */
    public abstract View a(p.n lm);
}

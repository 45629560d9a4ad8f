package app.vega;

import android.view.View;

import b.u.c.m;
import b.u.c.p;

import com.stone.vega.library.VegaLayoutManager;

public class VegaSnapHelper extends m {
    @Override
    public int[] a(p.n layoutManager, View targetView) {
        int[] out = new int[2];
        VegaLayoutManager vegaLayoutManager = (VegaLayoutManager) layoutManager;
        out[0] = 0;
        out[1] = vegaLayoutManager.getScrollRemainder();
        return out;
    }

    @Override
    public View a(p.n layoutManager) {
        return ((VegaLayoutManager) layoutManager).getFirstVisibleChild();
    }
}

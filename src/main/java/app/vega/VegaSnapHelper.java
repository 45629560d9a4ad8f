/*
 * Snaps a RecyclerView laid out by VegaLayoutManager: the first visible child is the snap target,
 * the manager's scroll remainder is the vertical distance and the horizontal distance is always 0.
 * Both methods cast the layout manager, so any other manager throws ClassCastException.
 */
package app.vega;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.vega.library.VegaLayoutManager;

public class VegaSnapHelper extends LinearSnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        VegaLayoutManager vegaLayoutManager = (VegaLayoutManager) layoutManager;
        out[0] = 0;
        out[1] = vegaLayoutManager.getScrollRemainder();
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return ((VegaLayoutManager) layoutManager).getFirstVisibleChild();
    }
}

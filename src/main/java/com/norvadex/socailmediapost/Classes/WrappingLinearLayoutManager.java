/*
 * Lays out RecyclerView items in a horizontal row that cannot scroll vertically and that can size
 * itself to fit its content. onMeasure asks measureScrapChild for each item's size, margins and
 * decorations included. It sums the sizes along the orientation, takes the cross size from the
 * first item, and keeps the parent's size only in a dimension whose mode is EXACTLY.
 * measuredDimension is a reusable two-slot buffer that measureScrapChild overwrites for each item.
 */
package com.norvadex.socailmediapost.Classes;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Slot 0 holds the width and slot 1 the height, both with margins included; the values are
     * valid only right after a measureScrapChild call.
     */
    public int[] measuredDimension;

    protected WrappingLinearLayoutManager(){
        // Fixes HORIZONTAL without reversal, so onMeasure's vertical branch runs only if the
        // orientation is changed later.
        super(HORIZONTAL, false);
        measuredDimension = new int[2];
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {

            if(getOrientation() == HORIZONTAL){
                // The width spec is UNSPECIFIED, so each item reports its natural width; for
                // example, items 100, 120 and 80 wide give a width of 300 and the height of item
                // 0.
                measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec, measuredDimension);
                width += measuredDimension[0];
                if(i == 0){
                    height = measuredDimension[1];
                }
            }else{
                measureScrapChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), measuredDimension);
                height += measuredDimension[1];
                if(i == 0)
                    width = measuredDimension[0];
            }
        }

        //If size is not specified by the parent, then calculated size is required. Otherwire, use the size specified by he parent.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        // AT_MOST and UNSPECIFIED both take the computed size, even when it exceeds the size the
        // parent offered.
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

        setMeasuredDimension(width, height);
    }

    public final void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = recycler.tryGetViewHolderForPositionByDeadline(position, false, Long.MAX_VALUE).itemView;

        // A GONE item adds nothing to either total.
        if (view.getVisibility() == View.GONE) {
            measuredDimension[0] = 0;
            measuredDimension[1] = 0;
            return;
        }
        measureChildWithMargins(view, 0, 0);

        //Get height/width of the view from the layout params
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Padding plus decoration insets are taken out of the parent spec before the child's own
        // layout width or height is applied.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                getPaddingLeft() + getPaddingRight() + getLeftDecorationWidth(view)
                        + getRightDecorationWidth(view), params.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                getPaddingTop() + getPaddingBottom() + getTopDecorationHeight(view)
                        + getBottomDecorationHeight(view), params.height);
        view.measure(childWidthSpec, childHeightSpec);

        // The decorated size includes the item decoration insets, and the margins are added on top
        // of it.
        measuredDimension[0] = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(view) + params.bottomMargin + params.topMargin;

        //Do not consume view
        recycler.recycleView(view);
    }
}

package com.norvadex.socailmediapost.Classes;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.u.c.p;

/**
 * Sizes the RecyclerView to its content instead of the parent's space. It is horizontal unless
 * changed.
 */
public class WrappingLinearLayoutManager extends LinearLayoutManager {

    public int[] measuredDimension;

    protected WrappingLinearLayoutManager(){
        super(HORIZONTAL, false);
        // Scratch buffer reused for every child: index 0 holds the width and index 1 the height,
        // both including margins.
        measuredDimension = new int[2];
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void a(p.u recycler, p.z state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Every adapter item is measured, not only the attached ones. Along the scroll axis the
        // sizes are summed, and across it the first item's size is used: three items 100 wide in a
        // horizontal list give a width of 300.
        for (int i = 0; i < j(); i++) {

            if(T() == HORIZONTAL){
                a(recycler, i, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec, measuredDimension);
                width += measuredDimension[0];
                if(i == 0){
                    height = measuredDimension[1];
                }
            }else{
                a(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), measuredDimension);
                height += measuredDimension[1];
                if(i == 0)
                    width = measuredDimension[0];
            }
        }

        //If size is not specified by the parent, then calculated size is required. Otherwire, use the size specified by he parent.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

        c(width, height);
    }

    public final void a(p.u recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = recycler.a(position, false, Long.MAX_VALUE).a;

        // Items marked GONE add nothing to either total.
        if (view.getVisibility() == View.GONE) {
            measuredDimension[0] = 0;
            measuredDimension[1] = 0;
            return;
        }
        a(view, 0, 0);

        //Get height/width of the view from the layout params
        ViewGroup.MarginLayoutParams params = (p.o) view.getLayoutParams();
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                o() + p() + f(view)
                        + i(view), params.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                q() + n() + j(view)
                        + e(view), params.height);
        view.measure(childWidthSpec, childHeightSpec);

        // Margins are added after measuring, so the totals above include each child's margins.
        measuredDimension[0] = h(view) + params.leftMargin + params.rightMargin;
        measuredDimension[1] = g(view) + params.bottomMargin + params.topMargin;

        //Do not consume view
        recycler.a(view);
    }
}

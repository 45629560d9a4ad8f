package com.stone.vega.library;

import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.collection.ArrayMap;

import app.vega.VegaSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * VegaLayoutManager is a LayoutManager which align children vertically with VERY custom style :
 * <p>It uses the scroll offset to determine location of items, instead of firstVisiblePos.
 */
public class VegaLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Current vertical offset, used to determine items location
     */
    public int scrollOffset = 0;


    /**
     * Item rects to determine items' visible region
     */
    public SparseArray<Rect> itemRects = new SparseArray<>();
    /**
     * Item visibilities.
     * <p>Record the visibility avoid rebinding repeatedly.
     */
    public SparseBooleanArray itemVisible = new SparseBooleanArray();

    /**
     * Cache item heights by view type, avoid measuring views repeatedly.
     */
    public ArrayMap<Integer, Integer> heightCache = new ArrayMap<>();

    /**
     * Used to recycle views
     */
    public RecyclerView.Recycler recycler;
    /**
     * Record whether dragging now
     */
    public boolean isDragging = false;
    /**
     * Record if last dy is upward or downward.
     * And it can be used to decide whether using itemView top at scroll rest state.
     */
    public int lastDy = 0;
    /**
     * The max scroll height
     */
    public int maxScrollOffset = -1;
    /**
     * Adapter
     */
    public RecyclerView.Adapter adapter;
    /**
     * The one snap helper, so that attaching again to the same view keeps it
     */
    public SnapHelper snapHelper = new VegaSnapHelper();

    /**
     * IMPORTANT! pre-requirement to all complex LayoutManager
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * Just update fields
     */
    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);

        this.adapter = newAdapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        this.recycler = recycler;
        if (state.mInPreLayout)
            return;

        itemRects.clear();
        itemVisible.clear();

        //--------------------Record layout base information--------------------
        //start from the top padding
        int offsetFromTop = getPaddingTop();

        final int adapterCount = getItemCount();

        for (int i = 0; i < adapterCount; i++) {
            //Save item rect to find visible views
            final int type = adapter.getItemViewType(i);
            int height;

            // Heights are cached per view type, so every item of one type is assumed to have the
            // first measured height. The cache is never cleared here.
            if (heightCache.containsKey(type))
                height = heightCache.get(type);
            else {
                final View view = this.recycler.getViewForPosition(i);

                addView(view);
                measureChildWithMargins(view, 0, 0);
                height = getDecoratedMeasuredHeight(view);
                heightCache.put(type, height);
            }

            Rect frame = new Rect();
            frame.left = getPaddingLeft();
            frame.top = offsetFromTop;
            frame.right = getWidth() - getPaddingRight();
            frame.bottom = frame.top + height;
            itemRects.put(i, frame);
            //itemViews are not visible
            itemVisible.put(i, false);
            offsetFromTop += height;
        }

        //Calculate maxScrollOffset
        if (adapterCount == 0)
            maxScrollOffset = 0;
        else {
            // Example: last bottom 1000 and height 600 give 400, which stops the last item at the
            // bottom edge.
            maxScrollOffset = itemRects.get(itemRects.size() - 1).bottom - getHeight();
            //don't scroll more... or the last itemView and below will be hidden.
            if (maxScrollOffset < 0)
                maxScrollOffset = 0;
            else {
                //find last item
                int lastItemHeight = 0;
                int i = getItemCount();
                Rect rect = null;
                //noinspection StatementWithEmptyBody
                while (--i >= 0 &&
                        (lastItemHeight += (rect = itemRects.get(i)).bottom - rect.top)
                                <= getHeight());//empty body
                //Add empty space below last item if there is
                if (i >= 0) {
                    final int offset = lastItemHeight - (rect.bottom - rect.top);
                    final int finalSpace = getHeight() - offset;
                    // Example: four 250 px items with height 600 stop at i = 1 with offset 500, so
                    // finalSpace is 100 and the maximum becomes 500. Item 2 can then rest at the
                    // top with empty space below it.
                    maxScrollOffset += finalSpace;
                }
            }
        }

        //--------------------Try to detach/recycle child views --------------------
        detachAndScrapAttachedViews(recycler);

        final int itemCount = getItemCount();
        // The visible window in content coordinates, from scrollOffset to scrollOffset + getHeight().
        Rect frame = new Rect(0, scrollOffset, getWidth(), getHeight() + scrollOffset);

        for (int i = 0; i < itemCount; i++) {

            final Rect itemFrame = itemRects.get(i);

            if (Rect.intersects(frame, itemFrame)) {
                //Bind itemView data
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                applyItemTransform(view, itemRects.get(i));
                itemVisible.put(i, true);

                //pivots changed since view was attached.
                view.setPivotY(0);
                // The pivot sits at the top centre, so the scaling in applyItemTransform shrinks
                // views toward their top edge.
                view.setPivotX(view.getMeasuredWidth() / 2);

                if (itemFrame.top - scrollOffset > getHeight())// next item is out of screen
                    break;
            }
        }
    }

    /**
     * Find out the top remainder distance of items when it's partially displayed.
     * In other words, find out the gap between the first RectTop and top of the parent.
     */
    public int getScrollRemainder() {
        //not dragging：means touched rest，use less code to get remainder
        if (!isDragging) {
            return 0;
        }
        int result = 0;
        isDragging = false;
        Rect frame = new Rect(0, scrollOffset, getWidth(), getHeight() + scrollOffset);

        for (int i = 0, size = getItemCount(); i < size; i++) {
            Rect rect = itemRects.get(i);
            // intersect narrows frame to the overlap. Example: scrollOffset 250 with an item from
            // 200 to 400 gives -50, or 150 to the next item's top when lastDy > 0.
            if (frame.intersect(rect)) {//需要 检查item是否可视
                if (lastDy > 0) {//scrolling up
                    if (i < size - 1)
                        rect = itemRects.get(i + 1);
                    else
                        rect = itemRects.get(size - 1);
                }
                result = rect.top - frame.top;
                break;
            }
        }
        return result;
    }

    @Override
    public void onScrollStateChanged(int state) {

        // 1: the list is being dragged
        if (state == 1)
            isDragging = true;

        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (getItemCount() == 0 || dy == 0)
            return 0;

        //Important to change scrollOffset
        final int willScroll = dy;
        int realScroll = dy;

        // Clamps the offset to the range 0 to maxScrollOffset. Example: offset 380, dy 50 and
        // maximum 400 give 20, which is returned as the distance consumed.
        if (scrollOffset + willScroll < 0)
            realScroll = -scrollOffset;
        else if (scrollOffset + willScroll > maxScrollOffset)
            realScroll = maxScrollOffset - scrollOffset;

        scrollOffset += realScroll;
        lastDy = dy;

        // With no attached children only the offset changes, and no views are added here.
        if (state.mInPreLayout || (getChildCount() <= 0))
            return realScroll;

        //----------------Then detach/recycle child views and attach new views----------------
        final int childCount = getChildCount();
        final int itemCount = getItemCount();
        Rect frame = new Rect(0, scrollOffset, getWidth(), getHeight() + scrollOffset);

        int firstVisiblePosition = -1, lastVisiblePosition = -1;

        // Iterate children in reverse, recycling those outside the visible frame
        for (int i = childCount - 1; i >= 0; i--) {

            View child = getChildAt(i);
            if (child == null)
                continue;

            final int position = getPosition(child);
            final Rect rect = itemRects.get(position);

            if (!Rect.intersects(frame, rect)) {
                removeAndRecycleView(child, this.recycler);
                itemVisible.put(position, false);
            } else {
                // This relies on children staying in position order, so the last child seen first
                // holds the highest position.
                if (lastVisiblePosition < 0)
                    lastVisiblePosition = position;
                if (firstVisiblePosition < 0)
                    firstVisiblePosition = position;
                else
                    firstVisiblePosition = Math.min(firstVisiblePosition, position);
                applyItemTransform(child, itemRects.get(position)); //apply transforms.
            }
        }

        //Then should decide to add ascending views or descending views
        if (firstVisiblePosition > 0) {//there are views above current first visible child
            int i = firstVisiblePosition - 1;
            while (i >= 0) {
                final Rect rect = itemRects.get(i);
                if (Rect.intersects(frame, rect) && !itemVisible.get(i))
                    layoutItem(i, true);
                else
                    break;

                i--;
            }
        }
        if (lastVisiblePosition < itemCount) {//there are views below current last visible child
            int i = lastVisiblePosition + 1;
            while (i < itemCount) {
                final Rect rect = itemRects.get(i);
                if (Rect.intersects(frame, rect) && !itemVisible.get(i))
                    layoutItem(i, false);
                else
                    break;
                i++;
            }
        }

        return realScroll;
    }

    /**
     * Get first attached child, or null if there is none.
     */
    public View getFirstVisibleChild() {
        if (getChildCount() > 0)
            return getChildAt(0);
        return null;
    }

    /**
     * Lay out item in position.
     * <p>MODIFY {@link #itemVisible} data here!
     */
    public final void layoutItem(int position, boolean atFront) {

        View view = recycler.tryGetViewHolderForPositionByDeadline(position, false, Long.MAX_VALUE).itemView;

        measureChildWithMargins(view, 0, 0);

        view.setPivotY(0);
        view.setPivotX(view.getMeasuredWidth() / 2);

        // Inserting at child index 0 keeps children ordered by position, which the reverse scan in
        // scrolling depends on.
        if (atFront)
            addView(view, 0);
        else
            addView(view);

        applyItemTransform(view, itemRects.get(position));
        itemVisible.put(position, true);
    }

    /**
     * The manager's VegaSnapHelper is attached on the first attach to a view; a later attach to the
     * same view keeps it. It throws IllegalStateException if the view already has another fling
     * listener.
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        //Attach after LayoutManager set.
        RecyclerView oldView = snapHelper.mRecyclerView;
        if (oldView != view) {
            if (oldView != null) {
                oldView.removeOnScrollListener(snapHelper.mScrollListener);
                snapHelper.mRecyclerView.setOnFlingListener(null);
            }
            snapHelper.mRecyclerView = view;
            RecyclerView attachedView = snapHelper.mRecyclerView;
            if (attachedView != null) {
                if (attachedView.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                snapHelper.mRecyclerView.addOnScrollListener(snapHelper.mScrollListener);
                snapHelper.mRecyclerView.setOnFlingListener(snapHelper);
                snapHelper.mGravityScroller = new Scroller(snapHelper.mRecyclerView.getContext(), new DecelerateInterpolator());
                snapHelper.snapToTargetExistingView();
            }
        }
    }

    /**
     * An item whose top has scrolled above the window by less than its height is pinned at top 0,
     * then shrunk and faded. Example: height 200 and deltaY 100 give percent 0.5, scale about
     * 0.917 and alpha 0.75.
     */
    public final void applyItemTransform(View view, Rect itemFrame) {
        int deltaY = scrollOffset - itemFrame.top;
        final int itemHeight = itemFrame.bottom - itemFrame.top;
        int bottom;

        // deltaY of exactly 0 takes the unscaled branch and is placed at top 0.
        if (deltaY < itemHeight && deltaY > 0) {

            final float percent = ((float) deltaY) / ((float) itemHeight);
            final float scale = 1 - percent * percent / 3;
            final float alpha = 1f - percent * percent;

            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(alpha);

            deltaY = 0;
            bottom = itemHeight;
        } else {
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setAlpha(1f);

            deltaY = itemFrame.top - scrollOffset;
            bottom = itemFrame.bottom - scrollOffset;
        }

        layoutDecorated(view, itemFrame.left
                , deltaY, itemFrame.right, bottom);
    }
}

// Stand-in for the animated list view named in layouts: a RecyclerView that lays its rows out in a
// vertical LinearLayoutManager until it is given another layout manager.
package com.mlsdev.animatedrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AnimatedRecyclerView extends RecyclerView {
    public AnimatedRecyclerView(Context c, AttributeSet a) {
        super(c, a);
        setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
    }
}

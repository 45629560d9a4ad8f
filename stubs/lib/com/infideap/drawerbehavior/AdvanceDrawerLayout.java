// Stand-in for AdvanceDrawerLayout: a FrameLayout whose first child is the content and whose
// second is the drawer at START. Open, the drawer shows and the content moves aside, scaled,
// raised and rounded; a tap beside the drawer closes it. Listeners (drawer toggles) hear both.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import java.util.ArrayList;
import java.util.List;

public class AdvanceDrawerLayout extends FrameLayout {
    final List<ActionBarDrawerToggle> listeners = new ArrayList<>();
    float scale = 1, elevation, radius;

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(INVISIBLE);
        getChildAt(0).setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline o) {
                o.setRoundRect(0, 0, v.getWidth(), v.getHeight(), isDrawerOpen(0) ? radius : 0);
            }
        });
    }

    /** Is the drawer open? */
    public boolean isDrawerOpen(int gravity) {
        return getChildAt(1).getVisibility() == VISIBLE;
    }

    /** Closes the drawer. */
    public void closeDrawer(int gravity) {
        open(false);
    }

    /** Opens the drawer. */
    public void openDrawer(int gravity) {
        open(true);
    }

    public void addDrawerListener(ActionBarDrawerToggle listener) {
        listeners.add(listener);
    }

    public void setViewScale(int gravity, float contentScale) {
        scale = contentScale;
    }

    public void setViewElevation(int gravity, float contentElevation) {
        elevation = contentElevation;
    }

    public void setRadius(int gravity, float cornerRadius) {
        radius = cornerRadius;
    }

    void open(boolean o) {
        if (o == isDrawerOpen(0)) return;
        View content = getChildAt(0), drawer = getChildAt(1);
        drawer.setVisibility(o ? VISIBLE : INVISIBLE);
        content.setTranslationX(o ? drawer.getWidth() : 0);
        content.setScaleX(o ? scale : 1);
        content.setScaleY(o ? scale : 1);
        content.setElevation(o ? elevation : 0);
        content.setClipToOutline(o);
        content.invalidateOutline();
        for (ActionBarDrawerToggle l : listeners) l.onDrawerOpenChanged(o);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isDrawerOpen(0) && ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() > getChildAt(1).getRight()) {
            open(false);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

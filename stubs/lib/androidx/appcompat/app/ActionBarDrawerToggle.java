// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation icon opens the
// drawer, or closes it when open; the drawer tells it when it opens or closes.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toolbar;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

public class ActionBarDrawerToggle {
    public final AdvanceDrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider;
    public final Delegate mActivityImpl;
    public final int mOpenDrawerContentDescRes, mCloseDrawerContentDescRes;
    public boolean mDrawerIndicatorEnabled = true, mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, AdvanceDrawerLayout drawer, Toolbar toolbar, int openDesc, int closeDesc) {
        mDrawerLayout = drawer;
        mOpenDrawerContentDescRes = openDesc;
        mCloseDrawerContentDescRes = closeDesc;
        mSlider = new DrawerArrowDrawable(toolbar.getContext());
        mActivityImpl = new Delegate(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawer(Gravity.START);
            else drawer.openDrawer(Gravity.START);
        });
    }

    /** Moves the drawable between closed (0) and open (1). */
    public void setPosition(float progress) {
        mSlider.setLevel((int) (progress * 10000));
    }

    /** Called by the drawer layout when it opens or closes. */
    public void onDrawerOpenChanged(boolean open) {
        setPosition(open ? 1 : 0);
        mActivityImpl.setActionBarUpIndicator(mSlider, open ? mCloseDrawerContentDescRes : mOpenDrawerContentDescRes);
    }

    /** The toolbar's navigation icon. */
    public static class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** A toolbar always has room to show its navigation icon. */
        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarUpIndicator(Drawable icon, int descRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descRes);
        }
    }
}

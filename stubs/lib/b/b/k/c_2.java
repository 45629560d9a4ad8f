// Stand-in for the support library's ActionBarDrawerToggle (b.b.k.c_2): the toolbar's navigation
// icon opens the drawer, or closes it when open; the drawer tells it when it opens or closes.
package b.b.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toolbar;

import b.b.m.a.d_2;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

public class c_2 {
    public final AdvanceDrawerLayout b_4;
    public final d_2 c;
    public final Icon a;
    public final int f, g;
    public boolean e = true, i;

    public c_2(Activity activity, AdvanceDrawerLayout drawer, Toolbar toolbar, int openDesc, int closeDesc) {
        b_4 = drawer;
        f = openDesc;
        g = closeDesc;
        c = new d_2(toolbar.getContext());
        a = new Icon(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.e(Gravity.START)) drawer.a(Gravity.START);
            else drawer.d(Gravity.START);
        });
    }

    /** Moves the drawable between closed (0) and open (1). */
    public void a(float progress) {
        c.setLevel((int) (progress * 10000));
    }

    /** Called by the drawer layout when it opens or closes. */
    public void d(boolean open) {
        a(open ? 1 : 0);
        a.a(c, open ? g : f);
    }

    /** The toolbar's navigation icon. */
    public static class Icon {
        final Toolbar t;

        Icon(Toolbar t) {
            this.t = t;
        }

        /** A toolbar always has room to show its navigation icon. */
        public boolean a() {
            return true;
        }

        public void a(Drawable icon, int descRes) {
            t.setNavigationIcon(icon);
            t.setNavigationContentDescription(descRes);
        }
    }
}

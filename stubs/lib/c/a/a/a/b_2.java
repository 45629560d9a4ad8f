// Stand-in for a pager page transformer (c.a.a.a.b_2): pages shrink a little and fade as they
// move away from the centre (position 0 is the page shown, -1/+1 its neighbours).
package c.a.a.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class b_2 implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float d = Math.min(1f, Math.abs(position)), s = 1f - 0.15f * d;
        page.setScaleX(s);
        page.setScaleY(s);
        page.setAlpha(1f - 0.5f * d);
    }
}

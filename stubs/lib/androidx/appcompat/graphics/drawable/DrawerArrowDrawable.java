// Stand-in for the support library's DrawerArrowDrawable: three bars that fold into
// a back arrow as the level goes from 0 (closed) to 10000 (open).
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float dp;

    public DrawerArrowDrawable(Context context) {
        dp = context.getResources().getDisplayMetrics().density;
        // The colour is fixed to white and the stroke width to 2 dp here, while the library reads
        // them from the theme's drawer arrow style.
        p.setColor(Color.WHITE);
        p.setStrokeWidth(2 * dp);
    }

    @Override
    public void draw(Canvas c) {
        Rect b = getBounds();
        float cx = b.exactCenterX(), cy = b.exactCenterY(), h = 9 * dp, t = getLevel() / 10000f;
        c.drawLine(cx - h, cy, cx + h, cy, p);
        for (int s = -1; s <= 1; s += 2)
            c.drawLine(cx - h, cy + s * 0.6f * h * (1 - t), cx + h - t * h, cy + s * h * (0.6f + 0.4f * t), p);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (24 * dp);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (24 * dp);
    }

    @Override
    public void setAlpha(int alpha) {
        p.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        p.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

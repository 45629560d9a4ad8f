// Stand-in for ColorSeekBar: a horizontal colour gradient with a thumb; dragging along it reports
// the position (0..100), the alpha (255) and the colour under the thumb.
package com.rtugeek.android.colorseekbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    static final int[] COLORS = {0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF};
    final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG), thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    OnColorChangeListener listener;
    int position;

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        // The library reads layout attributes such as the colour seeds and the maximum position
        // from attrs, but this stub ignores them, so the gradient is always COLORS and positions
        // run 0..100.
        super(context, attrs);
        thumb.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangeListener(OnColorChangeListener l) {
        listener = l;
    }

    float r() {
        return getHeight() / 2f;
    }

    int color() {
        float x = position / 100f * (COLORS.length - 1);
        int i = Math.min((int) x, COLORS.length - 2);
        return (int) new ArgbEvaluator().evaluate(x - i, COLORS[i], COLORS[i + 1]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        bar.setShader(new LinearGradient(r(), 0, w - r(), 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas c) {
        float r = r(), x = r + position / 100f * (getWidth() - 2 * r);
        c.drawRoundRect(r, r * 0.6f, getWidth() - r, r * 1.4f, r * 0.4f, r * 0.4f, bar);
        thumb.setStyle(Paint.Style.FILL);
        thumb.setColor(color());
        c.drawCircle(x, r, r * 0.8f, thumb);
        thumb.setStyle(Paint.Style.STROKE);
        thumb.setColor(0xFFFFFFFF);
        c.drawCircle(x, r, r * 0.8f, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float r = r(), w = getWidth() - 2 * r;
        position = Math.round(Math.max(0, Math.min(1, (e.getX() - r) / (w > 0 ? w : 1))) * 100);
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        if (listener != null) listener.onColorChangeListener(position, 255, color());
        return true;
    }
}

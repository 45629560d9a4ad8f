// Stand-in for the material Snackbar: a bar with the text, added at the bottom of the screen's
// content and taken off again after its duration.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_LONG = 0;
    final View view;
    final CharSequence text;
    final int duration;
    int color = Color.WHITE;

    Snackbar(View view, CharSequence text, int duration) {
        this.view = view;
        this.text = text;
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public void setTextColor(int textColor) {
        color = textColor;
    }

    /** Shows it. */
    public void show() {
        ViewGroup content = view.getRootView().findViewById(android.R.id.content);
        TextView bar = new TextView(view.getContext());
        int pad = (int) (14 * view.getResources().getDisplayMetrics().density);
        bar.setText(text);
        bar.setTextColor(color);
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding(pad, pad, pad, pad);
        bar.setElevation(pad / 2f);
        content.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // Unlike the material Snackbar, bars are not queued to show one at a time, and any
        // duration other than LENGTH_LONG, even a count of milliseconds, lasts 1500 ms here.
        bar.postDelayed(() -> content.removeView(bar), duration == LENGTH_LONG ? 2750 : 1500);
    }
}

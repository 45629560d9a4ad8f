/*
 * Separates single clicks from quick double clicks. A click more than 300 ms after the previous
 * one schedules onSingleClick after delay ms, passing through Timer, DelayedPostTask, Handler and
 * SingleClickRunnable in that order. A click inside 300 ms cancels the pending task instead.
 */
package app.touch;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public Timer timer = null;
    public int delay = 400;
    public long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        final long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < 300) {
            // a second click within 300 ms cancels the pending single click
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        } else{
            // The Handler is created on the clicking thread, so the click callback returns there
            // even though the Timer fires on its own thread.
            Handler handler = new Handler();
            Runnable runnable = new SingleClickRunnable(this, v);
            DelayedPostTask delayedPostTask = new DelayedPostTask(this, handler, runnable);
            timer = new Timer();
            timer.schedule(delayedPostTask, delay);
        }

        // This is updated on every click, so with clicks at 0, 200 and 450 ms the second click
        // cancels the pending task and the third, 250 ms after it, schedules nothing.
        lastClickTime = clickTime;
    }

    public abstract void onSingleClick(View v);
}

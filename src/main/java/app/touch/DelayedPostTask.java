/*
 * TimerTask that, when its Timer fires on the timer's background thread, posts the runnable to the
 * given Handler, which runs it on that handler's thread.
 */
package app.touch;

import android.os.Handler;

import java.util.TimerTask;

public class DelayedPostTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public DelayedPostTask(final DebouncedClickListener owner,final Handler handler, final Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}

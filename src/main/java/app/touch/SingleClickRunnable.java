/*
 * Delivers a delayed single click by calling the owner's onSingleClick with the clicked view.
 */
package app.touch;

import android.view.View;

public class SingleClickRunnable implements Runnable {

    public final View view;
    public final DebouncedClickListener owner;

    public SingleClickRunnable(final DebouncedClickListener owner,final View v) {
        this.owner = owner;
        this.view = v;
    }

    @Override
    public void run() {
        owner.onSingleClick(view);
    }
}

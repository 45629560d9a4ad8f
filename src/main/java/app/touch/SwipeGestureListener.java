/*
 * Touch listener base class that passes every event to a GestureDetector. The detector's callbacks
 * are mapped to hook methods for single tap, double tap, long press and four swipe directions, and
 * these hooks are empty so subclasses override only what they need.
 */
package app.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeGestureListener implements View.OnTouchListener {
    public GestureDetector gestureDetector;

    public SwipeGestureListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureCallback());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Because onDown returns true, the down event is reported as consumed and the view keeps
        // receiving the rest of the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSingleTap() {

    }

    public void onDoubleTap2() {
    }
    public void onLongPress2() {
    }

    public final class GestureCallback extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Without true here, later events of the gesture would not arrive, and no tap, fling
            // or long press would be detected.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onDoubleTap2();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // This fires on the first tap of a double tap as well, so onSingleTap also runs before
            // onDoubleTap2.
            onSingleTap();
            return super.onSingleTapUp(e);
        }
        @Override
        public void onLongPress(MotionEvent e) {
            onLongPress2();
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            try {
                float diffY = event2.getY() - event1.getY();
                float diffX = event2.getX() - event1.getX();
                // The dominant axis decides the direction, and both the distance and the velocity
                // on that axis must exceed 100. For example, diffX -150, diffY 40 and velocityX
                // -300 produce onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                        if (diffX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                    }
                } else if (Math.abs(diffY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                    if (diffY > 0)
                        onSwipeDown();
                    else
                        onSwipeUp();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Returning false reports the fling as not consumed, whichever hook ran.
            return false;
        }
    }
}

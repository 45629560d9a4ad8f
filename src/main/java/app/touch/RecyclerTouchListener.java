/*
 * Item touch listener for a RecyclerView of frame colours. On a single tap over an item, it marks
 * the first menu item with a check icon, loads that item's frame image as a bitmap and applies the
 * item's text colour. All of this goes through the activity held by the listener. A long press
 * forwards the child and position to onItemLongClick. OnItemClickListener declares no methods, so
 * the code casts the listener to ColorItemClickListener for both paths.
 */
package app.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.callbacks.BitmapTarget;
import app.callbacks.ColorItemClickListener;

import com.norvadex.socailmediapost.R;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public interface OnItemClickListener {
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true here makes gestureDetector.onTouchEvent return true on the up event
            // of a tap, which is the condition onInterceptTouchEvent tests.
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // This uses the outer field rather than the constructor argument, so the check
                // sees the listener currently assigned.
                if (child != null && RecyclerTouchListener.this.listener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    ((ColorItemClickListener) RecyclerTouchListener.this.listener).onItemLongClick(child, position);
                }
            }
        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    // a tap on an item selects its frame and text colour
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Events reach the detector only while a child lies under the finger and a listener is
        // set. Returning true then intercepts the gesture, so the item's own views do not receive
        // it.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            ColorItemClickListener clickListener = (ColorItemClickListener) listener;
            clickListener.activity.menu.getItem(0).setIcon(ContextCompat.getDrawable(clickListener.activity, R.drawable.ic_check_black_24dp));
            Log.d("llllllllllllllllllllllllllllllllllllll",
                    "https://frames.example/frame/" + clickListener.activity.colors.get(position).name);
            // A bitmap request for the frame named after the tapped colour item, delivered to a
            // BitmapTarget sized to the preview image's current width and height.
            RequestBuilder<Bitmap> request = Glide.with(clickListener.activity.context).asBitmap();
            request.load("https://frames.example/frame/" + clickListener.activity.colors.get(position).name);
            request.into(new BitmapTarget(clickListener, clickListener.activity.previewImage.getWidth(), clickListener.activity.previewImage.getHeight()));
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            int color = Color.parseColor(clickListener.activity.colors.get(position).getColor());
            Log.e("Color", clickListener.activity.colors.get(position).getColor());
            clickListener.activity.textView.setTextColor(color);
            return true;
        }
        // Any other event passes through to the RecyclerView's children.
        return false;
    }

}

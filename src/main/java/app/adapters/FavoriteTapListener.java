/*
 * Turns a double tap on a quote page into a saved favourite. It first plays a grow-and-fade-in
 * animation on the static like image of QoutsFrameActivity. It then adds the page's quote text to
 * the static AppConstants.favorites JSON array, unless adapter.favorites already holds that text,
 * and writes the whole array to preferences. SwipeGestureListener detects the gestures and calls
 * the hook methods, and only onDoubleTap2 does anything beyond calling the base class.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PrefsStore;
import app.touch.AppConstants;
import app.touch.SwipeGestureListener;

public class FavoriteTapListener extends SwipeGestureListener {

    /**
     * Index into adapter.items of the page this listener is attached to, fixed when the page is
     * created.
     */
    public final int position;
    public final FramePagerAdapter adapter;

    public FavoriteTapListener(FramePagerAdapter adapter, Context context, int position) {
        super(context);
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onDoubleTap2() {
        super.onDoubleTap2();
        Log.e("click", "click");
        // The like image is a static view shared by all pages, so whichever page is tapped
        // animates the same image.
        QoutsFrameActivity.likeImage.setVisibility(View.VISIBLE);
        ImageView likeImage = QoutsFrameActivity.likeImage;
        // Scales from nothing to full size around the view's centre, because both pivots are 0.5
        // relative to the view itself.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        QoutsFrameActivity.applyReverseRepeat(anim);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        QoutsFrameActivity.applyReverseRepeat(alpha);
        // A duration set on the set applies to both child animations, so scale and fade each run
        // for 500 ms together.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(anim);
        animationSet.setDuration(500);
        // Keeps the set's final transformation on the view after the animation ends.
        animationSet.setFillAfter(true);
        likeImage.startAnimation(animationSet);
        try {
            // An empty array is detected through its serialised form "[]", and the first favourite
            // is inserted without any duplicate check.
            if (AppConstants.favorites.toString().equals("[]")) {
                JSONObject object = new JSONObject();
                object.put("favoritetext", adapter.items.get(position).key);
                // Inserting at index 0 keeps the newest favourite first.
                adapter.insertFavorite(0, object, AppConstants.favorites);
                // The complete array is saved as one string under "jsonarray" after every insert.
                PrefsStore.setPref("jsonarray", AppConstants.favorites.toString());
                Log.e("dataProccessorStoragedataProccessorStorage", PrefsStore.getPref("jsonarray"));
                Log.e("FEVORITEARRAYFEVORITEARRAY", object.toString());
            } else {
                // Fills adapter.favorites with each stored "favoritetext" so the membership test
                // below can use it.
                for (int i = 0; i < AppConstants.favorites.length(); i++) {
                    JSONObject jsonObject = (JSONObject) AppConstants.favorites.get(i);
                    String text = jsonObject.getString("favoritetext");
                    adapter.favorites.add(text);
                }
                // The body never reads i, so the first pass either logs a duplicate or inserts and
                // breaks. For example, with three stored entries and new text, one insert happens
                // on the first pass, while with a duplicate the log line runs three times.
                for (int i = 0; i < AppConstants.favorites.length(); i++) {
                    if (adapter.favorites.contains(adapter.items.get(position).key)) {
                        Log.e("Same dont add", "Same dont add");
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("favoritetext", adapter.items.get(position).key);
                        adapter.insertFavorite(0, object, AppConstants.favorites);
                        PrefsStore.setPref("jsonarray", AppConstants.favorites.toString());
                        Log.e("dataProccessorStoragedataProccessorStorage", PrefsStore.getPref("jsonarray"));
                        break;
                    }

                }


            }
        } catch (JSONException e) {
            // An entry that is not an object or lacks "favoritetext" ends the method here without
            // saving, after the animation has already started.
            e.printStackTrace();
        }

    }

    @Override
    public void onLongPress2() {
        super.onLongPress2();
    }

    @Override
    public void onSwipeDown() {
        super.onSwipeDown();
    }

    @Override
    public void onSwipeLeft() {
        super.onSwipeLeft();
    }

    @Override
    public void onSwipeRight() {
        super.onSwipeRight();
    }

    @Override
    public void onSwipeUp() {
        super.onSwipeUp();
    }

    @Override
    public void onSingleTap() {
        super.onSingleTap();
    }
}

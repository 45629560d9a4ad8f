/*
 * Glide target that receives an image loaded at the width and height given to the constructor and
 * shows it in the preview image of the activity reached through a ColorItemClickListener.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapTarget extends SimpleTarget {
    public final ColorItemClickListener listener;

    public BitmapTarget(ColorItemClickListener listener, int width, int height) {
        super(width, height);
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The target is raw-typed, so the resource arrives as Object and must be cast; a resource
        // that is not a Bitmap would throw ClassCastException here.
        Bitmap resourceBitmap = (Bitmap) resource;

        // Update the preview image
        listener.activity.previewImage.setImageBitmap(resourceBitmap);
    }

}

package app.callbacks;

import android.graphics.Bitmap;

import c.e.a.s.j.g_2;
import c.e.a.s.k.b_2;

public class BitmapTarget extends g_2 {
    public final ColorItemClickListener target;

    public BitmapTarget(ColorItemClickListener target, int width, int height) {
        super(width, height);
        this.target = target;
    }

    /**
     * Assumes the loaded resource is a Bitmap and puts it in the activity's preview image; the
     * transition is not used.
     */
    @Override
    public void a(Object resource, b_2 transition) {
        Bitmap resourceBitmap = (Bitmap) resource;

        // Update the preview image
        target.activity.previewImage.setImageBitmap(resourceBitmap);
    }

}

// Stand-in for Glide's request manager: starts requests for a context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A request for the image at this url. */
    public RequestBuilder<Object> load(String url) {
        return new RequestBuilder<>(context).load(url);
    }

    /** A request whose result is a Bitmap. */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context);
    }

    /** A request for an animated GIF (shown as its drawable). */
    public RequestBuilder<Object> asGif() {
        return new RequestBuilder<>(context);
    }
}

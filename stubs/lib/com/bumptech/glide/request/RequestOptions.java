// Stand-in for Glide's request options: options keyed by a signature.
package com.bumptech.glide.request;

public class RequestOptions {
    public final Object signature;

    RequestOptions(Object signature) {
        this.signature = signature;
    }

    public static RequestOptions signatureOf(Object key) {
        return new RequestOptions(key);
    }
}

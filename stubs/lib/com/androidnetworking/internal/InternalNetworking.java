// Stand-in for Fast Android Networking's client holder (InternalNetworking): the OkHttp client that
// the request queue uses, if set.
package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

public class InternalNetworking {
    static final OkHttpClient PLAIN = new OkHttpClient();
    public static OkHttpClient sHttpClient;

    /** The client set in {@link #sHttpClient}, or a plain one. */
    public static OkHttpClient client() {
        OkHttpClient c = sHttpClient;
        return c != null ? c : PLAIN;
    }
}

// Stand-in for Fast Android Networking's image loader (ANImageLoader): nothing to ready here.
package com.androidnetworking.internal;

public class ANImageLoader {
    public static void initialize() {
    }
}

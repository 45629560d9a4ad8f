// Stand-in for the mobile ads SDK's ad listener (AdListener): told when the ad was closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

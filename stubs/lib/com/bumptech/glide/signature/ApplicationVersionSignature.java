// Stand-in for Glide's app-version signature: the app's versionName.
package com.bumptech.glide.signature;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Gives the app's versionName as a String, where Glide returns a Key.
 */
public class ApplicationVersionSignature {
    public static String obtain(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            return "";
        }
    }
}

/*
 * Reads and writes strings in the private "appname_prefs" file through static methods that share
 * one static context, so a PrefsStore must be constructed before either is called; a missing key
 * reads back as "[]".
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static Context context;

    public PrefsStore(Context context) {
        this.context = context;
    }

    public static String getPref(String name) {
        SharedPreferences pref = context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
        return pref.getString(name, "[]");
    }

    public static void setPref(String name, String value) {
        SharedPreferences pref = context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(name, value);
        editor.apply();
    }
}

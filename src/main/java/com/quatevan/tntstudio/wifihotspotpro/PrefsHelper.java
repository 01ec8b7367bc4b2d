/*
 * Static helpers that each open the named preferences file in private mode and read or write one
 * key. Writes go through apply(), which queues the save in the background and reports no success.
 * Missing booleans read as false.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import android.content.Context;

/**
 * Reads and writes single values in the named SharedPreferences file. Unset strings read as "".
 */
class PrefsHelper {

    static void saveString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    static void saveBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    static boolean getBoolean(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}

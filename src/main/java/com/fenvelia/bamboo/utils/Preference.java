package com.fenvelia.bamboo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

public class Preference {
    /**
     * Stores the bytes as Base64 under PREF_KEY_IV. commit() writes synchronously and returns
     * whether the write succeeded.
     */
    public static boolean saveBytes(Context context, byte[] bytes) {
        return getPrefs(context).edit()
                .putString(Constant.PREF_KEY_IV, Base64.encodeToString(bytes, Base64.DEFAULT))
                .commit();
    }

    /**
     * Returns null when nothing is stored or the stored string is empty. Otherwise returns the
     * bytes that saveBytes wrote.
     */
    public static byte[] loadBytes(Context context) {
        String string = getPrefs(context).getString(Constant.PREF_KEY_IV, null);
        if (!TextUtils.isEmpty(string)) {
            return Base64.decode(string, Base64.DEFAULT);
        }
        return null;
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

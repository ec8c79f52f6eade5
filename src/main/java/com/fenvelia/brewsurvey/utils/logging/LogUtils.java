/*
 * Keeps the AES key handed to LogFileTree stable across launches by storing its raw bytes as
 * Base64 in SharedPreferences. getKey loads the stored bytes first and only generates and saves a
 * new key when nothing is stored.
 */
package com.fenvelia.brewsurvey.utils.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.fenvelia.bamboo.utils.Utils;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class LogUtils {
  public final Context context;
  private static final String AES_KEY = "brewsurvey.file_sk";
  public final SharedPreferences prefs;

  public LogUtils(Context context, SharedPreferences sharedPreferences) {
    this.context = context;
    this.prefs = sharedPreferences;
  }

  public SecretKey getKey() {
    byte[] keyValue = loadKeyBytes();
    if (keyValue == null) {
      SecretKey key = Utils.generateAesKey();
      saveKeyBytes(key.getEncoded());
      return key;
    }

    return new SecretKeySpec(keyValue, "AES");
  }

  /**
   * Load byte array from its SharedPreferences.
   */
  public final byte[] loadKeyBytes() {
    String value = prefs.getString(AES_KEY, null);
    if (value != null) return Base64.decode(value, Base64.DEFAULT);
    return null;
  }

  /**
   * Save byte array to SharedPreferences.
   */
  public final void saveKeyBytes(byte[] value) {
    // commit writes synchronously, so the new key is stored before getKey returns it; if the
    // stored value is lost, the next getKey produces a different key.
    prefs.edit().putString(AES_KEY, Base64.encodeToString(value, Base64.DEFAULT)).commit();
  }
}

/*
 * Static accessors over the app-wide SharedPreferences from App.getSharedPrefs(), each bound to a
 * fixed key. Doubles are stored as their 64-bit pattern in a long, which is how the saved latitude
 * and longitude are kept. Reads of missing keys give 0, false, "" or "{}".
 */
package com.fenvelia.brewsurvey.utils;

import android.location.Location;

import com.fenvelia.brewsurvey.App;

import timber.log.Timber;

public class PrefsHelper {

    public static double getDouble(String key) {
        // A missing key defaults to the bit pattern of 0.0, so an unsaved value reads back as 0.0.
        return Double.longBitsToDouble(App.getSharedPrefs().getLong(key, Double.doubleToLongBits(0)));
    }

    public static boolean isHelpScreenShown() {
        return App.getSharedPrefs().getBoolean("help_screen_status", false);
    }

    public static long getLastSyncTime() {
        return App.getSharedPrefs().getLong("lastsync", 0L);
    }

    public static Location getCurrentLocation() {

        // The Location always exists and has an empty provider name; it reads 0,0 when nothing is
        // saved.
        Location bestLocation = new Location("");

        bestLocation.setLatitude(PrefsHelper.getDouble("current_location_lat"));
        bestLocation.setLongitude(PrefsHelper.getDouble("current_location_long"));
        return bestLocation;
    }

    public static String getCountryIsoCode() {
        return App.getSharedPrefs().getString("country_iso_code", "");
    }

    public static String getInstallationAuthToken() {
        return App.getSharedPrefs().getString("installation-auth-token", "");
    }

    public static void setInstallationAuthToken(String token) {
        App.getSharedPrefs().edit().putString("installation-auth-token", token).apply();
    }

    public static String getUserDetails() {
        return App.getSharedPrefs().getString("user_details", "{}");
    }

    public static boolean hasCountryIsoCode() {
        return StringUtils.isNotEmpty(getCountryIsoCode());
    }

    public static void clearCurrentLocation() {
        // Writes 0.0 instead of removing the keys, so later reads match the unsaved state.
        putDouble("current_location_lat", 0.0);
        putDouble("current_location_long", 0.0);
    }

    public static void putDouble(String key, double value) {
        // Any double round-trips exactly through longBitsToDouble in getDouble.
        App.getSharedPrefs().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static void saveLocation(Location currentLocation) {
        // A null location is ignored, keeping the previous point; latitude and longitude are
        // written by two separate apply calls.
        if (currentLocation != null) {
            Timber.d("Debug - Saving Location");
            putDouble("current_location_lat", currentLocation.getLatitude());
            putDouble("current_location_long", currentLocation.getLongitude());
        }
    }

    public static void setHelpScreenShown(boolean value) {
        App.getSharedPrefs().edit().putBoolean("help_screen_status", value).apply();
    }

    public static void setLastSyncTime(long time) {
        // The units are whatever the caller passes; 0 remains the reading for a sync that never
        // happened.
        App.getSharedPrefs().edit().putLong("lastsync", time).apply();
    }

    /**
     * Save the last used survey ID
     */
    public static void setLastUsedSurveyId(long id) {
        App.getSharedPrefs().edit().putLong("last_used_survey_id", id).apply();
    }
    /**
     * Save the user details
     */
    public static void setUserDetails(String s) {
        App.getSharedPrefs().edit().putString("user_details", s).apply();
    }

    /**
     * Save the country ISO code
     */
    public static void setCountryIsoCode(String s) {
        App.getSharedPrefs().edit().putString("country_iso_code", s).apply();
    }


}

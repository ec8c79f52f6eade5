/*
 * Gathers hardware, OS, locale, screen, battery and app build facts into a DeviceInfo, and keeps
 * one DeviceInfo as Gson JSON under a single SharedPreferences key. buildDeviceInfo reads live
 * values through the nested Device class on each call and stores nothing. saveDeviceInfo and
 * getDeviceInfo convert to and from the stored JSON string, and clearDeviceInfo removes it.
 * Reading returns an empty DeviceInfo rather than null when the key is missing, the JSON is bad or
 * any exception is thrown.
 */
package com.fenvelia.brewsurvey.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Build;

import com.google.gson.Gson;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.rest.request.DeviceInfo;

import java.util.TimeZone;

import timber.log.Timber;

public class DeviceMetrics {

    public final Context context;

    public final SharedPreferences prefs;

    /**
     * One key is shared by save, read and clear, so JSON already stored under an old key is no
     * longer read if this key changes.
     */
    public final String infoKey = "device_info";

    public DeviceMetrics(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public void clearDeviceInfo() {
        prefs.edit().remove(infoKey).apply();
    }

    /**
     * The token is the only value not read from the device, and it is copied as given. The result
     * is not persisted here; callers store it with saveDeviceInfo.
     */
    public DeviceInfo buildDeviceInfo(String fcmToken){
        Device device = new Device(context);

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setModel(device.getModel());
        deviceInfo.setMake(device.getMake());
        deviceInfo.setOs(device.getOs());
        deviceInfo.setOsVersion(device.getOsVersion());
        deviceInfo.setSdkVersion(device.getSdkVersion());
        deviceInfo.setTimezone(device.getTimezone());
        deviceInfo.setLocale(device.getLanguage());
        deviceInfo.setWidth(device.getScreenWidth());
        deviceInfo.setHeight(device.getScreenHeight());
        // The cast truncates the percentage, so 87.9 becomes 87, and the fallback of 50 stays 50.
        deviceInfo.setBatteryLevel((int) device.getBatteryLevel());
        deviceInfo.setCountryCode(device.getCountryCode());
        deviceInfo.setDeviceType(device.getDeviceType());
        deviceInfo.setAppVersion(device.getVersionName());
        deviceInfo.setBuildNo(device.getVersionCode());

        deviceInfo.setFcmToken(fcmToken);

        return deviceInfo;
    }

    public final String getDeviceInfoJson() {
        String DEFAULT = "";
        // A missing key yields an empty string, which getDeviceInfo treats as no data.
        return prefs.getString(infoKey, DEFAULT);
    }

    public DeviceInfo getDeviceInfo() {
        try {
            Gson gson = new Gson();
            String deviceInfoJson = getDeviceInfoJson();
            DeviceInfo deviceInfo = gson.fromJson(deviceInfoJson, DeviceInfo.class);
            // Gson returns null for empty input, so an unsaved value also ends in a fresh
            // DeviceInfo.
            return deviceInfo != null ? deviceInfo : new DeviceInfo();
        } catch (Exception e) {
            // Malformed JSON or any other failure gives an empty object as well, so callers never
            // receive null.
            return new DeviceInfo();
        }
    }

    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        Gson gson = new Gson();
        String json = gson.toJson(deviceInfo);
        saveDeviceInfoJson(json);
    }

    public final void saveDeviceInfoJson(String deviceInfo) {
        // apply() writes to disk asynchronously, but later reads from the same prefs object
        // already see the new value.
        prefs.edit().putString(infoKey, deviceInfo).apply();
    }

    /**
     * Reads each value when its getter is called and caches nothing.
     */
    public static class Device {
        public Context context;

        public Device(Context context) {
            this.context = context;
        }

        public float getBatteryLevel() {
            // Passing a null receiver returns the sticky battery broadcast without registering a
            // receiver.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            float DEFAULT_BATTERY_LEVEL = 50;
            // If either extra is missing, the method returns 50 instead of dividing by -1.
            if (level == -1 || scale == -1) {
                return DEFAULT_BATTERY_LEVEL;
            }
            // The value is scaled to a percentage: level 45 out of scale 50 gives 90.0.
            return ((float) level / (float) scale) * 100.0f;
        }

        public int getVersionCode() {
            PackageInfo packageInfo = getPackageInfo2();
            return packageInfo.versionCode;
        }

        public String getVersionName() {
            PackageInfo packageInfo = getPackageInfo2();
            return packageInfo.versionName;
        }

        public String getCountryCode() {
            // The country comes from the app context's resources, whereas getLanguage and the
            // screen size read Resources.getSystem().
            return context.getResources().getConfiguration().locale.getCountry();
        }

        public int getScreenHeight() {
            return Resources.getSystem().getDisplayMetrics().heightPixels;
        }

        public String getLanguage() {
            return Resources.getSystem().getConfiguration().locale.getLanguage();
        }

        public String getMake() {
            return Build.MANUFACTURER;
        }

        public String getModel() {
            return Build.MODEL;
        }

        public String getDeviceType() {
            // The choice follows the isTablet boolean resource, so the resource qualifier that
            // matches the device decides it.
            if (context.getResources().getBoolean(R.bool.isTablet))
                return "tablet";
            else
                return "mobile";
        }

        public int getScreenWidth() {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        public final PackageInfo getPackageInfo2() {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Timber.e(e, "Trying to find unknown package");
                // The fallback PackageInfo has default fields, so getVersionCode returns 0 and
                // getVersionName returns null.
                return new PackageInfo();
            }
        }

        public String getOsVersion() {
            return Build.VERSION.RELEASE;
        }

        public int getSdkVersion() {
            return Build.VERSION.SDK_INT;
        }

        public String getTimezone() {
            return TimeZone.getDefault().getID();
        }

        public String getOs() {
            return "Android";
        }
    }
}

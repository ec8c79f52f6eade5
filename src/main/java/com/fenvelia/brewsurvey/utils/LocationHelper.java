/*
 * Finds a device location and sets up periodic location updates. getLastKnownLocation(Context)
 * asks for fine location permission when neither location permission is held. It then prefers the
 * coordinates saved through PrefsHelper and falls back to the LocationManager's cached fixes.
 * createLocationRequest and createLocationPendingIntent build the request settings and the
 * broadcast target for LocationBroadcastReceiver. isGpsDisabled reports a GPS provider that exists
 * but is switched off.
 */
package com.fenvelia.brewsurvey.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.fenvelia.brewsurvey.location.LocationBroadcastReceiver;

import timber.log.Timber;

public class LocationHelper {
    /**
     * Get the last Known Location from the provided location provider.
     */
    public static Location getLastKnownLocation(Context context) {
        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        Location lastKnownLocation = null;
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

                    // The request does not wait for an answer; the lookup below goes on in the
                    // same call, and a context that is not an Activity ends in the catch.
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                            555);

                } else {

                    mainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Turn On Your GPS", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }


            // Without a LOCATION_SERVICE the result stays null, even when a location is saved.
            if (locationManager != null) {

                // Try the last saved location first; nothing saved (or cleared) reads as 0,0
                lastKnownLocation = PrefsHelper.getCurrentLocation();

                // Only a saved point at exactly 0,0 falls through to the providers; any other
                // saved point is returned as it is, however old.
                if (lastKnownLocation.getLatitude() == 0 && lastKnownLocation.getLongitude() == 0) {
                    lastKnownLocation = getLastKnownLocation(locationManager);
                }
            }
        } catch (Exception e) {
            // The error is logged, and whatever was assigned before the failure is returned, which
            // is null if nothing was.
            Timber.e(e, "Debug - LocationHelper exception");
            e.printStackTrace();
        }
        return lastKnownLocation;
    }

    /**
     * The annotation only silences lint. Without permission, getLastKnownLocation throws
     * SecurityException, which the Context overload's catch absorbs; direct callers must hold the
     * permission.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(LocationManager locationManager) {

        // Only cached fixes are read, and no new fix is requested. The first non-null result wins
        // in the order GPS, network, passive, and the method returns null when all three have
        // none.
        Location l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (l == null) {
            l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (l == null) {
            l = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        }

        return l;
    }

    /**
     * Returns an instance of {@link LocationRequest} to request high-accuracy location updates.
     */
    public static LocationRequest createLocationRequest() {
        LocationRequest request;

        // 900000 ms is 15 minutes. The fastest interval is a tenth of that (90000 ms), and the
        // maximum wait is twice it (1800000 ms), so updates may be batched across up to two
        // intervals.
        long UPDATE_INTERVAL_IN_MILLISECONDS = 900000;
        long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 10;
        long MAX_WAIT_TIME = UPDATE_INTERVAL_IN_MILLISECONDS * 2;
        request = new LocationRequest();
        request.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        request.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setMaxWaitTime(MAX_WAIT_TIME);

        return request;
    }

    public static PendingIntent createLocationPendingIntent(Context context) {
        Intent intent = new Intent(context, LocationBroadcastReceiver.class);
        intent.setAction("com.fenvelia.brewsurvey.PROCESS_UPDATES");
        // Request code 0 with FLAG_UPDATE_CURRENT matches the same PendingIntent on each call, so
        // separate calls can start and stop the same updates.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static boolean isGpsEnabled(LocationManager manager) {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isGpsDisabled(Context context) {

        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns false for a null manager or a device with no GPS provider, so it is true only
        // when GPS exists and is off.
        return manager != null && (manager.getAllProviders().contains(LocationManager.GPS_PROVIDER) && !isGpsEnabled(manager));
    }
}

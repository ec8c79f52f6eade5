/*
 * Receives location updates delivered as broadcasts and stores the newest fix in preferences. Only
 * intents with the PROCESS_UPDATES action that carry a LocationResult are used. Anything else,
 * including a null intent, is silently ignored.
 */
package com.fenvelia.brewsurvey.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;
import com.fenvelia.brewsurvey.utils.PrefsHelper;

public class LocationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.fenvelia.brewsurvey.PROCESS_UPDATES".equals(action)) {
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    PrefsHelper.saveLocation(result.getLastLocation());
                }
            }
        }
    }
}

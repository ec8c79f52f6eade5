package com.fenvelia.brewsurvey.sdk.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Turns a position into street addresses through the platform geocoder. The lookup blocks, so it
 * is called off the main thread.
 */
public class GeoCoderUtils {

    private static GeoCoderUtils instance;

    public static synchronized GeoCoderUtils getInstance() {
        if (instance == null) {
            instance = new GeoCoderUtils();
        }
        return instance;
    }

    /**
     * At most one address, the best match. An empty list when the geocoder has none or can't be
     * reached.
     */
    public List<Address> getAddresses(Context context, Double latitude, Double longitude) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            return geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException | IllegalArgumentException e) {
            Timber.e(e, "Debug - GeoCoderUtils#getAddresses");
            return Collections.emptyList();
        }
    }
}

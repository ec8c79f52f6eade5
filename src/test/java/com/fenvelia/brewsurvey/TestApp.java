package com.fenvelia.brewsurvey;

import android.content.Intent;
import android.os.BatteryManager;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The host's part only: Robolectric uses this in place of App ("Test" + the application's name).
 * Before App.onCreate it points the app at the survey server replacement (stubs/server, started once
 * on a free local port) through the app's settings, and does what Android does and Robolectric does
 * not: it starts the manifest's content provider, Firebase's init provider.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        AppTestSupport.server();
        AppTestSupport.dropProcessSingletons();
        // Android keeps the battery state as a sticky broadcast from boot; Robolectric has none.
        sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        super.onCreate();
    }

    /** Robolectric calls this when the test ends: the app's running jobs finish first. */
    @Override
    public void onTerminate() {
        AppTestSupport.finishRunningJobs(jobManager);
        super.onTerminate();
    }
}

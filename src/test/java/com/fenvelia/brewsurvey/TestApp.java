package com.fenvelia.brewsurvey;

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
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        super.onCreate();
    }
}

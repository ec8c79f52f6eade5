package com.fenvelia.brewsurvey;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.multidex.MultiDex;

import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenvelia.bamboo.Bamboo;
import com.fenvelia.brewsurvey.database.DatabaseModule;
import com.fenvelia.brewsurvey.di.DaggerApplicationComponent;
import com.fenvelia.brewsurvey.di.module.CountryCodeModule;
import com.fenvelia.brewsurvey.rest.RestApiModule;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.AppUpdateJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.CountryCodeInfoJob;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.utils.PrefsHelper;
import com.fenvelia.brewsurvey.utils.TypefaceUtil;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;
import com.fenvelia.brewsurvey.utils.logging.ReleaseLoggingTree;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Application class that builds the injection graph, then starts crash reporting, logging, font
 * overrides and background jobs.
 */
public class App extends DaggerApplication {

    @Inject
    public JobManager jobManager;

    @Inject
    public LogFileTree logFileTree;

    @Deprecated
    public static Context appContext;

    @Deprecated
    public static SharedPreferences sharedPrefs;
    @Deprecated
    public static ArrayList<Country> countries = null;

    @Deprecated
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized SharedPreferences getSharedPrefs() {
        return sharedPrefs;
    }

    @Deprecated
    public static List<Country> getCountries() {
        return countries;
    }

    @Deprecated
    public static void setCountries(ArrayList<Country> mCountries) {
        App.countries = mCountries;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerApplicationComponent.builder()
                .setApplication(this)
                .setDatabaseModule(new DatabaseModule(this))
                .setRestApiModule(new RestApiModule(System.getProperty("brewsurvey.api.url", "https://api.sample-app.example")))
                .setCountryCodeModule(new CountryCodeModule(this))
                .build();
    }

    /**
     * Needs jobManager and logFileTree to be injected already, so onCreate calls this only after
     * super.onCreate(). Crash reporting starts first so that failures in the later steps are
     * reported.
     */
    public final void initServices() {
        initCrashLytics();
        //For logging Library to initialize
        Timber.plant(new ReleaseLoggingTree());
        Bamboo.plant(logFileTree);
        Bamboo.setAppName("BrewSurvey");

        //For TypeFace Library
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/RobotoSlab-Regular.ttf");

        //Schedule App Update
        jobManager.addJobInBackground(new AppUpdateJob());

        //Schedule Get Country iso Code
        if (!PrefsHelper.hasCountryIsoCode()) {
            // The country lookup is queued only while no ISO code is stored.
            jobManager.addJobInBackground(new CountryCodeInfoJob());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set before initServices so that anything it starts can use
        // getAppContext() and getSharedPrefs().
        appContext = this;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        initServices();
    }

    private void initCrashLytics() {

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The crash user id is the device's ANDROID_ID, so reports are grouped per device.
        crashlytics.setUserId(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
        crashlytics.setCrashlyticsCollectionEnabled(true);
    }
}

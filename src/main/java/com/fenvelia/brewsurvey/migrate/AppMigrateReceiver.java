/*
 * Runs post-upgrade work when a broadcast with a non-empty action arrives. It queues a country
 * code job, applies any onboarding state left by the older app, and, for a signed-in account,
 * requests a Firebase token and refreshes the user details. The token and details calls are
 * asynchronous, so onReceive returns before they finish. A received token is saved and then
 * followed by a device-info sync.
 */
package com.fenvelia.brewsurvey.migrate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.rest.response.UserDetails;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.CountryCodeInfoJob;

import javax.inject.Inject;

import dagger.android.DaggerBroadcastReceiver;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class AppMigrateReceiver extends DaggerBroadcastReceiver {
    @Inject
    public AccountManager accountManager;

    @Inject
    public AppMigrationManager appMigrationManager;

    @Inject
    public JobManager jobManager;

    /**
     * Called from the token task's success listener; without an executor, Play Services runs that
     * listener on the main thread. The token is saved before the device sync starts.
     */
    private void onFirebaseTokenReceived(String token) {
        Timber.d("Debug - App migration: received firebase token");
        accountManager.saveFcmToken(token);
        registerDevice();
    }

    public final void runMigration() {
        appMigrationManager.migrate();
    }

    /**
     * Does nothing when signed out. Subscribing on Schedulers.io moves the fetch off the
     * broadcast's main thread, and the result is only logged.
     */
    public final void fetchUserDetails() {
        if (!accountManager.isSignedIn()) {
            return;
        }

        accountManager.fetchUserDetails()
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<UserDetails>() {
                    @Override
                    public void onNext(UserDetails userDetails) {
                        Timber.d("Debug - App migration: user profile done");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error in App migration");
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Starts the device-info sync on the io scheduler and returns at once; success and failure are
     * only logged.
     */
    public final void registerDevice() {
        accountManager.syncDeviceInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Timber.d("Debug - App migration: device info done");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "App migration: device registration error");
                    }
                });
    }

    /**
     * An early return when signed out means no token is requested, and so no device sync is
     * started either.
     */
    public final void requestFirebaseToken() {
        if (!accountManager.isSignedIn()) {
            return;
        }

        Timber.d("Debug - App migration: trying for token");

        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(this::onFirebaseTokenReceived);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This must run first: DaggerBroadcastReceiver's onReceive performs the field injection,
        // so the injected fields are null before this call.
        super.onReceive(context, intent);

        // TextUtils.isEmpty also treats a null action as empty, so such intents stop here, after
        // injection but before any work.
        if(TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        jobManager.addJobInBackground(new CountryCodeInfoJob());

        // The migration runs synchronously before the asynchronous calls, so the onboarding state
        // is already applied when onReceive returns.
        runMigration();
        requestFirebaseToken();
        fetchUserDetails();
    }
}

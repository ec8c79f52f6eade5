/*
 * Supplies app-update data through the UpdateDataSource contract in two ways: ask the REST service
 * and cache the reply with AppUpdateDao, or read only the cached row. A successful remote fetch
 * ends in a cache read, so both paths hand back what the local store holds. A separate daily gate
 * keeps a timestamp in SharedPreferences that clearUpdate writes and hasUpdate compares with
 * today.
 */
package com.fenvelia.brewsurvey.database.repository;

import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.fenvelia.brewsurvey.database.dao.AppUpdateDao;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.rest.RestApi;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import timber.log.Timber;

public class UpdateRepository implements UpdateDataSource {

    public final AppUpdateDao appUpdateDao;

    public final RestApi restApi;

    public final SharedPreferences sharedPreferences;

    public UpdateRepository(AppUpdateDao appUpdateDao,
            RestApi restApi,
            SharedPreferences sharedPreferences) {
        this.appUpdateDao = appUpdateDao;
        this.restApi = restApi;
        this.sharedPreferences = sharedPreferences;
    }


    @Override
    public Maybe<AppUpdate> getAppUpdate(boolean forceRemote) {
        // True takes the network path; false returns only what is already stored and sends no
        // request.
        if (forceRemote)
            return fetchRemoteUpdate();
        else
            return getCachedUpdate();
    }

    // Asks the server, stores the answer, then reads the update back from the local store
    public final Maybe<AppUpdate> fetchRemoteUpdate() {
        // If the request emits nothing or fails, the insert and the cache read are skipped, so the
        // result is empty or carries the error.
        return restApi.checkAppUpdate("5.0.0", "Android")
                .doOnSuccess(appUpdateDao::insert)
                .flatMap(appUpdate -> fallbackToCache(appUpdate));
    }


    private AppUpdate queryCachedUpdate() throws Exception {
        return appUpdateDao.findLatestAfterVersion("5.0.0");
    }

    public final Maybe<AppUpdate> getCachedUpdate() {
        // fromCallable defers the DAO query until subscription, and a null row makes the Maybe
        // complete empty instead of emitting.
        return Maybe.fromCallable(this::queryCachedUpdate);
    }

    private MaybeSource fallbackToCache(AppUpdate update) throws Exception {
        // The fetched value is ignored: delegating with false re-reads the store after the insert,
        // so the caller gets whichever row the DAO query selects.
        return getAppUpdate(false);
    }

    // True unless a check was already recorded today
    @Override
    public boolean hasUpdate() {
        // -1 stands for a key that was never written, so on a first run this reports true.
        long lastShown = sharedPreferences.getLong("last.update.checked.at", -1);
        return lastShown == -1 || !isCheckedToday(lastShown);
    }

    public final boolean isCheckedToday(long time) {
        return DateUtils.isToday(time);
    }

    @Override
    public void clearUpdate() {
        Timber.d("Debug - updateLater time");
        // Storing the current time makes hasUpdate return false until the device's local date
        // changes.
        sharedPreferences.edit().putLong("last.update.checked.at", System.currentTimeMillis()).apply();
    }
}

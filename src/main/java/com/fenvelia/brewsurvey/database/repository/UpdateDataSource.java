package com.fenvelia.brewsurvey.database.repository;

import com.fenvelia.brewsurvey.database.entity.AppUpdate;

import io.reactivex.Maybe;

/**
 * getAppUpdate returns a Maybe, so callers must handle completion with no AppUpdate.
 */
public interface UpdateDataSource {

    /**
     * Available update information.
     *
     * @return A stream emitting the {@link AppUpdate} data
     */
    Maybe<AppUpdate> getAppUpdate(boolean forceUpdate);

    /**
     * Information as to whether there are available updates.
     */
    boolean hasUpdate();

    void clearUpdate();
}

/*
 * Declares app-update storage: the inherited inserts plus a lookup of the newest update after a
 * version.
 */
package com.fenvelia.brewsurvey.database.dao;

import com.fenvelia.brewsurvey.database.entity.AppUpdate;

public abstract class AppUpdateDao extends BaseDao<AppUpdate> {
    public abstract AppUpdate findLatestAfterVersion(String appVersion);
}

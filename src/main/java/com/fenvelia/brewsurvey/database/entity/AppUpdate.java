/*
 * Holds one app-update notice: whether the update is forced, whether a message is shown, a
 * timestamp, the message text and an app version string. It can be built through the constructor
 * or the static from factory, which passes the same six values through unchanged. equals compares
 * all six fields, treating two null strings as equal. sanitizedMessage gives callers a non-null
 * message to display.
 */
package com.fenvelia.brewsurvey.database.entity;

import com.fenvelia.brewsurvey.utils.StringUtils;

public class AppUpdate {
    /**
     * Column name constants for the six stored fields.
     */
    public interface Columns {
        String ID = "id";
        String FORCE_UPDATE = "force_update";
        String SHOW_MESSAGE = "show_message";
        String TIME_STAMP = "time_stamp";
        String MESSAGE = "message";
        String APP_VERSION = "app_version";
    }

    private long id;
    private boolean forceUpdate;
    private boolean showMessage;
    private long timeStamp;
    private String message;
    private String appVersion;

    public AppUpdate(long id, boolean forceUpdate, boolean showMessage, long timeStamp, String message, String appVersion) {
        this.id = id;
        this.forceUpdate = forceUpdate;
        this.showMessage = showMessage;
        this.timeStamp = timeStamp;
        this.message = message;
        this.appVersion = appVersion;
    }

    /**
     * Same result as calling the constructor with these arguments in the same order.
     */
    public static AppUpdate from(final long id, final boolean forceUpdate, final boolean showMessage, final long timeStamp, final String message, final String appVersion) {
        return new AppUpdate(id, forceUpdate, showMessage, timeStamp, message, appVersion);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppUpdate)) return false;

        AppUpdate appUpdate = (AppUpdate) o;

        if (getId() != appUpdate.getId()) return false;
        if (isForceUpdate() != appUpdate.isForceUpdate()) return false;
        if (isShowMessage() != appUpdate.isShowMessage()) return false;
        if (getTimeStamp() != appUpdate.getTimeStamp()) return false;
        // Null-safe string comparison: both null counts as equal, one null as different.
        if (getMessage() != null ? !getMessage().equals(appUpdate.getMessage()) : appUpdate.getMessage() != null)
            return false;
        return getAppVersion() != null ? getAppVersion().equals(appUpdate.getAppVersion()) : appUpdate.getAppVersion() == null;

    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isShowMessage() {
        return showMessage;
    }

    /**
     * Returns the empty string whenever StringUtils.isEmpty reports the message as empty,
     * otherwise the message itself.
     */
    public String sanitizedMessage() {
        return StringUtils.isEmpty(getMessage()) ? "" : getMessage();
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}

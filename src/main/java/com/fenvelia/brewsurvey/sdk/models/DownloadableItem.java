/*
 * Mutable record for one download linked to a survey: its status, numeric download id, current
 * percent, the last percent that was reported, and the local path of the wallpaper file. It has
 * only getters and setters with no checks, so callers must keep the values consistent.
 */
package com.fenvelia.brewsurvey.sdk.models;

import com.fenvelia.brewsurvey.sdk.enums.DownloadStatus;

public class DownloadableItem {

    /**
     * Null until setDownloadStatus is called, while percent, id and survey id start at 0.
     */
    private DownloadStatus downloadStatus ;

    private int downloadPercent ;

    private long downloadId ;

    /**
     * Starts at -1, below any percent from 0 up, so it differs from the first real percent
     * compared against it.
     */
    private long lastEmittedDownloadPercent = -1L;

    private String localWallpaperPath ;

    private int surveyId;

    public long getDownloadId() {
        return downloadId;
    }

    public int getDownloadPercent() {
        return downloadPercent;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public long getLastEmittedDownloadPercent() {
        return lastEmittedDownloadPercent;
    }

    public String getLocalWallpaperPath() {
        return localWallpaperPath;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadPercent(int downloadPercent) {
        this.downloadPercent = downloadPercent;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setLastEmittedDownloadPercent(long lastEmittedDownloadPercent) {
        this.lastEmittedDownloadPercent = lastEmittedDownloadPercent;
    }

    public void setLocalWallpaperPath(String localWallpaperPath) {
        this.localWallpaperPath = localWallpaperPath;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }
}

/*
 * Plain holder for one progress update of a download: percent, local asset path, status as a raw
 * int and download id, with unchecked getters and setters.
 */
package com.fenvelia.brewsurvey.sdk.models;

public class DownloadingResult {

    private int percent;
    private String localAssetsPath;
    /**
     * A plain int, unlike the DownloadStatus enum that DownloadableItem uses.
     */
    private int downloadStatus;
    private long downloadId;

    public long getDownloadId() {
        return downloadId;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getLocalAssetPath() {
        return localAssetsPath;
    }

    public int getPercent() {
        return percent;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setLocalAssetPath(String localAssetsPath) {
        this.localAssetsPath = localAssetsPath;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}

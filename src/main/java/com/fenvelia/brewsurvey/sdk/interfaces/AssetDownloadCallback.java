/*
 * Callback for download stages: enqueued, started with its item, failed, and wallpaper download
 * complete.
 */
package com.fenvelia.brewsurvey.sdk.interfaces;

import com.fenvelia.brewsurvey.sdk.models.DownloadableItem;

public interface AssetDownloadCallback {
    void onDownloadEnqueued();
    void onDownloadStarted(DownloadableItem downloadableItem);
    void onDownloadFailed();
    void onWallpaperDownloadComplete();
}

/*
 * Single-method callback that receives an updated DownloadableItem.
 */
package com.fenvelia.brewsurvey.sdk.interfaces;

import com.fenvelia.brewsurvey.sdk.models.DownloadableItem;

public interface AssetDownloadProgressCallback {
    void updateDownloadableItem(DownloadableItem downloadableItem);
}

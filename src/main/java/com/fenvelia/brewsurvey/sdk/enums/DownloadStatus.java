package com.fenvelia.brewsurvey.sdk.enums;

/**
 * State of a download, the same states attachments go through (AttachmentDownloadStatus).
 */
public enum DownloadStatus {
	PENDING,
	IN_PROGRESS,
	DONE
}

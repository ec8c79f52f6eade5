/*
 * Declares attachment storage: the inherited inserts, an update of the download status alone or
 * together with the local file path for one id, and a lookup of all attachments in a given status.
 */
package com.fenvelia.brewsurvey.database.dao;

import com.fenvelia.brewsurvey.database.entity.Attachment;
import com.fenvelia.brewsurvey.database.entity.constant.AttachmentDownloadStatus;

import java.util.List;

public abstract class AttachmentDao extends BaseDao<Attachment> {

    public abstract long updateDownloadStatus(@AttachmentDownloadStatus String status, long id);

    public abstract long updateLocalPathAndStatus(String localPath, @AttachmentDownloadStatus String status, long id);

    public abstract List<Attachment> findByDownloadStatus(@AttachmentDownloadStatus String status);
}

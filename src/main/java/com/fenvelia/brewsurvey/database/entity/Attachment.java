/*
 * Describes a downloadable attachment: its id, source url, local path, content type, extension and
 * a download status. The status string is annotated with AttachmentDownloadStatus on the field,
 * getter and setter. isDownloadPending treats every status other than "done" as pending, and
 * toString prints all six fields.
 */
package com.fenvelia.brewsurvey.database.entity;

import com.fenvelia.brewsurvey.database.entity.constant.AttachmentDownloadStatus;

public class Attachment {
    public interface Columns {
        String ID = "id";
        String URL = "url";
        String LOCAL_PATH = "local_path";
        String CONTENT_TYPE = "content_type";
        String EXTENSION = "extension";
        String DOWNLOAD_STATUS = "download_status";
    }

    private long id;
    private String url;
    private String localPath;
    private String contentType;
    private String extension;

    /**
     * Annotated with AttachmentDownloadStatus so the status is tagged the same way on the field,
     * getter and setter.
     */
    @AttachmentDownloadStatus
    private String downloadStatus;

    public Attachment() {
        // Empty constructor
    }

    public String getContentType() {
        return contentType;
    }

    @AttachmentDownloadStatus
    public String getDownloadStatus() {
        return downloadStatus;
    }

    public String getExtension() {
        return extension;
    }

    public long getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Calling equals on the "done" literal avoids a NullPointerException, so a null status counts
     * as pending; only exactly "done" returns false.
     */
    public boolean isDownloadPending() {
        return !"done".equals(downloadStatus);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDownloadStatus(@AttachmentDownloadStatus String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints every field, including null ones, which appear as null inside the quotes.
     */
    @Override
    public String toString() {
        return "Attachment{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", localPath='" + localPath + '\'' +
                ", contentType='" + contentType + '\'' +
                ", extension='" + extension + '\'' +
                ", downloadStatus='" + downloadStatus + '\'' +
                '}';
    }
}

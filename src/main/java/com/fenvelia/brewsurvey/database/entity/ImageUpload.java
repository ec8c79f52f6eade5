/*
 * Tracks one image upload tied to a feedback answer through feedbackAnswerId: a uuid, a url, a
 * status string and a numeric status code. Instances are built through the static from or the
 * constructor, which take the same arguments. Neither sets id, so it stays 0 until setId. equals
 * and hashCode use the same five fields and both leave out feedbackAnswerId. In Columns the url is
 * stored under the column name "presigned_url".
 */
package com.fenvelia.brewsurvey.database.entity;

import com.fenvelia.brewsurvey.database.entity.constant.ImageUploadStatus;

public class ImageUpload {
    /**
     * Unlike the long ids in the other entities, this id is an int, which is what lets hashCode
     * start from it directly.
     */
    private int id;
    private String uuid;
    private String url;
    private String uploadStatus;
    private int statusCode;
    private long feedbackAnswerId;

    /**
     * Static factory that only forwards its arguments to the constructor.
     */
    public static ImageUpload from(String uuid, String url, @ImageUploadStatus String
            uploadStatus, int statusCode, long feedbackAnswerId) {
        return new ImageUpload(uuid, url, uploadStatus, statusCode, feedbackAnswerId);
    }

    public ImageUpload(String uuid, String url, @ImageUploadStatus String
            uploadStatus, int statusCode, long feedbackAnswerId) {
        this.uuid = uuid;
        this.url = url;
        this.uploadStatus = uploadStatus;
        this.statusCode = statusCode;
        this.feedbackAnswerId = feedbackAnswerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @ImageUploadStatus
    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(@ImageUploadStatus String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public long getFeedbackAnswerId() {
        return feedbackAnswerId;
    }

    public void setFeedbackAnswerId(long feedbackAnswerId) {
        this.feedbackAnswerId = feedbackAnswerId;
    }

    /**
     * feedbackAnswerId is not compared, so two uploads with the same id, uuid, url, status and
     * code are equal even when they point at different answers.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageUpload)) return false;

        ImageUpload that = (ImageUpload) o;

        if (getId() != that.getId()) return false;
        if (getStatusCode() != that.getStatusCode()) return false;
        if (getUuid() != null ? !getUuid().equals(that.getUuid()) : that.getUuid() != null)
            return false;
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null)
            return false;
        return getUploadStatus() != null ? getUploadStatus().equals(that.getUploadStatus()) : that.getUploadStatus() == null;
    }

    /**
     * Folds the same five fields that equals compares, so equal uploads always hash alike. Null
     * strings add 0. Example with id 1, all strings null and status code 200: 1 → 31 → 961 → 29791
     * → 29791*31+200 = 923721.
     */
    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + (getUuid() != null ? getUuid().hashCode() : 0);
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getUploadStatus() != null ? getUploadStatus().hashCode() : 0);
        result = 31 * result + getStatusCode();
        return result;
    }

    @Override
    public String toString() {
        return "ImageUpload{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", url='" + url + '\'' +
                ", uploadStatus='" + uploadStatus + '\'' +
                ", statusCode=" + statusCode +
                ", feedbackAnswerId=" + feedbackAnswerId +
                '}';
    }

    public interface Columns {
        String ID = "id";
        String UUID = "uuid";
        /**
         * The url field is stored under this column.
         */
        String PRE_SIGNED_URL = "presigned_url";
        String UPLOAD_STATUS = "upload_status";
        String STATUS_CODE = "status_code";
        String FEEDBACK_ANSWER_ID = "feedback_answer_id";
    }
}

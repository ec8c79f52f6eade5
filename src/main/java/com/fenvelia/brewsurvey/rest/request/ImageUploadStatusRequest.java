/*
 * A mutable record of one image's upload result: an id, a status string and an integer error code,
 * each with a getter and a setter.
 */
package com.fenvelia.brewsurvey.rest.request;

public class ImageUploadStatusRequest {

    private String imageUid;
    private String uploadStatus;
    private int uploadErrorCode;

    /**
     * The constructor sets all three fields at once. The setters below can change any of them
     * later without affecting the others.
     */
    public ImageUploadStatusRequest(String aImageUid, String aUploadStatus, int aUploadErrorCode) {
        imageUid = aImageUid;
        uploadStatus = aUploadStatus;
        uploadErrorCode = aUploadErrorCode;
    }

    public String getImageUid() {
        return imageUid;
    }

    public int getUploadErrorCode() {
        return uploadErrorCode;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setImageUid(String imageUid) {
        this.imageUid = imageUid;
    }

    public void setUploadErrorCode(int uploadErrorCode) {
        this.uploadErrorCode = uploadErrorCode;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}

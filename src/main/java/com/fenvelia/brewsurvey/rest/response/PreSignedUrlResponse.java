package com.fenvelia.brewsurvey.rest.response;

/**
 * One upload URL from the server, for the image with the given uid.
 */
public class PreSignedUrlResponse {

    private String uid;

    private String url;

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PreSignedUrlResponse{" +
                "uid='" + uid + '\'' +
                '}';
    }
}

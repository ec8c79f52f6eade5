/*
 * Wraps a list of PreSignedUrlResponse items; the field starts as an empty ArrayList, so the
 * getter returns an empty list until something replaces it.
 */
package com.fenvelia.brewsurvey.rest.response;

import java.util.ArrayList;
import java.util.List;

public class PreSignedUrlListResponse {

    private List<PreSignedUrlResponse> presignedUrls = new ArrayList<>();

    public List<PreSignedUrlResponse> getPresignedUrls() {
        return presignedUrls;
    }

    public void setPresignedUrls(List<PreSignedUrlResponse> presignedUrls) {
        this.presignedUrls = presignedUrls;
    }
}

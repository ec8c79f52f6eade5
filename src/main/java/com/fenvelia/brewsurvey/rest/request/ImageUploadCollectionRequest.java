/*
 * Wraps a list of image upload statuses. The constructor stores the caller's list itself in place
 * of the initial empty one.
 */
package com.fenvelia.brewsurvey.rest.request;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadCollectionRequest {
    private List<ImageUploadStatusRequest> imageData = new ArrayList<>();

    public ImageUploadCollectionRequest(List<ImageUploadStatusRequest> aImageData) {
        imageData = aImageData;
    }
}

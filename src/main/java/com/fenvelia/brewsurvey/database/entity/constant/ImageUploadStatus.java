/*
 * String values for an image upload's state; FeedbackRepository gives each upload row it creates
 * for an image answer the IN_SURVEY status.
 */
package com.fenvelia.brewsurvey.database.entity.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ImageUploadStatus {
    String IN_SURVEY = "in_survey";

    String PENDING = "pending";

    /**
     * The stored value is not the constant's name in lowercase, so compare against the constant
     * rather than a literal built from the name.
     */
    String UPLOAD_FAILED = "s3_upload_failed";

    String UPLOAD_DONE = "success";

    String STATUS_UPLOAD_FAILED = "status_upload_failed";

    String PRESIGNED_AVAILABLE = "presigned_available";

    String PRESIGNED_EXPIRED = "presigned_expired";
}

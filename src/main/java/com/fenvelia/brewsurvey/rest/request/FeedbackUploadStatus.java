package com.fenvelia.brewsurvey.rest.request;

import androidx.annotation.Keep;

import com.fenvelia.brewsurvey.rest.PreSignedUrls;

/**
 * This DTO is responsible for holding s3FilePath, surveyIds array and count of feedbacks.
 */

@Keep
public class FeedbackUploadStatus {

    /**
     * All three fields are final and set only here. The surveyIds array is kept by reference, so
     * later changes by the caller are visible.
     */
    public FeedbackUploadStatus(PreSignedUrls s3FilePath, Long[] surveyIds, int feedbackCount){
        this.s3FilePath = s3FilePath;
        this.surveyIds = surveyIds;
        this.feedbackCount = feedbackCount;
    }

    private final PreSignedUrls s3FilePath;
    private final Long[] surveyIds;
    private final int feedbackCount;
}

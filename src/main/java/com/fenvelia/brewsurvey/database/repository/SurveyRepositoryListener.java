/*
 * Callback that SurveyRepository fires after download jobs run: firstLoad is false after an
 * AttachmentDownloadJob and true after a TrailExpiredJob.
 */
package com.fenvelia.brewsurvey.database.repository;

public interface SurveyRepositoryListener {

    void onUpdate(boolean firstLoad);
}

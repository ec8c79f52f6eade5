/*
 * Receives synced CompositeSurvey lists through onSyncSurveys and failures through onError.
 */
package com.fenvelia.brewsurvey.sdk.interfaces;

import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;

import java.util.List;

public interface SurveyListCallback {

    void onSyncSurveys(List<CompositeSurvey> surveyList);

    void onError(Throwable error);
}

/*
 * Contract for loading surveys from the server into local storage, reading them back with theme
 * and questions, and telling listeners of updates; SurveyRepository implements it.
 */
package com.fenvelia.brewsurvey.database.repository;

import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface SurveyDataSource {

    /**
     * SurveyRepository treats this flag as reload, which gates theme paths and the image download
     * job.
     */
    Flowable<List<Survey>> observeSurveys(boolean refresh);

    Flowable<List<CompositeSurvey>> observeCompositeSurveys(boolean reload);

    void addListener(SurveyRepositoryListener listener);

    void clearSurveys();

    Single<CompositeSurvey> getCompositeSurvey(long surveyId);

    void updateLastUsed(long surveyId, long lastUsed);
}

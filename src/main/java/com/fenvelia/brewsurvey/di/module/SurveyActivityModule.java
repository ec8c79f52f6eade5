/*
 * Builds the survey screen presenter from the view, the survey and feedback data sources and the
 * birbit JobManager. It provides the concrete SurveyActivityPresenter type rather than a contract
 * interface, so injection sites must ask for that class.
 */
package com.fenvelia.brewsurvey.di.module;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.database.repository.FeedbackDataSource;
import com.fenvelia.brewsurvey.database.repository.SurveyDataSource;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivityContract;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivityPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SurveyActivityModule {

    @Provides
    public static SurveyActivityPresenter provideSurveyActivityPresenter(SurveyActivityContract.View view,
                                                        SurveyDataSource surveyDataSource,
                                                        FeedbackDataSource feedbackDataSource,
                                                        JobManager jobManager){
        return new SurveyActivityPresenter(view, surveyDataSource, feedbackDataSource, jobManager);
    }
}

package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link SurveyListActivity}
 */
public interface ActivityBindingModule_OnSurveyListActivityInjector$SurveyListActivitySubcomponent
        extends AndroidInjector<SurveyListActivity> {

    /**
     * Builds the injector for SurveyListActivity, one for each activity instance injected.
     */
    interface Factory extends AndroidInjector.Factory<SurveyListActivity> {

    }

}

package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link SurveyActivity}
 */
public interface ActivityBindingModule_OnSurveyActivityInjector$SurveyActivitySubcomponent
        extends AndroidInjector<SurveyActivity> {

    /**
     * Dagger uses this factory to build a new injector for each SurveyActivity.
     */
    interface Factory extends AndroidInjector.Factory<SurveyActivity> {

    }

}

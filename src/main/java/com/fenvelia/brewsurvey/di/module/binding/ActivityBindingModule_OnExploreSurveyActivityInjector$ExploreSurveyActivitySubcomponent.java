package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link ExploreSurveyActivity}
 */
public interface ActivityBindingModule_OnExploreSurveyActivityInjector$ExploreSurveyActivitySubcomponent
        extends AndroidInjector<ExploreSurveyActivity> {

    /**
     * Builds the injector for ExploreSurveyActivity; the type argument must match the activity
     * being bound.
     */
    interface Factory extends AndroidInjector.Factory<ExploreSurveyActivity> {

    }

}

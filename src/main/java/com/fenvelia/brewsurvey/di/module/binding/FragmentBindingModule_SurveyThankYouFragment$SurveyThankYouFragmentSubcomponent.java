package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.survey.SurveyThankYouFragment;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link SurveyThankYouFragment} to specific component
 */
public interface FragmentBindingModule_SurveyThankYouFragment$SurveyThankYouFragmentSubcomponent
        extends AndroidInjector<SurveyThankYouFragment> {

    /**
     * Dagger calls this to build the injector for each SurveyThankYouFragment it injects.
     */
    interface Factory extends AndroidInjector.Factory<SurveyThankYouFragment> {}

}

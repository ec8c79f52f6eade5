package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.survey.SurveyWelcomeFragment;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link SurveyWelcomeFragment} to specific component
 */
public interface FragmentBindingModule_SurveyWelcomeFragment$SurveyWelcomeFragmentSubcomponent
        extends AndroidInjector<SurveyWelcomeFragment> {

    /**
     * Creates the injector for SurveyWelcomeFragment, one per fragment instance injected.
     */
    interface Factory extends AndroidInjector.Factory<SurveyWelcomeFragment> {}

}

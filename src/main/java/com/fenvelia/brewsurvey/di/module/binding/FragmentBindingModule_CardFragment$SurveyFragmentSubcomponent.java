package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.survey.SurveyFragment;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link SurveyFragment} to specific component
 */
public interface FragmentBindingModule_CardFragment$SurveyFragmentSubcomponent
        extends AndroidInjector<SurveyFragment> {

    /**
     * Builds the injector for SurveyFragment, whatever name the enclosing interface carries.
     */
    interface Factory extends AndroidInjector.Factory<SurveyFragment> {}

}

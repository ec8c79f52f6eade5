package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.settings.FeedbackFragment;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link FeedbackFragment} to specific component
 */
public interface FragmentBindingModule_FeedbackFragment$FeedbackFragmentSubcomponent
        extends AndroidInjector<FeedbackFragment> {

    /**
     * Creates the injector that fills FeedbackFragment's injected fields.
     */
    interface Factory extends AndroidInjector.Factory<FeedbackFragment> {}

}

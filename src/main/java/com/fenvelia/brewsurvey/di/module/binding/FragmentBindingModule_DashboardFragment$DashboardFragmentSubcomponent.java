package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.onboarding.DashboardFragment;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link DashboardFragment} to specific component
 */
public interface FragmentBindingModule_DashboardFragment$DashboardFragmentSubcomponent
        extends AndroidInjector<DashboardFragment> {

    /**
     * Dagger calls this factory to create the injector for each DashboardFragment.
     */
    interface Factory extends AndroidInjector.Factory<DashboardFragment> {}

}

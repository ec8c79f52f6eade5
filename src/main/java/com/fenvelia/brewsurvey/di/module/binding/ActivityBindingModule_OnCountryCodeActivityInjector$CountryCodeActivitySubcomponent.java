package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.countrycode.CountryCodeActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link CountryCodeActivity}
 */
public interface ActivityBindingModule_OnCountryCodeActivityInjector$CountryCodeActivitySubcomponent
        extends AndroidInjector<CountryCodeActivity> {

    /**
     * Builds the injector for CountryCodeActivity; the type argument must stay CountryCodeActivity
     * to match this binding.
     */
    interface Factory extends AndroidInjector.Factory<CountryCodeActivity> {

    }

}

/*
 * Registers the injector factory for CountryCodeActivity under its class in Dagger's map of
 * injector factories. dagger-android uses that entry to build a subcomponent per injected
 * activity; since it installs no modules, only the parent component's bindings are available.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.countrycode.CountryCodeActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnCountryCodeActivityInjector.CountryCodeActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnCountryCodeActivityInjector {
  private ActivityBindingModule_OnCountryCodeActivityInjector() {}

  /**
   * Binding the subcomponent's factory into the map is what connects CountryCodeActivity to its
   * injector; removing this entry makes its injection fail.
   */
  @Binds
  @IntoMap
  @ClassKey(CountryCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CountryCodeActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link CountryCodeActivity}
 */
@Subcomponent
public interface CountryCodeActivitySubcomponent
        extends AndroidInjector<CountryCodeActivity> {

    /**
     * Builds the injector for CountryCodeActivity; the type argument must stay CountryCodeActivity
     * to match this binding.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CountryCodeActivity> {

    }

}
}

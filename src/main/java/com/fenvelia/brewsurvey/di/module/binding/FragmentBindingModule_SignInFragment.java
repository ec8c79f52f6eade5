/*
 * Registers SignInFragment with dagger.android. The nested subcomponent's factory is bound into
 * the map of injector factories under SignInFragment.class, so injecting a SignInFragment builds
 * that subcomponent and fills the fragment's fields. The subcomponent adds OnBoardingModule's
 * bindings to those of its parent.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.onboarding.signin.SignInFragment;
import com.fenvelia.brewsurvey.di.module.OnBoardingModule;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what lets Dagger supply its Factory to the binding below.
 */
@Module(subcomponents = FragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.class)
public abstract class FragmentBindingModule_SignInFragment {
  private FragmentBindingModule_SignInFragment() {}

  /**
   * A second map entry under the same class key fails Dagger's graph check.
   */
  @Binds
  @IntoMap
  @ClassKey(SignInFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignInFragmentSubcomponent.Factory builder);

/**
 *
 * Binds {@link SignInFragment} to specific component
 */
@Subcomponent(modules = OnBoardingModule.class)
public interface SignInFragmentSubcomponent
        extends AndroidInjector<SignInFragment> {

    /**
     * Creates the injector that fills SignInFragment's injected fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignInFragment> {}

}
}

/*
 * Registers the injector factory for SignUpActivity in Dagger's class-keyed map. Each injection
 * builds a new subcomponent that installs OnBoardingModule, the same module OnBoardActivity's
 * subcomponent installs, so both activities share that module's bindings while other activities do
 * not get them.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpActivity;
import com.fenvelia.brewsurvey.di.module.OnBoardingModule;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnSignUpActivityInjector.SignUpActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnSignUpActivityInjector {
  private ActivityBindingModule_OnSignUpActivityInjector() {}

  /**
   * The map entry is keyed by SignUpActivity's class; without this binding the activity's
   * injection finds no factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link SignUpActivity}
 */
@Subcomponent(modules = OnBoardingModule.class)
public interface SignUpActivitySubcomponent
        extends AndroidInjector<SignUpActivity> {

    /**
     * Creates the injector that fills SignUpActivity's injected fields when the activity is
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpActivity> {

    }

}
}

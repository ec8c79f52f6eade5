/*
 * Registers the injector factory for OnBoardActivity in Dagger's class-keyed map. On injection,
 * dagger-android finds the factory by the activity's runtime class and builds a new subcomponent
 * that installs OnBoardingModule, so that module's bindings reach only this activity and any other
 * subcomponent that installs it.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.di.module.OnBoardingModule;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnBoardActivityInjector.OnBoardActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnBoardActivityInjector {
  private ActivityBindingModule_OnBoardActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(OnBoardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnBoardActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link OnBoardActivity}
 */
@Subcomponent(modules = OnBoardingModule.class)
public interface OnBoardActivitySubcomponent
        extends AndroidInjector<OnBoardActivity> {

    /**
     * Builds the injector that fills OnBoardActivity's injected fields, one per activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardActivity> {

    }

}
}

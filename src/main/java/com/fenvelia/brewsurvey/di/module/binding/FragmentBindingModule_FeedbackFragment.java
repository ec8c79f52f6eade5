/*
 * Registers FeedbackFragment's injector factory under its class in Dagger's map. dagger-android
 * uses this entry to create a subcomponent for each injected FeedbackFragment; with no modules
 * installed, all of its injected fields must be bound in the parent component.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.settings.FeedbackFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_FeedbackFragment.FeedbackFragmentSubcomponent.class)
public abstract class FragmentBindingModule_FeedbackFragment {
  private FragmentBindingModule_FeedbackFragment() {}

  /**
   * Removing this map entry leaves FeedbackFragment without an injector factory, so its injection
   * fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(FeedbackFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedbackFragmentSubcomponent.Factory builder);

/**
 *
 * Binds {@link FeedbackFragment} to specific component
 */
@Subcomponent
public interface FeedbackFragmentSubcomponent
        extends AndroidInjector<FeedbackFragment> {

    /**
     * Creates the injector that fills FeedbackFragment's injected fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedbackFragment> {}

}
}

/*
 * Registers SurveyWelcomeFragment with dagger.android. Its subcomponent factory becomes the
 * injector-factory map entry for the fragment's class, and injecting the fragment builds that
 * subcomponent. With no modules of its own, the subcomponent fills the fragment only from the
 * installing component's bindings.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.survey.SurveyWelcomeFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_SurveyWelcomeFragment.SurveyWelcomeFragmentSubcomponent.class)
public abstract class FragmentBindingModule_SurveyWelcomeFragment {
  private FragmentBindingModule_SurveyWelcomeFragment() {}

  /**
   * The class literal is the lookup key, so the entry matches SurveyWelcomeFragment itself, not a
   * subclass of it.
   */
  @Binds
  @IntoMap
  @ClassKey(SurveyWelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyWelcomeFragmentSubcomponent.Factory builder);

/**
 *
 * Binds {@link SurveyWelcomeFragment} to specific component
 */
@Subcomponent
public interface SurveyWelcomeFragmentSubcomponent
        extends AndroidInjector<SurveyWelcomeFragment> {

    /**
     * Creates the injector for SurveyWelcomeFragment, one per fragment instance injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyWelcomeFragment> {}

}
}

/*
 * Registers SurveyThankYouFragment with dagger.android. The nested subcomponent's factory is bound
 * into the injector-factory map under the fragment's class, so injecting the fragment builds that
 * subcomponent. It declares no modules, so the fragment's fields can come only from bindings of
 * the component that installs this module.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.survey.SurveyThankYouFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of whichever component installs this module.
 */
@Module(subcomponents = FragmentBindingModule_SurveyThankYouFragment.SurveyThankYouFragmentSubcomponent.class)
public abstract class FragmentBindingModule_SurveyThankYouFragment {
  private FragmentBindingModule_SurveyThankYouFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SurveyThankYouFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyThankYouFragmentSubcomponent.Factory builder);

/**
 *
 * Binds {@link SurveyThankYouFragment} to specific component
 */
@Subcomponent
public interface SurveyThankYouFragmentSubcomponent
        extends AndroidInjector<SurveyThankYouFragment> {

    /**
     * Dagger calls this to build the injector for each SurveyThankYouFragment it injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyThankYouFragment> {}

}
}

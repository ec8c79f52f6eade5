/*
 * Registers the injector factory for SurveyFragment in Dagger's class-keyed map. dagger-android
 * finds the entry by the fragment's runtime class and builds one subcomponent per injection; it
 * installs no modules, so the fragment's fields come from the parent component.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.survey.SurveyFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_CardFragment.SurveyFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CardFragment {
  private FragmentBindingModule_CardFragment() {}

  /**
   * The ClassKey, not the class or interface names, decides which fragment this entry serves, and
   * here it is SurveyFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(SurveyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyFragmentSubcomponent.Factory builder);

/**
 *
 * Binds {@link SurveyFragment} to specific component
 */
@Subcomponent
public interface SurveyFragmentSubcomponent
        extends AndroidInjector<SurveyFragment> {

    /**
     * Builds the injector for SurveyFragment, whatever name the enclosing interface carries.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyFragment> {}

}
}

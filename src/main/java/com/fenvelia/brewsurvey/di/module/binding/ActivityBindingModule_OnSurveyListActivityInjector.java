/*
 * Registers SurveyListActivity's injector factory under its class in Dagger's map of injector
 * factories. dagger-android uses this entry to build a subcomponent per injected instance; no
 * modules are installed, so the parent component supplies every binding.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnSurveyListActivityInjector.SurveyListActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnSurveyListActivityInjector {
  private ActivityBindingModule_OnSurveyListActivityInjector() {}

  /**
   * The key must match SurveyListActivity exactly, since lookup uses the runtime class of the
   * instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SurveyListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyListActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link SurveyListActivity}
 */
@Subcomponent
public interface SurveyListActivitySubcomponent
        extends AndroidInjector<SurveyListActivity> {

    /**
     * Builds the injector for SurveyListActivity, one for each activity instance injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyListActivity> {

    }

}
}

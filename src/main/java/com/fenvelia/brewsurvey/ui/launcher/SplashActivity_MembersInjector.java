/*
 * Writes the presenter straight into SplashActivity's field, so that field cannot be private.
 */
package com.fenvelia.brewsurvey.ui.launcher;

public final class SplashActivity_MembersInjector {
  public static void injectPresenter(SplashActivity instance, SplashContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

package com.fenvelia.brewsurvey.ui.launcher;

public interface SplashContract$Presenter {
  /**
   * Called from SplashActivity.onCreate after injection; decides the first screen.
   */
  void start();
}

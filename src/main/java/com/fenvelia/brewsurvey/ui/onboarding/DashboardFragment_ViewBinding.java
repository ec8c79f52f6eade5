/*
 * Finds the three dashboard buttons in the fragment's view and routes their clicks to
 * DashboardFragment's handler methods; unbind detaches the listeners and drops every reference.
 */
package com.fenvelia.brewsurvey.ui.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  public DashboardFragment target;

  public View exploreSurveyView;

  public View signInView;

  public View signUpView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and names the target method in its message.
    exploreSurveyView = Utils.findRequiredView(source, R.id.explore_survey, "method 'onExploreSurvey'");
    // A debouncing listener drops a click that follows another too quickly, so a double tap does
    // not start two activities.
    exploreSurveyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExploreSurvey();
      }
    });
    signInView = Utils.findRequiredView(source, R.id.sign_in_button, "method 'openSignIn'");
    signInView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openSignIn();
      }
    });
    signUpView = Utils.findRequiredView(source, R.id.sign_up_button, "method 'openSignUp'");
    signUpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws. Listeners are removed before the views are released, so they no
    // longer call into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    exploreSurveyView.setOnClickListener(null);
    exploreSurveyView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}

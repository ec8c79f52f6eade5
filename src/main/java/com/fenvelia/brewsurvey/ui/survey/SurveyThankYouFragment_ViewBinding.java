/*
 * Binds SurveyThankYouFragment's view fields to views found by id in the given layout and wires
 * three buttons to its click methods. The constructor looks up each required view, casts it to the
 * field's type and assigns it. It also keeps the three clickable views so their listeners can be
 * removed later. unbind reverses all of this, nulling the fragment's fields and detaching the
 * listeners, and may run only once.
 */
package com.fenvelia.brewsurvey.ui.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.fenvelia.brewsurvey.R;

public class SurveyThankYouFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  public SurveyThankYouFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  public View signUpView;

  public View exploreSurveysView;

  public View dismissSurveyView;

  public SurveyThankYouFragment_ViewBinding(final SurveyThankYouFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, and castView
    // throws if the view is not an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.register_or_login, "field 'signUpTextView' and method 'signUp'");
    target.signUpTextView = Utils.castView(view, R.id.register_or_login, "field 'signUpTextView'", AppCompatButton.class);
    signUpView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // calls signUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_surveys, "field 'exploreSurveyTextView' and method 'exploreSurvey'");
    target.exploreSurveyTextView = Utils.castView(view, R.id.explore_surveys, "field 'exploreSurveyTextView'", AppCompatButton.class);
    exploreSurveysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exploreSurvey();
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.thankYouTextView = Utils.findRequiredViewAsType(source, R.id.thank_you_text, "field 'thankYouTextView'", TextView.class);
    target.feedbackTextView = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackTextView'", TextView.class);
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.fullscreen_dialog, "field 'layoutBackground'", RelativeLayout.class);
    target.brandLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'brandLogo'", ImageView.class);
    target.exploreSurveyParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'exploreSurveyParent'", LinearLayout.class);
    // The dismiss button is both a field and a click target, so it is fetched once and cast
    // separately, like the other two buttons.
    view = Utils.findRequiredView(source, R.id.dismiss_survey, "field 'dismissSurveyButton' and method 'onDismissSurveyClick'");
    target.dismissSurveyButton = Utils.castView(view, R.id.dismiss_survey, "field 'dismissSurveyButton'", AppCompatButton.class);
    dismissSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissSurveyClick();
      }
    });
    target.dismissSurveyProgress = Utils.findRequiredViewAsType(source, R.id.dismiss_progress, "field 'dismissSurveyProgress'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    SurveyThankYouFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after unbinding.
    target.signUpTextView = null;
    target.exploreSurveyTextView = null;
    target.thankYouTextView = null;
    target.feedbackTextView = null;
    target.layoutBackground = null;
    target.brandLogo = null;
    target.exploreSurveyParent = null;
    target.dismissSurveyButton = null;
    target.dismissSurveyProgress = null;

    // Detaching the listeners stops the views from calling back into the fragment.
    signUpView.setOnClickListener(null);
    signUpView = null;
    exploreSurveysView.setOnClickListener(null);
    exploreSurveysView = null;
    dismissSurveyView.setOnClickListener(null);
    dismissSurveyView = null;
  }
}

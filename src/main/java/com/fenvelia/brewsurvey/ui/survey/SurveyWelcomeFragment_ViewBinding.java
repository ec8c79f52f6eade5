/*
 * Binds SurveyWelcomeFragment's title, description, start button and logo fields to views found by
 * id, failing if a view is missing or has the wrong type. Start-button clicks are debounced and
 * routed to startSurvey. unbind nulls those fields and removes the click listener, and throws if
 * called a second time.
 */
package com.fenvelia.brewsurvey.ui.survey;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class SurveyWelcomeFragment_ViewBinding implements Unbinder {
  public SurveyWelcomeFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  public View startButtonView;

  public SurveyWelcomeFragment_ViewBinding(final SurveyWelcomeFragment target, View source) {
    this.target = target;

    View view;
    target.surveyDescription = Utils.findRequiredViewAsType(source, R.id.survey_description, "field 'surveyDescription'", AppCompatTextView.class);
    target.surveyName = Utils.findRequiredViewAsType(source, R.id.survey_name, "field 'surveyName'", AppCompatTextView.class);
    // The start button is both a field and a click target, so it is fetched once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.start_button_text, "field 'startButton' and method 'startSurvey'");
    target.startButton = Utils.castView(view, R.id.start_button_text, "field 'startButton'", AppCompatButton.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSurvey();
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SurveyWelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surveyDescription = null;
    target.surveyName = null;
    target.startButton = null;
    target.logo = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}

/*
 * Binds the splash screen's description text and two clickable views, which call guideFlow or
 * startSurveyList through debounced listeners. Only description is stored on the activity. The
 * clickable views are held here so unbind can remove their listeners. unbind clears everything and
 * throws if called twice.
 */
package com.fenvelia.brewsurvey.ui.userguide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class UserGuideSplashActivity_ViewBinding implements Unbinder {
  public UserGuideSplashActivity target;

  public View guideFlowView;
  public View startSurveyListView;

  public UserGuideSplashActivity_ViewBinding(UserGuideSplashActivity target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // This view is bound only for its click; the text names the method in the error thrown if the
    // id is missing.
    guideFlowView = Utils.findRequiredView(source, R.id.guide_flow_click, "method 'guideFlow'");
    guideFlowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {

        target.guideFlow();
      }
    });
    startSurveyListView = Utils.findRequiredView(source, R.id.start_survey_list_click, "method 'startSurveyList'");
    startSurveyListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {

        target.startSurveyList();
      }
    });
  }

  @Override
  public void unbind() {
    UserGuideSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;

    // Removing the listeners stops a late click from calling into the activity after unbind.
    guideFlowView.setOnClickListener(null);
    guideFlowView = null;
    startSurveyListView.setOnClickListener(null);
    startSurveyListView = null;
  }
}

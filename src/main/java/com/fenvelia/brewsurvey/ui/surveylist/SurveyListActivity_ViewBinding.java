/*
 * Connects SurveyListActivity's view fields to the views of an inflated layout and wires the
 * create-survey button, implementing ButterKnife's Unbinder. The constructor looks up each view by
 * id in source, casts it and stores it on the target; unbind later clears the same fields and the
 * click listener. unbind may run only once, and the target's view fields are null before binding
 * and after unbinding.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class SurveyListActivity_ViewBinding implements Unbinder {
  public SurveyListActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the target's button field has
   * been cleared.
   */
  public View createSurveyView;

  public SurveyListActivity_ViewBinding(final SurveyListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has the wrong type, so a layout mismatch surfaces at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.sampleSurveyRecyclerView = Utils.findRequiredViewAsType(source, R.id.sample_survey_recycler, "field 'sampleSurveyRecyclerView'", RecyclerView.class);
    target.surveyErrorMsg = Utils.findRequiredViewAsType(source, R.id.survey_error_message, "field 'surveyErrorMsg'", TextView.class);
    // guideScreenParent is bound as a plain View, so no type cast is checked.
    target.guideScreenParent = Utils.findRequiredView(source, R.id.guide_screen_parent, "field 'guideScreenParent'");
    target.userSurveyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_survey_recycler, "field 'userSurveyRecyclerView'", RecyclerView.class);
    target.emptySurveyText = Utils.findRequiredViewAsType(source, R.id.no_survey_text, "field 'emptySurveyText'", TextView.class);
    // The button is looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.create_survey, "field 'createSurveyButton' and method 'createSurvey'");
    target.createSurveyButton = Utils.castView(view, R.id.create_survey, "field 'createSurveyButton'", AppCompatButton.class);
    createSurveyView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // calls createSurvey once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createSurvey();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.sampleSurveyParent = Utils.findRequiredViewAsType(source, R.id.sample_survey_parent, "field 'sampleSurveyParent'", RelativeLayout.class);
    target.userSurveyParent = Utils.findRequiredViewAsType(source, R.id.my_survey_parent, "field 'userSurveyParent'", RelativeLayout.class);
    target.sampleSurveyCount = Utils.findRequiredViewAsType(source, R.id.sample_survey_count, "field 'sampleSurveyCount'", TextView.class);
    target.userSurveyCount = Utils.findRequiredViewAsType(source, R.id.my_survey_count, "field 'userSurveyCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootLayout = null;
    target.sampleSurveyRecyclerView = null;
    target.surveyErrorMsg = null;
    target.guideScreenParent = null;
    target.userSurveyRecyclerView = null;
    target.emptySurveyText = null;
    target.createSurveyButton = null;
    target.userName = null;
    target.swipeRefreshLayout = null;
    target.sampleSurveyParent = null;
    target.userSurveyParent = null;
    target.sampleSurveyCount = null;
    target.userSurveyCount = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    createSurveyView.setOnClickListener(null);
    createSurveyView = null;
  }
}

/*
 * Connects ExploreSurveyActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's public fields, and routes clicks on the register_or_login view to
 * onFabRegisterClick. unbind reverses this by nulling those fields and removing the click
 * listener. Because target is cleared on the first unbind, a second unbind fails.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class ExploreSurveyActivity_ViewBinding implements Unbinder {
  public ExploreSurveyActivity target;

  public View registerOrLoginView;

  public ExploreSurveyActivity_ViewBinding(final ExploreSurveyActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.sampleSurveyRecyclerView = Utils.findRequiredViewAsType(source, R.id.sample_survey_recycler, "field 'sampleSurveyRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", AppCompatTextView.class);
    // The view is kept in a field so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.register_or_login, "method 'onFabRegisterClick'");
    registerOrLoginView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExploreSurveyActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.sampleSurveyRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.emptyText = null;

    registerOrLoginView.setOnClickListener(null);
    registerOrLoginView = null;
  }
}

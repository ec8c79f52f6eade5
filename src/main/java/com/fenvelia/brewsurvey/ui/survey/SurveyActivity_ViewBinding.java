/*
 * Uses ButterKnife's Utils lookups to bind three views of a SurveyActivity layout into its fields,
 * and nulls those fields again on unbind.
 */
package com.fenvelia.brewsurvey.ui.survey;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class SurveyActivity_ViewBinding implements Unbinder {
  public SurveyActivity target;

  public SurveyActivity_ViewBinding(SurveyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name appears in that error.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundImage'", ImageView.class);
    target.overLayImageView = Utils.findRequiredViewAsType(source, R.id.overlay_image, "field 'overLayImageView'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_surveys, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SurveyActivity target = this.target;
    // A second unbind throws because the first one nulls target; the local copy still lets the
    // fields be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.overLayImageView = null;
    target.swipeRefreshLayout = null;
  }
}

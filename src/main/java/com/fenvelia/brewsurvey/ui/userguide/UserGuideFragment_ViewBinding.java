/*
 * Looks up UserGuideFragment's three views in its inflated layout and assigns them to its fields.
 * It throws if any id is missing or has the wrong type. unbind clears those fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.fenvelia.brewsurvey.ui.userguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class UserGuideFragment_ViewBinding implements Unbinder {
  public UserGuideFragment target;

  public UserGuideFragment_ViewBinding(UserGuideFragment target, View source) {
    this.target = target;

    target.userGuideImageView = Utils.findRequiredViewAsType(source, R.id.user_guide_image_view, "field 'userGuideImageView'", ImageView.class);
    target.userGuideDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.user_guide_text_view, "field 'userGuideDescriptionTextView'", TextView.class);
    target.userStepTitle = Utils.findRequiredViewAsType(source, R.id.user_step_title, "field 'userStepTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what lets the check above catch a repeat call.
    this.target = null;

    target.userGuideImageView = null;
    target.userGuideDescriptionTextView = null;
    target.userStepTitle = null;
  }
}

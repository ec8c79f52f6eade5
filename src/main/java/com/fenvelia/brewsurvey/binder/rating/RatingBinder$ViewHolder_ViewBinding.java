/*
 * Connects a RatingBinder.ViewHolder to its layout: after the base binding, the constructor looks
 * up the required R.id.ratingbar view as a RatingBar and stores it in the holder. unbind clears
 * that field before handing off to the base unbind.
 */
package com.fenvelia.brewsurvey.binder.rating;

import android.view.View;
import android.widget.RatingBar;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

public class RatingBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public RatingBinder.ViewHolder target;

  public RatingBinder$ViewHolder_ViewBinding(RatingBinder.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    RatingBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbar = null;

    super.unbind();
  }
}

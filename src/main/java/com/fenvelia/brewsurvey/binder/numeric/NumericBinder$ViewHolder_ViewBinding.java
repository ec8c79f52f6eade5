/*
 * Looks up the numeric question's number field by its view id when a holder is created, after the
 * base binding has handled the shared question views, and clears that field again on unbind.
 */
package com.fenvelia.brewsurvey.binder.numeric;

import android.view.View;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

public class NumericBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public NumericBinder.ViewHolder target;

  public NumericBinder$ViewHolder_ViewBinding(NumericBinder.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberEditText'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    NumericBinder.ViewHolder target = this.target;
    // The target reference is cleared before the field, so a second unbind fails here and each
    // binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberEditText = null;

    super.unbind();
  }
}

/*
 * Connects a SingleChoiceViewHolder to its layout. After the base binding fills the shared fields,
 * it looks up the range switch view, and unbind clears that field before handing off to the base
 * unbind.
 */
package com.fenvelia.brewsurvey.binder.rangebinder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

import lib.kingja.switchbutton.SwitchMultiButton;

public class RangeBinder$SingleChoiceViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  private RangeBinder.SingleChoiceViewHolder holder;

  @UiThread
  public RangeBinder$SingleChoiceViewHolder_ViewBinding(RangeBinder.SingleChoiceViewHolder holder,
                                                        View source) {
    super(holder, source);

    this.holder = holder;

    // findRequiredViewAsType throws if the layout has no range_switch or if that view is not a
    // SwitchMultiButton.
    holder.rangeSwitch = Utils.findRequiredViewAsType(source, R.id.range_switch, "field 'rangeSwitch'", SwitchMultiButton.class);
  }

  @Override
  public void unbind() {
    RangeBinder.SingleChoiceViewHolder holder = this.holder;
    // A second unbind call fails here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.rangeSwitch = null;

    super.unbind();
  }
}

/*
 * Binds the phone question's number and country-code fields by view id when a holder is created,
 * after the base class binds the shared question views. On unbind it clears both fields before the
 * base class releases its own.
 */
package com.fenvelia.brewsurvey.binder.phone;

import android.view.View;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PhoneBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public PhoneBinder.ViewHolder target;

  public PhoneBinder$ViewHolder_ViewBinding(PhoneBinder.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberEditText'", MaterialEditText.class);
    target.countryCodeText = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeText'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    PhoneBinder.ViewHolder target = this.target;
    // Clearing the target first makes any second unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberEditText = null;
    target.countryCodeText = null;

    super.unbind();
  }
}

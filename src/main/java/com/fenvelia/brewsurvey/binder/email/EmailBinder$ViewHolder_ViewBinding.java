/*
 * Looks up the email field in an inflated layout for an EmailBinder.ViewHolder after the base
 * class binding runs, and clears that field on unbind. A second unbind throws because the target
 * is nulled on the first call.
 */
package com.fenvelia.brewsurvey.binder.email;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

public class EmailBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public EmailBinder.ViewHolder target;

  @UiThread
  public EmailBinder$ViewHolder_ViewBinding(EmailBinder.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted description when the email id is absent or not a MaterialEditText.
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'editTextEmail'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    EmailBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;

    super.unbind();
  }
}

/*
 * Binds the text question holder's description field on top of what the base question binding sets
 * up, and releases it in reverse order.
 */
package com.fenvelia.brewsurvey.binder.text;

import android.view.View;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TextBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public TextBinder.ViewHolder target;

  public TextBinder$ViewHolder_ViewBinding(TextBinder.ViewHolder target, View source) {
    // The base binding fills the inherited fields first, so they are ready before this subclass
    // looks up its own view.
    super(target, source);

    this.target = target;

    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'editTextDescription'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    TextBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDescription = null;

    // The own field is cleared first; the base binding then clears the inherited fields and runs
    // its own already-cleared check.
    super.unbind();
  }
}

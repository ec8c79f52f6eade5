/*
 * Fills a MultiChoiceNestedBinder row holder's checkbox and free-text edit text from the row view
 * by id; ButterKnife throws if either view is missing. unbind nulls both fields and throws
 * IllegalStateException when the bindings were already cleared.
 */
package com.fenvelia.brewsurvey.binder.multichoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MultiChoiceNestedBinder$ViewHolder_ViewBinding implements Unbinder {
  public MultiChoiceNestedBinder.ViewHolder holder;

  public MultiChoiceNestedBinder$ViewHolder_ViewBinding(MultiChoiceNestedBinder.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.checkBox = Utils.findRequiredViewAsType(source, R.id.question_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    holder.editText = Utils.findRequiredViewAsType(source, R.id.checkbox_other_option, "field 'editText'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    MultiChoiceNestedBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing holder first makes any later unbind fail at once.
    this.holder = null;

    holder.checkBox = null;
    holder.editText = null;
  }
}

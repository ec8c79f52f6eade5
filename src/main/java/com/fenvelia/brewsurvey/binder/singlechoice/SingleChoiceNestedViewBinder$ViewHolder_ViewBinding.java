/*
 * Finds the row's radio button and other-option text field in the given view and stores them in
 * the holder's fields, then clears those fields when unbound.
 */
package com.fenvelia.brewsurvey.binder.singlechoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SingleChoiceNestedViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public SingleChoiceNestedViewBinder.ViewHolder target;

  public SingleChoiceNestedViewBinder$ViewHolder_ViewBinding(SingleChoiceNestedViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the requested type; the
    // quoted field name appears in that error message.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.question_radiobutton, "field 'radioButton'", AppCompatRadioButton.class);
    target.otherOptionEditText = Utils.findRequiredViewAsType(source, R.id.other_option_radiobutton, "field 'otherOptionEditText'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    SingleChoiceNestedViewBinder.ViewHolder target = this.target;
    // Unbind works only once: the first call nulls target below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.otherOptionEditText = null;
  }
}

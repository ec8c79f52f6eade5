/*
 * Attaches the emoticon row holder's radio button by looking it up under the row view, and clears
 * it again on unbind. Unlike the outer question binding, there is no base binding to delegate to.
 */
package com.fenvelia.brewsurvey.binder.emoticon;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class EmoticonNestedViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public EmoticonNestedViewBinder.ViewHolder target;

  @UiThread
  public EmoticonNestedViewBinder$ViewHolder_ViewBinding(EmoticonNestedViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.question_radiobutton, "field 'radioButton'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    EmoticonNestedViewBinder.ViewHolder target = this.target;
    // A second unbind call throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}

/*
 * Binds the checkbox of a multiple-choice matrix cell by id when the holder is built, and nulls it
 * on unbind. The lookup requires a view of that type under the id. Unbinding twice throws, because
 * the target is cleared on the first call.
 */
package com.fenvelia.brewsurvey.binder.matrix;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class MatrixTableAdapter$MultipleChoiceCellHolder_ViewBinding implements Unbinder {
  private MatrixTableAdapter.MultipleChoiceCellHolder target;

  @UiThread
  public MatrixTableAdapter$MultipleChoiceCellHolder_ViewBinding(
      MatrixTableAdapter.MultipleChoiceCellHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.matrix_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    MatrixTableAdapter.MultipleChoiceCellHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}

/*
 * Binds the radio button of a single-choice matrix cell by id when the holder is built, and nulls
 * it on unbind. The lookup requires a view of that type under the id. Unbinding twice throws,
 * because the target is cleared on the first call.
 */
package com.fenvelia.brewsurvey.binder.matrix;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class MatrixTableAdapter$SingleChoiceCellHolder_ViewBinding implements Unbinder {
  private MatrixTableAdapter.SingleChoiceCellHolder target;

  @UiThread
  public MatrixTableAdapter$SingleChoiceCellHolder_ViewBinding(
      MatrixTableAdapter.SingleChoiceCellHolder target, View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.matrix_radio, "field 'radioButton'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    MatrixTableAdapter.SingleChoiceCellHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}

/*
 * Wires the matrix question view holder to its layout. On construction the base binding runs first
 * and then the matrix table view is looked up by id; unbind clears that field before running the
 * base unbind.
 */
package com.fenvelia.brewsurvey.binder.matrix;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

public class MatrixQuestionBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  private MatrixQuestionBinder.ViewHolder target;

  @UiThread
  public MatrixQuestionBinder$ViewHolder_ViewBinding(MatrixQuestionBinder.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.matrixTable = Utils.findRequiredViewAsType(source, R.id.matrix_table, "field 'matrixTable'", TableView.class);
  }

  @Override
  public void unbind() {
    MatrixQuestionBinder.ViewHolder target = this.target;
    // A second unbind fails at once, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matrixTable = null;

    super.unbind();
  }
}

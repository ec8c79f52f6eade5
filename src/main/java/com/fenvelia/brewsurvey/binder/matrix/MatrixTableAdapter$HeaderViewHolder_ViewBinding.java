/*
 * Binds the header holder's text view by id on construction and clears it on unbind. A missing
 * view makes construction fail, and a second unbind throws because the target reference is already
 * cleared.
 */
package com.fenvelia.brewsurvey.binder.matrix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class MatrixTableAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MatrixTableAdapter.HeaderViewHolder target;

  @UiThread
  public MatrixTableAdapter$HeaderViewHolder_ViewBinding(MatrixTableAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_textview, "field 'headerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MatrixTableAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
  }
}

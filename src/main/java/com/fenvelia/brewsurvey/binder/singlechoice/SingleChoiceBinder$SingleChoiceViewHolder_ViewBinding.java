/*
 * Connects a SingleChoiceBinder.SingleChoiceViewHolder to its layout: after the base binding, the
 * required R.id.rootview view is looked up as a RecyclerView and stored in
 * singleChoiceRecyclerView. unbind clears that field and then the base bindings.
 */
package com.fenvelia.brewsurvey.binder.singlechoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

public class SingleChoiceBinder$SingleChoiceViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public SingleChoiceBinder.SingleChoiceViewHolder target;

  public SingleChoiceBinder$SingleChoiceViewHolder_ViewBinding(
      SingleChoiceBinder.SingleChoiceViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.singleChoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'singleChoiceRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleChoiceBinder.SingleChoiceViewHolder target = this.target;
    // Clearing target first makes any second unbind call throw here instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleChoiceRecyclerView = null;

    super.unbind();
  }
}

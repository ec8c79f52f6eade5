/*
 * Connects a MultiChoiceViewHolder to its inflated view with ButterKnife. The constructor lets the
 * base binding fill the inherited fields, then looks up the required RecyclerView by
 * R.id.rootview. unbind clears that field before handing over to the base unbind, and a second
 * call to unbind throws IllegalStateException.
 */
package com.fenvelia.brewsurvey.binder.multichoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

public class MultiChoiceBinder$MultiChoiceViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public MultiChoiceBinder.MultiChoiceViewHolder holder;

  public MultiChoiceBinder$MultiChoiceViewHolder_ViewBinding(
      MultiChoiceBinder.MultiChoiceViewHolder holder, View source) {
    super(holder, source);

    this.holder = holder;

    holder.multipleChoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'multipleChoiceRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultiChoiceBinder.MultiChoiceViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.multipleChoiceRecyclerView = null;

    super.unbind();
  }
}

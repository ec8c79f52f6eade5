/*
 * Connects the data-form holder's nested list to the view with id rootview and clears it again on
 * unbind, chaining to the base binding for the shared question views.
 */
package com.fenvelia.brewsurvey.binder.datafield;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

public class DataFieldBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public DataFieldBinder.ViewHolder target;

  @UiThread
  public DataFieldBinder$ViewHolder_ViewBinding(DataFieldBinder.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.nestedRecyclerView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'nestedRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataFieldBinder.ViewHolder target = this.target;
    // Unbinding a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedRecyclerView = null;

    // The parent binding is released only after this class has dropped its own field.
    super.unbind();
  }
}

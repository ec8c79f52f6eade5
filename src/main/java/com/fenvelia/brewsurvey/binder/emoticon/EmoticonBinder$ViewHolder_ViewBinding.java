/*
 * Wires the emoticon question holder's nested answer list to its view and clears that link again.
 * The constructor lets the base binding run first and then looks up the list, while unbind clears
 * this class's field before handing off to the base unbind.
 */
package com.fenvelia.brewsurvey.binder.emoticon;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

public class EmoticonBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public EmoticonBinder.ViewHolder target;

  @UiThread
  public EmoticonBinder$ViewHolder_ViewBinding(EmoticonBinder.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmoticonBinder.ViewHolder target = this.target;
    // A second unbind call throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}

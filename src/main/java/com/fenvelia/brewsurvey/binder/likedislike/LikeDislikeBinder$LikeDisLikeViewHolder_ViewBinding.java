/*
 * Attaches the like/dislike view holder's recycler view from the inflated layout and detaches it
 * again on unbind, on top of the base question holder's binding.
 */
package com.fenvelia.brewsurvey.binder.likedislike;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

public class LikeDislikeBinder$LikeDisLikeViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public LikeDislikeBinder.LikeDisLikeViewHolder holder;

  public LikeDislikeBinder$LikeDisLikeViewHolder_ViewBinding(LikeDislikeBinder.LikeDisLikeViewHolder holder,
      View source) {
    super(holder, source);
    this.holder = holder;

    // Finds the view with id rootview in the source and casts it to RecyclerView; if the view is
    // missing or has the wrong type, this throws and the message names the field.
    holder.recyclerView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LikeDislikeBinder.LikeDisLikeViewHolder holder = this.holder;
    // A second unbind throws, because the first one already cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.recyclerView = null;

    super.unbind();
  }
}

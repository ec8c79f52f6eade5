/*
 * Connects a RankQuestionBinder ViewHolder to its layout. After the base binding runs, it looks up
 * the nested recycler view, and unbind clears that field before the base unbind.
 */
package com.fenvelia.brewsurvey.binder.ranking;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

public class RankQuestionBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  private RankQuestionBinder.ViewHolder holder;

  @UiThread
  public RankQuestionBinder$ViewHolder_ViewBinding(RankQuestionBinder.ViewHolder holder,
                                                   View source) {
    super(holder, source);

    this.holder = holder;

    // Throws if rank_view is missing or is not a RecyclerView.
    holder.nestedRecyclerView = Utils.findRequiredViewAsType(source, R.id.rank_view, "field 'nestedRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankQuestionBinder.ViewHolder holder = this.holder;
    // Unbinding a second time fails here rather than passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.nestedRecyclerView = null;

    super.unbind();
  }
}

/*
 * Connects a RankQuestionNestedAdapter row holder to its layout. It looks up the root layout,
 * stores it in the holder and routes its clicks to onItemClick; unbind clears the field and
 * removes the click listener.
 */
package com.fenvelia.brewsurvey.binder.ranking;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class RankQuestionNestedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankQuestionNestedAdapter.ViewHolder holder;

  private View rootLayoutView;

  @UiThread
  public RankQuestionNestedAdapter$ViewHolder_ViewBinding(final RankQuestionNestedAdapter.ViewHolder holder,
                                                          View source) {
    this.holder = holder;

    View view;
    view = Utils.findRequiredView(source, R.id.rank_root_layout, "field 'rootLayout' and method 'onItemClick'");
    holder.rootLayout = Utils.castView(view, R.id.rank_root_layout, "field 'rootLayout'", RelativeLayout.class);
    // The view is kept so unbind can remove the click listener set on it.
    rootLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to RelativeLayout, and onItemClick reads the answer tag from
        // it.
        holder.onItemClick(Utils.castParam(v, "doClick", 0, "onItemClick", 0, RelativeLayout.class));
      }
    });
  }

  @Override
  public void unbind() {
    RankQuestionNestedAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.rootLayout = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}

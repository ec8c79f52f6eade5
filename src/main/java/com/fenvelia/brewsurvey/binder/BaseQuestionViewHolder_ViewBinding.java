package com.fenvelia.brewsurvey.binder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.widget.QuestionHeaderView;

/**
 * Binds and clears the header view of a BaseQuestionViewHolder. The bindings of the binders'
 * holders extend it for their own fields.
 */
public class BaseQuestionViewHolder_ViewBinding implements Unbinder {
  public BaseQuestionViewHolder target;

  @UiThread
  public BaseQuestionViewHolder_ViewBinding(BaseQuestionViewHolder target, View source) {
    this.target = target;

    target.questionHeaderView = Utils.findRequiredViewAsType(source, R.id.question_header_view, "field 'questionHeaderView'", QuestionHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseQuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionHeaderView = null;
  }
}

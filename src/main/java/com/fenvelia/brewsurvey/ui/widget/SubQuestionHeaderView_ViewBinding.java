/*
 * Finds the title view by id in the source view and assigns it to a SubQuestionHeaderView; unbind
 * clears it and throws IllegalStateException if called again.
 */
package com.fenvelia.brewsurvey.ui.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class SubQuestionHeaderView_ViewBinding implements Unbinder {
  public SubQuestionHeaderView target;

  public SubQuestionHeaderView_ViewBinding(SubQuestionHeaderView target, View source) {
    this.target = target;

    // Fails with an exception when the id is absent or the view is not an AppCompatTextView.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.sub_question_header_title, "field 'questionTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubQuestionHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTitle = null;
  }
}

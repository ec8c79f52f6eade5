/*
 * Connects FeedbackFragment to its inflated layout: the constructor finds the name, feedback and
 * root views and the send button, stores them in the fragment's fields and routes send clicks to
 * onFeedbackClick. unbind undoes all of this once.
 */
package com.fenvelia.brewsurvey.ui.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  public FeedbackFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View sendView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatEditText.class);
    target.feedbackTextView = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedbackTextView'", AppCompatEditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'onFeedbackClick'");
    sendView = view;
    // ButterKnife's debouncing listener drops a click that comes in right after another, guarding
    // against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind call fails here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.feedbackTextView = null;
    target.rootLayout = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}

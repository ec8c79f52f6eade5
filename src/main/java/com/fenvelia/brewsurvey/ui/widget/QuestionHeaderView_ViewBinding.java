/*
 * Looks up the title and the media button inside the given source view, casts them to their
 * declared types and stores them in a QuestionHeaderView; unbind clears them again.
 */
package com.fenvelia.brewsurvey.ui.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaButton;

public class QuestionHeaderView_ViewBinding implements Unbinder {
  public QuestionHeaderView target;

  public QuestionHeaderView_ViewBinding(QuestionHeaderView target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found has a different type.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_header_title, "field 'questionTitle'", AppCompatTextView.class);
    target.mediaButton = Utils.findRequiredViewAsType(source, R.id.media_button, "field 'mediaButton'", MediaButton.class);
  }

  @Override
  public void unbind() {
    QuestionHeaderView target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTitle = null;
    target.mediaButton = null;
  }
}

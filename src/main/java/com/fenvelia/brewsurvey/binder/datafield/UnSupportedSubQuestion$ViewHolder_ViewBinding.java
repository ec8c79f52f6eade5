/*
 * Attaches the unsupported-type notice's text and icon views to their holder fields, and clears
 * both on unbind. A second unbind throws because the target has already been nulled.
 */
package com.fenvelia.brewsurvey.binder.datafield;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class UnSupportedSubQuestion$ViewHolder_ViewBinding implements Unbinder {
  public UnSupportedSubQuestion.ViewHolder target;

  @UiThread
  public UnSupportedSubQuestion$ViewHolder_ViewBinding(UnSupportedSubQuestion.ViewHolder target,
      View source) {
    this.target = target;

    target.unsupportedText = Utils.findRequiredViewAsType(source, R.id.unsupported_text, "field 'unsupportedText'", TextView.class);
    target.unsupportedIcon = Utils.findRequiredViewAsType(source, R.id.unsupported_icon, "field 'unsupportedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnSupportedSubQuestion.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above instead of
    // touching the holder again.
    this.target = null;

    target.unsupportedText = null;
    target.unsupportedIcon = null;
  }
}

/*
 * Fills and clears the two ButterKnife fields of UnsupportedBinder.ViewHolder. The constructor
 * finds the text and the icon by id under the source view, and unbind sets both fields to null and
 * drops the target.
 */
package com.fenvelia.brewsurvey.binder.unsupported;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class UnsupportedBinder$ViewHolder_ViewBinding implements Unbinder {
  public UnsupportedBinder.ViewHolder target;

  @UiThread
  public UnsupportedBinder$ViewHolder_ViewBinding(UnsupportedBinder.ViewHolder target, View source) {
    this.target = target;

    target.unsupportedText = Utils.findRequiredViewAsType(source, R.id.unsupported_text, "field 'unsupportedText'", TextView.class);
    target.unsupportedIcon = Utils.findRequiredViewAsType(source, R.id.unsupported_icon, "field 'unsupportedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnsupportedBinder.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unsupportedText = null;
    target.unsupportedIcon = null;
  }
}

/*
 * Looks up the terms text view in AboutFragment's layout and stores it in the fragment's field.
 * unbind clears that field and throws if the bindings were already cleared.
 */
package com.fenvelia.brewsurvey.ui.settings.about;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class AboutFragment_ViewBinding implements Unbinder {
  public AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.termsConditionsTextview = Utils.findRequiredViewAsType(source, R.id.term_condition, "field 'termsConditionsTextview'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the fragment's reference to the old view.
    target.termsConditionsTextview = null;
  }
}

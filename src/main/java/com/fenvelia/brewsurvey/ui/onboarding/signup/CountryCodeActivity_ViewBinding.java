/*
 * Looks up the recycler view by id in the given root view and stores it in the activity's field,
 * failing if the view is absent or of the wrong type. unbind clears the field and throws if it is
 * called a second time.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  public CountryCodeActivity activity;

  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    this.activity = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_country_code, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountryCodeActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mRecyclerView = null;
  }
}

/*
 * Fills a country row holder's name and code fields from its row view and clears them on unbind.
 * Both ids must be present as TextViews or the lookup throws, and a second unbind finds target
 * already null and throws.
 */
package com.fenvelia.brewsurvey.ui.countrycode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class CountryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CountryListAdapter.MyViewHolder target;

  public CountryListAdapter$MyViewHolder_ViewBinding(CountryListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'code'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.code = null;
  }
}

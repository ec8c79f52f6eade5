/*
 * Binds a country row's name text, dial-code text and container layout from the inflated item view
 * into CountryListAdapter.MyViewHolder, and clears them again on unbind.
 */
package com.fenvelia.brewsurvey.ui.oldscreens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class CountryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CountryListAdapter.MyViewHolder target;

  public CountryListAdapter$MyViewHolder_ViewBinding(CountryListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type.
    target.name = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'code'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.country_code_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CountryListAdapter.MyViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.code = null;
    target.parentLayout = null;
  }
}

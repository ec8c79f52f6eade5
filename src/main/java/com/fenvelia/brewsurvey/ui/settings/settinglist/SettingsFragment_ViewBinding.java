/*
 * Looks up the settings RecyclerView in the fragment's inflated view and assigns it to the
 * fragment. unbind clears that field and throws if it is called a second time.
 */
package com.fenvelia.brewsurvey.ui.settings.settinglist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no setting_recyclerview view.
    target.settingRecyclerView = Utils.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'settingRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingRecyclerView = null;
  }
}

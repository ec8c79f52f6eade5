/*
 * Wires a settings row holder to its inflated row layout. The constructor looks up the icon, title
 * and description views, stores them in the holder, and routes clicks on the root layout to the
 * holder's onItemClick through a debouncing listener, which drops clicks that arrive in quick
 * succession. unbind may run only once: it clears the holder's view fields and removes the click
 * listener, and a second call throws because target is already null.
 */
package com.fenvelia.brewsurvey.ui.settings.settinglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class SettingItemBinder$ViewHolder_ViewBinding implements Unbinder {
  public SettingItemBinder.ViewHolder target;

  public View rootLayoutView;

  public SettingItemBinder$ViewHolder_ViewBinding(final SettingItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'onItemClick'");
    // Kept so that unbind can remove the click listener it attached here.
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.desc = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}

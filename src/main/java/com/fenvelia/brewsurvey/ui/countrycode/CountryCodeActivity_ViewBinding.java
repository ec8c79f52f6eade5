/*
 * Binds CountryCodeActivity's list, background and overlay views from a root view, and clears them
 * on unbind. Unbind may run only once: a second call finds target already null and throws, so the
 * fields are cleared exactly one time.
 */
package com.fenvelia.brewsurvey.ui.countrycode;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  public CountryCodeActivity target;

  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.countryCodeList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'countryCodeList'", RecyclerView.class);
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'imageViewBackground'", ImageView.class);
    target.overLayImageView = Utils.findRequiredViewAsType(source, R.id.overlay_image, "field 'overLayImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountryCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodeList = null;
    target.imageViewBackground = null;
    target.overLayImageView = null;
  }
}

/*
 * The constructor looks up three views under source and stores them on the target; unbind drops
 * the target and nulls those fields, and may run only once.
 */
package com.fenvelia.brewsurvey.ui.dropdown;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

/**
 * Assigns the views of DropDownActivity by id and clears them again on unbind.
 */
public class DropDownActivity_ViewBinding implements Unbinder {
  public DropDownActivity target;

  public DropDownActivity_ViewBinding(DropDownActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundImage'", ImageView.class);
    target.overlayImage = Utils.findRequiredViewAsType(source, R.id.overlay_image, "field 'overlayImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DropDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.backgroundImage = null;
    target.overlayImage = null;
  }
}

/*
 * Connects the AcceptRejectActivity view fields to their layout views. The constructor looks up
 * five ids in the source view and assigns each one, typed, to its field on the target. unbind
 * nulls those same fields and forgets the target, so one binding can be released only once.
 */
package com.fenvelia.brewsurvey.ui.acceptReject;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.widget.ObservableWebView;

public class AcceptRejectActivity_ViewBinding implements Unbinder {
  public AcceptRejectActivity target;

  public AcceptRejectActivity_ViewBinding(AcceptRejectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted
    // field name goes into the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choice_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundImage'", ImageView.class);
    target.overlayImage = Utils.findRequiredViewAsType(source, R.id.overlay_image, "field 'overlayImage'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ObservableWebView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'cardView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AcceptRejectActivity target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backgroundImage = null;
    target.overlayImage = null;
    target.webView = null;
    target.cardView = null;
  }
}

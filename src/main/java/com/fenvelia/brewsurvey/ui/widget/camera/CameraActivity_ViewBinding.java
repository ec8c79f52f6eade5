/*
 * Wires CameraActivity to its layout: it finds the camera frame and the capture button by id and
 * sets click listeners that call onCaptureClick and onCancelClick. It keeps both button views so
 * that unbind can remove their listeners as well as clear the activity's fields.
 */
package com.fenvelia.brewsurvey.ui.widget.camera;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity target;

  public View captureButtonView;
  public View cancelButtonView;

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.cameraFrame = Utils.findRequiredViewAsType(source, R.id.camera_frame, "field 'cameraFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_capture, "field 'btnCapture' and method 'onCaptureClick'");
    target.btnCapture = Utils.castView(view, R.id.button_capture, "field 'btnCapture'", Button.class);
    captureButtonView = view;
    // DebouncingOnClickListener drops repeated clicks within a brief window, so a quick double tap
    // does not start two captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCaptureClick();
      }
    });
    // The cancel button has no field in the activity, so only this listener and the held view tie
    // it to the activity.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraFrame = null;
    target.btnCapture = null;

    captureButtonView.setOnClickListener(null);
    captureButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}

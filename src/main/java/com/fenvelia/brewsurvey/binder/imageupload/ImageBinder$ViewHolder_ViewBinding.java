/*
 * Connects an ImageBinder.ViewHolder to the views of its inflated item layout. The constructor
 * looks up each required view by id in the source view and stores it in the matching holder field,
 * and unbind drops those references again. The base class handles the fields it declares, so the
 * constructor calls it first and unbind calls it last. unbind can succeed only once per binding
 * instance.
 */
package com.fenvelia.brewsurvey.binder.imageupload;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;
import com.fenvelia.brewsurvey.sdk.utils.ScaleImageView;

public class ImageBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public ImageBinder.ViewHolder target;

  public ImageBinder$ViewHolder_ViewBinding(ImageBinder.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws when the id is absent from source or
    // the view is not of the given class, and the quoted field name is used in that error message.
    target.retakeRemoveParent = Utils.findRequiredViewAsType(source, R.id.retake_remove_parent, "field 'retakeRemoveParent'", LinearLayout.class);
    target.takePictureParent = Utils.findRequiredViewAsType(source, R.id.take_picture_parent, "field 'takePictureParent'", LinearLayout.class);
    target.reTakeParent = Utils.findRequiredViewAsType(source, R.id.retake_picture_parent, "field 'reTakeParent'", LinearLayout.class);
    target.cameraPicture = Utils.findRequiredViewAsType(source, R.id.camera_image, "field 'cameraPicture'", ScaleImageView.class);
    target.deleteParent = Utils.findRequiredViewAsType(source, R.id.remove_picture_parent, "field 'deleteParent'", LinearLayout.class);
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.remove_text, "field 'deleteText'", TextView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    target.cameraIcon = Utils.findRequiredViewAsType(source, R.id.photo_icon, "field 'cameraIcon'", ImageView.class);
    target.reTakeText = Utils.findRequiredViewAsType(source, R.id.retake_text, "field 'reTakeText'", TextView.class);
    target.takeText = Utils.findRequiredViewAsType(source, R.id.take_text, "field 'takeText'", TextView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo_icon, "field 'takePhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later unbind fails at once with the
    // exception above instead of working on an already released holder.
    this.target = null;

    target.retakeRemoveParent = null;
    target.takePictureParent = null;
    target.reTakeParent = null;
    target.cameraPicture = null;
    target.deleteParent = null;
    target.deleteText = null;
    target.deleteIcon = null;
    target.cameraIcon = null;
    target.reTakeText = null;
    target.takeText = null;
    target.takePhoto = null;

    super.unbind();
  }
}

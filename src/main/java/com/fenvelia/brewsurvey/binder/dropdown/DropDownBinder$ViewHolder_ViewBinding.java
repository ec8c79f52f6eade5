/*
 * Looks up the drop-down row's views in an inflated layout, assigns them to a
 * DropDownBinder.ViewHolder, and clears them again on unbind. The constructor runs the base class
 * binding first, so base holder views are set before these three. unbind clears this class's
 * fields before delegating to the base unbind.
 */
package com.fenvelia.brewsurvey.binder.dropdown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder_ViewBinding;

public class DropDownBinder$ViewHolder_ViewBinding extends BaseQuestionViewHolder_ViewBinding {
  public DropDownBinder.ViewHolder target;

  @UiThread
  public DropDownBinder$ViewHolder_ViewBinding(DropDownBinder.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has another type.
    target.dropDownTextView = Utils.findRequiredViewAsType(source, R.id.drop_down_text_view, "field 'dropDownTextView'", TextView.class);
    target.dropDownImageView = Utils.findRequiredViewAsType(source, R.id.drop_down_image_view, "field 'dropDownImageView'", ImageView.class);
    target.horizontalLineView = Utils.findRequiredView(source, R.id.horizontal_view, "field 'horizontalLineView'");
  }

  @Override
  public void unbind() {
    DropDownBinder.ViewHolder target = this.target;
    // Nulling target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownTextView = null;
    target.dropDownImageView = null;
    target.horizontalLineView = null;

    super.unbind();
  }
}

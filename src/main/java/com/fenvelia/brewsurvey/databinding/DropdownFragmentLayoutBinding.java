/*
 * Declares the view handles of the dropdown question layout: a container with its text, an image
 * and a divider. It also holds the two variables the subclass binds, the composite survey and the
 * question with its answers. Both variable fields stay null until the subclass setters fill them.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public abstract class DropdownFragmentLayoutBinding extends
    ViewDataBinding {
  public final ImageView dropDownImage;

  public final RelativeLayout dropDownContainer;

  public final AppCompatTextView dropDownText;

  public final View horizontalView;

  public CompositeSurvey mCompositeSurvey;

  public QuestionWithAnswers mQuestionWithAnswers;

  public DropdownFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dropDownImage, RelativeLayout dropDownContainer,
      AppCompatTextView dropDownText, View horizontalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownImage = dropDownImage;
    this.dropDownContainer = dropDownContainer;
    this.dropDownText = dropDownText;
    this.horizontalView = horizontalView;
  }
}

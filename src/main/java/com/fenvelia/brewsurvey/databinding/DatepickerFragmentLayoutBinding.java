/*
 * Declares the view handles of the date question layout: a picker container that holds the date
 * text, an image and a divider view. It also holds the two variables its subclass binds, the
 * question with its answers and a MultiTypeAdapter. Both variable fields stay null until the
 * subclass setters run.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class DatepickerFragmentLayoutBinding extends
    ViewDataBinding {
  public final ImageView datePickerImage;

  public final AppCompatTextView dateText;

  public final RelativeLayout pickerLayout;

  public final View horizontalView;

  public QuestionWithAnswers mQuestionWithAnswers;

  public MultiTypeAdapter mAdapter;

  public DatepickerFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView datePickerImage, AppCompatTextView dateText,
      RelativeLayout pickerLayout, View horizontalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerImage = datePickerImage;
    this.dateText = dateText;
    this.pickerLayout = pickerLayout;
    this.horizontalView = horizontalView;
  }
}

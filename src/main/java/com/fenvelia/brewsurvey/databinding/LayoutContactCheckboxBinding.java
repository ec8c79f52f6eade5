/*
 * Declares the binding for a contact checkbox question: a single checkbox view plus the feedback
 * map, question and input listener that the subclass passes to its checkbox binding adapter.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class LayoutContactCheckboxBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  /**
   * Insertion-ordered map from a Long key to a list of answers.
   */
  public LinkedHashMap<Long, List<FeedbackAnswer>> mFeedbackMap;

  public SubQuestion mQuestion;

  public UserInputListener mListener;

  public LayoutContactCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fixed at construction as a final field.
    this.checkBox = checkBox;
  }
}

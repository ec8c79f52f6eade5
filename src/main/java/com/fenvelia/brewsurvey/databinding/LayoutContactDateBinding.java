/*
 * Declares the binding for a contact date question: one edit text plus the feedback map, question,
 * listener and another ViewDataBinding, all handed to the subclass's date binding adapter.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class LayoutContactDateBinding extends ViewDataBinding {
  public final MaterialEditText editText;

  public LinkedHashMap<Long, List<FeedbackAnswer>> mFeedbackMap;

  public SubQuestion mQuestion;

  /**
   * Another binding that the subclass observes, so a change it reports rebinds the date field.
   */
  public ViewDataBinding mBinding;

  public UserInputListener mListener;

  public LayoutContactDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fixed at construction as a final field.
    this.editText = editText;
  }
}

/*
 * Declares the binding for a contact email question: one edit text plus the feedback map, question
 * and listener that the subclass hands to its email binding adapter.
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

public abstract class LayoutContactEmailBinding extends ViewDataBinding {
  public final MaterialEditText editText;

  /**
   * Insertion-ordered map from a Long key to a list of answers.
   */
  public LinkedHashMap<Long, List<FeedbackAnswer>> mFeedbackMap;

  public SubQuestion mQuestion;

  public UserInputListener mListener;

  public LayoutContactEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fixed at construction as a final field.
    this.editText = editText;
  }
}

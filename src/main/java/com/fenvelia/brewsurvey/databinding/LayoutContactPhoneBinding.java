/*
 * Declares the binding for a contact phone question with two edit texts, one for the phone number
 * and one for text, plus variables for the answers, the labels, the question, a country and an
 * input listener.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class LayoutContactPhoneBinding extends ViewDataBinding {
  public final MaterialEditText phoneEdit;

  public final MaterialEditText textEdit;

  /**
   * Insertion-ordered map from a Long key to a list of answers.
   */
  public LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;

  /**
   * Insertion-ordered map from a Long key to a String label.
   */
  public LinkedHashMap<Long, String> labels;

  public SubQuestion subQuestion;

  public Country country;

  public UserInputListener listener;

  /**
   * Both edit texts are fixed at construction as final fields.
   */
  public LayoutContactPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText phoneEdit, MaterialEditText textEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.textEdit = textEdit;
  }
}

/*
 * Holds the email input handle of the email question layout and the question-with-answers variable
 * that its subclass binds into that input.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class EmailFragmentLayoutBinding extends
    ViewDataBinding {
  public final MaterialEditText emailInput;

  public QuestionWithAnswers mQuestionWithAnswers;

  public EmailFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText emailInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
  }
}

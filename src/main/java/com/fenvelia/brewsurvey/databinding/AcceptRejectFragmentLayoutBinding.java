/*
 * Declares the view handles of the accept/reject layout and the two variables its subclass binds.
 * The views are a list, a description text inside its parent container, and a status text. The
 * subclass fills the four final views from the layout and reads mCompositeSurvey and
 * mQuestionWithAnswers when it rebinds. Both variable fields stay null until their setters run.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public abstract class AcceptRejectFragmentLayoutBinding extends
    ViewDataBinding {
  public final RecyclerView recyclerView;

  public final AppCompatTextView descriptionText;

  public final LinearLayout contentDescriptionParent;

  public final AppCompatTextView statusText;

  public CompositeSurvey mCompositeSurvey;

  public QuestionWithAnswers mQuestionWithAnswers;

  public AcceptRejectFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatTextView descriptionText,
      LinearLayout contentDescriptionParent, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    this.contentDescriptionParent = contentDescriptionParent;
    this.statusText = statusText;
  }
}

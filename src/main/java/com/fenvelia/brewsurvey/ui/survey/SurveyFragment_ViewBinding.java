/*
 * Binds eleven views of a SurveyFragment layout into its fields and wires the submit, next and
 * back buttons to the fragment's handlers through debouncing click listeners. The three clickable
 * views are also kept in this object's fields. This lets unbind detach their listeners after the
 * fragment's fields have been nulled. unbind may run only once.
 */
package com.fenvelia.brewsurvey.ui.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.utils.CustomScrollView;

public class SurveyFragment_ViewBinding implements Unbinder {
  public SurveyFragment target;

  /**
   * These are kept because unbind nulls the matching target fields before it removes the
   * listeners.
   */
  public View submitSurveyView;

  public View nextButtonView;

  public View backButtonView;

  public SurveyFragment_ViewBinding(final SurveyFragment target, View source) {
    this.target = target;

    // A single local is reused for the three clickable lookups, and each one is stored in its own
    // field right after.
    View view;
    target.cardBottomView = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottomView'", RelativeLayout.class);
    target.formBottomView = Utils.findRequiredViewAsType(source, R.id.form_bottom, "field 'formBottomView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", CustomScrollView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // expected type; both errors include the quoted description.
    view = Utils.findRequiredView(source, R.id.submit_survey, "field 'submitSurvey' and method 'onFormSurveySubmit'");
    target.submitSurvey = Utils.castView(view, R.id.submit_survey, "field 'submitSurvey'", TextView.class);
    submitSurveyView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target, so the view keeps a reference to the fragment
        // until unbind clears the listener.
        target.onFormSurveySubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_text, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = Utils.castView(view, R.id.next_text, "field 'nextButton'", AppCompatImageButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_text, "field 'backButton' and method 'onBackClick'");
    target.backButton = Utils.castView(view, R.id.back_text, "field 'backButton'", AppCompatImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.headerParent = Utils.findRequiredViewAsType(source, R.id.progressbar_parent, "field 'headerParent'", LinearLayout.class);
    target.surveyName = Utils.findRequiredViewAsType(source, R.id.survey_name, "field 'surveyName'", TextView.class);
    target.brandLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'brandLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SurveyFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBottomView = null;
    target.formBottomView = null;
    target.rootView = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.submitSurvey = null;
    target.nextButton = null;
    target.backButton = null;
    target.headerParent = null;
    target.surveyName = null;
    target.brandLogo = null;

    // Clearing the listeners drops the views' references to the fragment that the anonymous
    // listeners hold.
    submitSurveyView.setOnClickListener(null);
    submitSurveyView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

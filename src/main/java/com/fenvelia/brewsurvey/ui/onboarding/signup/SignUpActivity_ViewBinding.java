/*
 * Connects SignUpActivity to its layout. Each required view is looked up by id in the source root,
 * cast to the field's type and stored, with an error if the view is missing or of the wrong type.
 * Clicks on the submit button and the dial code field, and editor actions on the phone field, are
 * forwarded to the activity's handlers. The three listener views are kept so that unbind can
 * detach them after it clears every field.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvelia.brewsurvey.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  public SignUpActivity activity;

  public View submitView;

  public View countryCodeView;

  public View phoneNumberView;

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.activity = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(view, R.id.submit, "field 'submitButton'", CircularProgressButton.class);
    submitView = view;
    // This is a debouncing listener, so rapid repeated taps trigger onSubmitClick once rather than
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
    target.passwordInputParent = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'passwordInputParent'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.input_country_code, "field 'countryCodeInputLayout' and method 'onCountryCodeSelection'");
    target.countryCodeInputLayout = Utils.castView(view, R.id.input_country_code, "field 'countryCodeInputLayout'", EditText.class);
    countryCodeView = view;
    // The dial code field reacts to clicks rather than typing, opening the picker through
    // onCountryCodeSelection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountryCodeSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_phone_number, "field 'phoneNumberInputLayout' and method 'onPhoneNumberSubmit'");
    target.phoneNumberInputLayout = Utils.castView(view, R.id.input_phone_number, "field 'phoneNumberInputLayout'", EditText.class);
    phoneNumberView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's true return is passed back, which marks every editor action on the phone
        // field as consumed.
        return target.onPhoneNumberSubmit();
      }
    });
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'nameInputLayout'", EditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInputLayout'", EditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInputLayout'", EditText.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolbar = null;
    target.submitButton = null;
    target.passwordInputParent = null;
    target.countryCodeInputLayout = null;
    target.phoneNumberInputLayout = null;
    target.nameInputLayout = null;
    target.emailInputLayout = null;
    target.passwordInputLayout = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    ((TextView) phoneNumberView).setOnEditorActionListener(null);
    phoneNumberView = null;
  }
}

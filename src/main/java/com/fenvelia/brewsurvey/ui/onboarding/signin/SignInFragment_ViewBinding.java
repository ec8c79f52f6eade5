/*
 * Connects SignInFragment to its inflated layout: the constructor looks up each view by id, casts
 * it into the fragment's public fields and routes clicks and editor actions to the fragment's
 * handler methods. Views that carry listeners are also kept in this object's own fields so that
 * unbind can remove those listeners and null every reference, letting the layout be released. The
 * source view must contain every id, and unbind may run only once.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signin;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvelia.brewsurvey.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to refuse a second call.
   */
  public SignInFragment target;

  /**
   * Views kept only so unbind can detach the listeners set on them.
   */
  public View licenceView;
  public View passwordView;
  public View loginView;
  public View signUpView;
  public View viaEmailView;
  public View viaKeyView;
  public View enrollmentGuideView;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    // findRequiredView and castView fail with the quoted field and method description when the id
    // is missing or the view has another type.
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditText'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.licence, "field 'licencesEditText' and method 'onLicenceSubmit'");
    target.licencesEditText = Utils.castView(view, R.id.licence, "field 'licencesEditText'", MaterialEditText.class);
    licenceView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onLicenceSubmit(p1);
      }
    });
    // The password field gets the same editor-action wiring as the licence field, forwarding to
    // onPasswordSubmit.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordEditText' and method 'onPasswordSubmit'");
    target.passwordEditText = Utils.castView(view, R.id.password, "field 'passwordEditText'", MaterialEditText.class);
    passwordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onPasswordSubmit(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'loginButton' and method 'onLogin'");
    target.loginButton = Utils.castView(view, R.id.login, "field 'loginButton'", CircularProgressButton.class);
    loginView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one validation rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_signup, "field 'signUp' and method 'onSignUp'");
    target.signUp = Utils.castView(view, R.id.switch_signup, "field 'signUp'", AppCompatTextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    // The radio group itself has no listener; each button inside it is wired separately.
    target.singInViaParent = Utils.findRequiredViewAsType(source, R.id.sign_in_via_parent, "field 'singInViaParent'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.via_email, "field 'signInViaEmail' and method 'onRadioButtonClicked'");
    target.signInViaEmail = Utils.castView(view, R.id.via_email, "field 'signInViaEmail'", RadioButton.class);
    viaEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a RadioButton before passing it on; both
        // options share onRadioButtonClicked, which tells them apart by id.
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.via_enrollment_key, "field 'signInViaKey' and method 'onRadioButtonClicked'");
    target.signInViaKey = Utils.castView(view, R.id.via_enrollment_key, "field 'signInViaKey'", RadioButton.class);
    viaKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.enrollment_key_guide, "field 'enrollmentKeyGuide' and method 'showEnrollmentKeyGuide'");
    target.enrollmentKeyGuide = Utils.castView(view, R.id.enrollment_key_guide, "field 'enrollmentKeyGuide'", AppCompatTextView.class);
    enrollmentGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEnrollmentKeyGuide();
      }
    });
    // The toolbar and password layout get no listeners, so they are not kept for unbind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'passwordInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields first, then removes each listener and drops the kept view.
    target.emailEditText = null;
    target.licencesEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.signUp = null;
    target.singInViaParent = null;
    target.signInViaEmail = null;
    target.signInViaKey = null;
    target.enrollmentKeyGuide = null;
    target.toolbar = null;
    target.passwordInputLayout = null;

    ((TextView) licenceView).setOnEditorActionListener(null);
    licenceView = null;
    ((TextView) passwordView).setOnEditorActionListener(null);
    passwordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    viaEmailView.setOnClickListener(null);
    viaEmailView = null;
    viaKeyView.setOnClickListener(null);
    viaKeyView = null;
    enrollmentGuideView.setOnClickListener(null);
    enrollmentGuideView = null;
  }
}

/*
 * Sign-in screen that lets the user log in either with email and password or with a licence key,
 * chosen by a radio group that swaps which fields are visible. Taps on login or the keyboard's
 * done action run the Saripaar validator, whose success callback hands the input to
 * SignInPresenter. The presenter then calls back onLoginStarted, onLoginSuccess or onError, which
 * drive the circular progress button, lock the radio buttons during the request and report to the
 * host. The validator is rebuilt in onResume and detached in onPause, and the chosen mode is saved
 * and reapplied across state restores.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signin;

import android.animation.LayoutTransition;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.dd.CircularProgressButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardingFragment;
import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpActivity;
import com.fenvelia.brewsurvey.sdk.utils.AnalyticsUtils;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.szagurskii.patternedtextwatcher.PatternedTextWatcher;

/**
 * Based on chosen radio button login view can be email or licence.
 */
public class SignInFragment extends OnBoardingFragment implements Validator.ValidationListener, SignInPresenter.View {

    /**
     * Validation runs Required (order 1) before the Regex (order 2), so an empty field reports the
     * required message rather than the format message.
     */
    @BindView(R.id.email)
    @Regex(order = 2, messageResId = R.string.auth_email_invalid,
        pattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
    @Required(order = 1, messageResId = R.string.auth_email_required)
    public MaterialEditText emailEditText;

    /**
     * Typed text is formatted by the PatternedTextWatcher set in onPrepareFragment, so the key
     * sent to the presenter includes the hyphens.
     */
    @BindView(R.id.licence)
    @Required(order = 1, messageResId = R.string.licence_edit_error)
    public MaterialEditText licencesEditText;

    /**
     * The password check (order 3) runs before the 8-character minimum (order 4); the text is
     * masked by the PasswordTransformationMethod set in onPrepareFragment.
     */
    @BindView(R.id.password)
    @Password(order = 3, messageResId = R.string.auth_pwd_required)
    @TextRule(order = 4, minLength = 8, messageResId = R.string.auth_pwd_invalid)
    public MaterialEditText passwordEditText;

    @BindView(R.id.login)
    public CircularProgressButton loginButton;

    @BindView(R.id.switch_signup)
    public AppCompatTextView signUp;

    @BindView(R.id.sign_in_via_parent)
    public RadioGroup singInViaParent;

    @BindView(R.id.via_email)
    public RadioButton signInViaEmail;

    @BindView(R.id.via_enrollment_key)
    public RadioButton signInViaKey;

    @BindView(R.id.enrollment_key_guide)
    public AppCompatTextView enrollmentKeyGuide;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.input_layout_password)
    public TextInputLayout passwordInputLayout;

    /**
     * Assigned from outside through SignInFragment_MembersInjector.injectPresenter; it must be set
     * before a validated login reaches onValidationSucceeded.
     */
    public SignInPresenter presenter;

    public Validator validator;

    public BottomSheetEnrollmentFragment enrollmentSheet;

    /**
     * Bundle key for the boolean written in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private static final String KEY_LOGIN_VIA_EMAIL = "login_via_email";

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onLoginSuccess() {
        // Progress 100 puts the button in its success state; the 300 ms delay lets that state show
        // before the host is told and moves on.
        loginButton.setProgress(100);
        enableRadioButtons();

        new Handler().postDelayed(() -> finishLogin(), 300L);
    }

    private void finishLogin() {
        host.onSignInSucceeded();
        loginButton.setIndeterminateProgressMode(false);
        host.onSignInFinished();
    }

    @Override
    public void onFragmentCreated() {
        super.onFragmentCreated();

        // Keeps this fragment instance across configuration changes, so the presenter, validator
        // and sheet fields survive a rotation.
        setRetainInstance(true);
    }

    /**
     * Locks every option in the radio group while a request runs, so the login mode cannot change
     * mid-request; enableRadioButtons undoes it.
     */
    public final void disableRadioButtons() {
        for (int i = 0; i < singInViaParent.getChildCount(); i++) {
            singInViaParent.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    public void onLoginStarted() {
        // Called by the presenter when the sign-in chain is subscribed; progress 50 in
        // indeterminate mode shows the spinning state until success or error replaces it.
        host.onSignInStarted();
        loginButton.setIndeterminateProgressMode(true);
        loginButton.setProgress(50);

        disableRadioButtons();
    }

    public final void enableRadioButtons() {
        for (int i = 0; i < singInViaParent.getChildCount(); i++) {
            singInViaParent.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sign_in_fragment;
    }

    @OnEditorAction(R.id.password)
    public boolean onPasswordSubmit(int actionId) {
        // Only IME_ACTION_DONE triggers a login; returning false leaves the action unconsumed so
        // the keyboard's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onLogin();
        }

        return false;
    }

    @OnEditorAction(R.id.licence)
    public boolean onLicenceSubmit(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onLogin();
        }

        return false;
    }

    @Override
    public void onError(Throwable e) {
        // Progress -1 shows the button's error state for 300 ms, then showLoginError resets it to
        // idle (0), re-enables the mode switch, shows the exception message in a Snackbar and
        // tells the host the attempt is over.
        loginButton.setProgress(-1);

        new Handler().postDelayed(() -> showLoginError(e), 300L);
    }

    private void showLoginError(Throwable e) {
        loginButton.setProgress(0);
        loginButton.setIndeterminateProgressMode(false);
        enableRadioButtons();
        Snackbar.make(loginButton, e.getMessage(), Snackbar.LENGTH_LONG).show();
        host.onSignInFinished();
    }

    @OnClick(R.id.login)
    public void onLogin() {
        // Starts validation only; the login itself happens in onValidationSucceeded, and errors
        // are shown in onValidationFailed.
        validator.validate();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Detaching the listener stops validation results from reaching a paused fragment;
        // onResume builds a fresh validator with this as listener.
        validator.setValidationListener(null);
    }

    @Override
    public void onPrepareFragment(View view) {
        super.onPrepareFragment(view);
        setupToolbar();
        applyFonts();

        // Groups the key as it is typed into three blocks of four, for example 123456789012
        // becomes 1234-5678-9012.
        licencesEditText.addTextChangedListener(new PatternedTextWatcher("####-####-####"));

        enrollmentSheet = new BottomSheetEnrollmentFragment();

        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());

        // Underlines the whole sign-up link text; the same is done for the enrollment guide link
        // below.
        SpannableString content = new SpannableString(signUp.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        signUp.setText(content);

        SpannableString content2 = new SpannableString(enrollmentKeyGuide.getText());
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        enrollmentKeyGuide.setText(content2);

        clearFields();
    }

    @OnClick({R.id.via_email, R.id.via_enrollment_key})
    public void onRadioButtonClicked(RadioButton view) {
        // Only a checked button changes the layout: email mode shows email and password and hides
        // the key field and its guide link, and key mode does the reverse.
        final boolean checked = view.isChecked();

        switch (view.getId()) {
            case R.id.via_email:
                if (checked) {
                    licencesEditText.setVisibility(View.GONE);
                    enrollmentKeyGuide.setVisibility(View.GONE);
                    emailEditText.setVisibility(View.VISIBLE);
                    passwordEditText.setVisibility(View.VISIBLE);
                    passwordInputLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.via_enrollment_key:
                if (checked) {
                    licencesEditText.setVisibility(View.VISIBLE);
                    enrollmentKeyGuide.setVisibility(View.VISIBLE);
                    emailEditText.setVisibility(View.GONE);
                    passwordEditText.setVisibility(View.GONE);
                    passwordInputLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        createValidator();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores true when the email option is checked; any other state, including no checked
        // option, is stored as false.
        outState.putBoolean(KEY_LOGIN_VIA_EMAIL, isEmailLoginSelected());
    }

    @OnClick(R.id.switch_signup)
    public void onSignUp() {
        SignUpActivity.start(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsUtils.trackScreen(getActivity(), getString(R.string.str_sign_in), null);
        //Enable layout transition animations
        LayoutTransition layoutTransition = new LayoutTransition();
        // CHANGING animates the root layout's bounds changes when onRadioButtonClicked switches
        // fields between VISIBLE and GONE.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        ViewGroup layoutRoot = (ViewGroup) getActivity().findViewById(R.id.root_layout);
        layoutRoot.setLayoutTransition(layoutTransition);
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Only EditText views can show the rule's message inline; every failed view still gets
        // focus.
        if (failedView instanceof EditText) {
            EditText editText = ((EditText) failedView);
            editText.setError(failedRule.getFailureMessage());
        }

        failedView.requestFocus();
    }

    @Override
    public void onValidationSucceeded() {
        // The mode is read at submit time; key mode sends the licence text as typed, while email
        // and password go through the trimming getters.
        if (isEmailLoginSelected()) {
            presenter.loginWithEmail(getEmail(), getPassword());
        } else {
            String key = licencesEditText.getText().toString();
            presenter.loginWithKey(key);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Reapplies the saved mode's field visibility; onRadioButtonClicked only acts if the
        // passed button is checked at this point, and a null bundle leaves the layout as inflated.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(KEY_LOGIN_VIA_EMAIL)) {
                onRadioButtonClicked(signInViaEmail);
            } else {
                onRadioButtonClicked(signInViaKey);
            }
        }
    }

    @OnClick(R.id.enrollment_key_guide)
    public void showEnrollmentKeyGuide() {
        // The sheet instance is created once in onPrepareFragment and shown on the activity's
        // fragment manager.
        enrollmentSheet.show(getActivity().getSupportFragmentManager(), enrollmentSheet.getTag());
    }

    public String getEmail() {
        String email = emailEditText.getText().toString();
        email = StringUtils.trimText(email);
        return email;
    }

    public String getPassword() {
        String password = passwordEditText.getText().toString();
        password = StringUtils.trimText(password);
        return password;
    }

    public final void applyFonts() {
        // Sets indeterminate mode up front; finishLogin and showLoginError later switch it off.
        loginButton.setIndeterminateProgressMode(true);

        //Apply Fonts from assets folder
        AssetManager assetManager = getResources().getAssets();
        // Loads the font from the app assets and applies it to the password layout and the login
        // button.
        Typeface robotoSlabRegular = Typeface.createFromAsset(assetManager, "fonts/RobotoSlab-Regular.ttf");

        passwordInputLayout.setTypeface(robotoSlabRegular);
        loginButton.setTypeface(robotoSlabRegular);
    }

    /**
     * Requires the host activity to be an AppCompatActivity; the toolbar becomes its action bar
     * with the title hidden and an up arrow shown.
     */
    public final void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void createValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    public final boolean isEmailLoginSelected() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, so that case counts as key
        // login.
        return singInViaParent.getCheckedRadioButtonId() == signInViaEmail.getId();
    }

    public final void clearFields() {
        emailEditText.setText("");
        passwordEditText.setText("");
        licencesEditText.setText("");
    }
}

/*
 * Runs the sign-up form: name, email, password, country dial code and phone number. Once the
 * content view is ready it sets up the toolbar, the submit button font, the validator and a
 * default dial code. A submit click runs the annotation rules on the fields. When every rule
 * passes, the trimmed values go to the presenter, which reports back through showLoading, onError
 * and onSignUpSuccess to drive the progress button. Tapping the dial code opens
 * CountryCodeActivity for a result, and back asks for confirmation once anything has been entered
 * or picked.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dd.CircularProgressButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;
import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;
import com.fenvelia.brewsurvey.sdk.utils.AnalyticsUtils;
import com.fenvelia.brewsurvey.utils.PrefsHelper;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.fenvelia.brewsurvey.utils.Ui;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SignUpActivity extends BrewBaseActivity implements Validator.ValidationListener, SignUpPresenter.View {
    public SignUpPresenter presenter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.submit)
    public CircularProgressButton submitButton;

    /**
     * The validator runs these rules by their order values, 1 through 6 across the three fields.
     * The pattern allows only ASCII letters and whitespace, so "Ann Lee" passes and "O'Neil"
     * fails.
     */
    @BindView(R.id.input_name)
    @Required(order = 1, messageResId = R.string.auth_name_invalid)
    @Regex(order = 2, pattern = "^([a-zA-Z\\s])+$", messageResId = R.string.auth_name_invalid)
    public EditText nameInputLayout;

    @BindView(R.id.input_email)
    @Required(order = 3, messageResId = R.string.auth_email_required)
    @Regex(order = 4, pattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", messageResId = R.string.auth_email_invalid)
    public EditText emailInputLayout;

    /**
     * The password must be at least eight characters. The value actually sent is the trimmed text
     * from getPassword.
     */
    @BindView(R.id.input_password)
    @Password(order = 5, messageResId = R.string.auth_pwd_required)
    @TextRule(order = 6, minLength = 8, messageResId = R.string.auth_pwd_invalid)
    public EditText passwordInputLayout;

    @BindView(R.id.input_layout_password)
    public TextInputLayout passwordInputParent;

    @BindView(R.id.input_phone_number)
    public EditText phoneNumberInputLayout;

    @BindView(R.id.input_country_code)
    public EditText countryCodeInputLayout;

    public Validator validator;

    /**
     * Set only when CountryCodeActivity returns a country. The dial code filled in by
     * loadDefaultCountry leaves it false, so isFormEmpty ignores that default.
     */
    public boolean countryCodeSelected;

    /**
     * Name of the current dial code's country. findCountryName uses it to tell apart countries
     * that share a dial code.
     */
    public String countryName;

    /**
     * Position of the matched country in App.getCountries(). findCountryName writes it, and it is
     * passed to the picker so the list scrolls there. It stays 0 until a match is found.
     */
    public int countryIndex;

    public final void initSubmitButton() {
        submitButton.setIndeterminateProgressMode(true);

        Typeface typeface = Typeface.createFromAsset(
                getResources().getAssets(),
                "fonts/RobotoSlab-Regular.ttf"
        );

        submitButton.setTypeface(typeface);
        passwordInputParent.setTypeface(typeface);
    }

    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * The keyboard is hidden before the request starts. The full phone number joins the dial code
     * and the local number.
     */
    public final void submitSignUp() {
        hideKeyboard();
        presenter.register(getName(),
                getEmail(),
                getPassword(),
                getFullPhoneNumber());
    }

    public final void showExitWarning() {

        new MaterialDialog.Builder(this)
                .title(R.string.warning_title)
                .content(R.string.warning_content)
                .positiveText(R.string.warning_positive)
                .onPositive(this::onExitConfirmed)
                .negativeText(R.string.warning_negative)
                .onNegative(((dialog, which) -> dialog.dismiss()))
                .show();
    }

    private void onExitConfirmed(MaterialDialog dialog, DialogAction action) {
        submitButton.setProgress(0);
        finish();
    }

    private void resetSubmitButton() {
        submitButton.setProgress(0);
        submitButton.setIndeterminateProgressMode(false);
    }

    /**
     * Uses the stored ISO code, or "US" when none is saved, and matches it case-insensitively
     * against each country's code. The first match sets the dial code text and countryName. For
     * example, a stored "de" matches a country with code "DE".
     */
    public final void loadDefaultCountry() {
        final List<Country> countries = App.getCountries();

        String defaultCountryIso = PrefsHelper.getCountryIsoCode();
        if (StringUtils.isEmpty(defaultCountryIso)) {
            defaultCountryIso = "US";
        }

        // Find a country with iso match.
        for (Country country : countries) {
            if (country.getCode().equalsIgnoreCase(defaultCountryIso)) {
                countryCodeInputLayout.setText(country.getDialCode());
                countryName = country.getName();
                break;
            }
        }

        // Poor mans fallback, in case nothing else works.
        if (StringUtils.isEmpty(getCountryCodeText())) {
            countryCodeInputLayout.setText("+1");
        }
    }

    public final boolean isFormEmpty() {
        // True only when no country was picked and name, email, password and phone are all blank.
        // Name, email and password are trimmed first, so spaces alone count as empty there, while
        // the phone text is not trimmed.
        return !countryCodeSelected &&
                TextUtils.isEmpty(getName()) &&
                TextUtils.isEmpty(getEmail()) &&
                TextUtils.isEmpty(getPassword()) &&
                TextUtils.isEmpty(getPhoneNumber());
    }

    public final String getCountryCodeText() {
        return countryCodeInputLayout.getText().toString();
    }

    public final String getPhoneNumber() {
        return phoneNumberInputLayout.getText().toString();
    }

    /**
     * Returns the name of the first country whose dial code and name both match, and records its
     * index in countryIndex as a side effect. With no match it returns "" and leaves countryIndex
     * unchanged.
     */
    public final String findCountryName(String code) {
        final List<Country> countries = App.getCountries();

        for (Country country : countries) {
            if (country.getDialCode().equals(code) &&
                    country.getName().equals(countryName)) {

                countryIndex = countries.indexOf(country);
                return country.getName();
            }
        }
        return "";
    }

    public String getEmail() {
        return StringUtils.trimText(emailInputLayout.getText().toString());
    }

    public String getFullPhoneNumber() {
        // Joins the two parts with a single space, so "+1" and "5551234" give "+1 5551234". The
        // phone text is not trimmed.
        return getCountryCodeText() + " " + getPhoneNumber();
    }


    public String getName() {
        return StringUtils.trimText(nameInputLayout.getText().toString());
    }


    public String getPassword() {
        return StringUtils.trimText(passwordInputLayout.getText().toString());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void onContentViewReady(Bundle savedInstanceState) {
        super.onContentViewReady(savedInstanceState);
        setupToolbar();
        initSubmitButton();
        // The validator is created here, before any submit click can call validate on it.
        setupValidator();
        loadDefaultCountry();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // Runs the annotated rules. Success calls onValidationSucceeded, which submits the form,
        // and a failing rule calls onValidationFailed.
        validator.validate();
    }

    @OnClick(R.id.input_country_code)
    public void onCountryCodeSelection() {
        final Intent intent = new Intent(this, CountryCodeActivity.class);
        intent.putExtra("country_code", StringUtils.trimText(getCountryCodeText()));
        // Java evaluates arguments in order, so findCountryName runs here and refreshes
        // countryIndex before the next line reads it.
        intent.putExtra("country_name", StringUtils.trimText(findCountryName(getCountryCodeText())));
        intent.putExtra("country_index", countryIndex);
        // Request code 200 is the value onActivityResult checks.
        startActivityForResult(intent, 200);
    }

    @OnEditorAction(R.id.input_phone_number)
    public boolean onPhoneNumberSubmit() {
        onSubmitClick();
        // Returning true consumes the editor action, so the keyboard's action key submits the form
        // just like the button.
        return true;
    }


    @Override
    public void onValidationSucceeded() {
        submitSignUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked. Leaving the picker with back or
        // up sets no result data, so the current dial code stays.
        if (requestCode == 200 && data != null) {
            countryCodeSelected = true;
            countryCodeInputLayout.setText(data.getStringExtra("country_code"));
            countryName = data.getStringExtra("country_name");
            // Moves focus to the phone field, the next field to fill after the dial code.
            phoneNumberInputLayout.requestFocus();
        }
    }

    @Override
    public void onValidationFailed(View view, Rule<?> failedRule) {
        // Only EditText views can show the inline error. Focus moves to the failing view in either
        // case.
        if (view instanceof EditText) {
            ((EditText) view).setError(failedRule.getFailureMessage());
        }
        view.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsUtils.trackScreen(this, getString(R.string.str_sign_up), null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // With nothing entered, the screen closes with a slide animation. Otherwise a dialog asks
        // before the input is discarded.
        if (isFormEmpty()) {
            super.onBackPressed();
            Ui.hideKeyboard(this);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } else {
            showExitWarning();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends the toolbar up button through the same empty-form check as the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        submitButton.setIndeterminateProgressMode(true);
        // 50 is a midpoint value shown while the request runs.
        submitButton.setProgress(50);
        Snackbar.make(submitButton, R.string.creating_acct, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(Throwable e) {
        // -1 puts the button into its error state. After 500 ms, resetSubmitButton returns it to 0
        // and turns off indeterminate mode.
        submitButton.setProgress(-1);
        // Revert it back to 0 after 0.5s
        new Handler().postDelayed(this::resetSubmitButton, 500);
        Snackbar.make(submitButton, e.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onSignUpSuccess() {
        final int duration = 300;
        submitButton.setProgress(100);
        Snackbar.make(submitButton, R.string.account_create_successful, Snackbar.LENGTH_LONG).show();
        final Timer timer = new Timer();
        // After 300 ms the task fires once and cancels its timer. It then closes this screen and
        // every activity below it in the task, and opens the user guide splash with is_logged_in
        // set to true.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                finish();
                finishAffinity();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_logged_in", true);
                Ui.startActivityWithBundle(SignUpActivity.this, UserGuideSplashActivity.class, bundle);
            }
        }, duration);
    }

    /**
     * Opens this screen from any context, using the enter and exit animations.
     */
    public static void start(Context context) {
        Bundle bundle = ActivityOptionsCompat
                .makeCustomAnimation(context, R.anim.enter, R.anim.exit)
                .toBundle();

        context.startActivity(new Intent(context, SignUpActivity.class), bundle);
    }
}

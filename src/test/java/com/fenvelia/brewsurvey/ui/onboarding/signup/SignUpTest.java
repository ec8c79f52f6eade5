/*
 * Exercises the sign-up form opened from the dashboard, including the country picker that fills
 * the dial code. openSignUp builds SignUpActivity from the intent that the dashboard's button
 * started. openPicker builds CountryCodeActivity from the intent that the form started for a
 * result. pickCountry searches the picker, taps its single match, and hands the picker's result
 * back to the form through receiveResult. The tests compare the server's account count before and
 * after submit, and read the new account back through the presenter's AccountManager.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signup;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.rest.response.UserDetails;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.schedulers.Schedulers;

/** Sign up from the dashboard, with the dial code from the country picker. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Built fresh before each test from the intent the dashboard started.
     */
    private SignUpActivity signUp;

    @Before
    public void openSignUp() {
        OnBoardActivity onBoard = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        tap(onBoard.findViewById(R.id.sign_up_button));
        signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(onBoard).getNextStartedActivity()).setup().get();
    }

    /**
     * Depth-first search of the view tree that returns the first SearchView found, or null if
     * there is none.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Kept by openPicker so pickCountry can return the result against the same request intent.
     */
    private Intent pickerIntent;

    /** Opens the picker from the form's dial code field. */
    private CountryCodeActivity openPicker() {
        tap(signUp.countryCodeInputLayout);
        // The start-for-result record is taken first because receiveResult later needs its request
        // intent.
        pickerIntent = shadowOf(signUp).getNextStartedActivityForResult().intent;
        shadowOf(signUp).getNextStartedActivity(); // the same start, from the plain list
        // The picker is built from that intent, so any extras the form sent, such as the current
        // pick, reach it.
        return Robolectric.buildActivity(CountryCodeActivity.class, pickerIntent).setup().get();
    }

    /** Opens the picker, searches, picks the only match and returns to the form. */
    private Intent pickCountry(String search) {
        CountryCodeActivity picker = openPicker();

        tap(picker.findViewById(R.id.action_search));
        // Sets the query without submitting it; the filtering is then checked once the looper has
        // run.
        findSearchView(picker.getWindow().getDecorView()).setQuery(search, false);
        // Runs pending main-looper work so the filter has applied before the item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one match is required, so position 0 is the wanted country; for example, "germ"
        // must leave only Germany.
        assertEquals(1, picker.mRecyclerView.getAdapter().getItemCount());
        tap(picker.mRecyclerView.findViewHolderForAdapterPosition(0).itemView);

        ShadowActivity pickerShadow = shadowOf(picker);
        // Robolectric does not deliver the result itself, so the picker's code and data are passed
        // to the form here.
        shadowOf(signUp).receiveResult(pickerIntent, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        return pickerShadow.getResultIntent();
    }

    @Test
    public void newAccountWithPickedDialCodeExistsOnServerAndUserGuideOpens() {
        String email = "signup-" + System.nanoTime() + "@example.com";
        // A device has an ANDROID_ID (the installation id sent); Robolectric's has none until set.
        Settings.Secure.putString(signUp.getContentResolver(), Settings.Secure.ANDROID_ID, "signup-device");
        // Counted before submit, so the later +1 check holds even with other tests' accounts on
        // the same server.
        int accountsBefore = server().accountCount();
        signUp.nameInputLayout.setText("Ada Lovelace");
        signUp.emailInputLayout.setText(email);
        signUp.passwordInputLayout.setText("analytical");

        Intent picked = pickCountry("germ");
        assertEquals("DE", picked.getStringExtra("country_iso_code"));
        assertEquals("Germany", picked.getStringExtra("country_name"));
        assertEquals("+49", signUp.countryCodeInputLayout.getText().toString());
        // Opened again, the picker starts at the picked country's row.
        CountryCodeActivity again = openPicker();
        // The reopened list's first visible row should be the country picked before.
        int top = ((LinearLayoutManager) again.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("Germany", again.countries.get(top).getName());

        signUp.phoneNumberInputLayout.setText("15112345678");
        tap(signUp.submitButton);

        // Submit is asynchronous; peeking waits for a start without consuming it, leaving it for
        // the next line.
        idleUntil("the user guide", () -> shadowOf(signUp).peekNextStartedActivity() != null);
        assertEquals(UserGuideSplashActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        // Exactly one new account on the server.
        assertEquals(accountsBefore + 1, server().accountCount());
        UserDetails details = signUp.presenter.accountManager.fetchUserDetails().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(email, details.getEmail());
        // The stored phone is the picked dial code, a space, then the typed number: "+49" and
        // "15112345678" give "+49 15112345678".
        assertEquals("+49 15112345678", details.getIntercomCustomData().getPhone());
    }

    @Test
    public void shortPasswordShowsValidationMessageAndCreatesNoAccount() {
        int accountsBefore = server().accountCount();
        signUp.nameInputLayout.setText("Ada Lovelace");
        signUp.emailInputLayout.setText("short-" + System.nanoTime() + "@example.com");
        // Seven characters, which the form rejects before sending anything.
        signUp.passwordInputLayout.setText("seven77");
        signUp.phoneNumberInputLayout.setText("5550100");

        tap(signUp.submitButton);

        // The error is on the password field, the button never starts loading, and the server
        // count is unchanged, so no request was made.
        assertEquals(signUp.getString(R.string.auth_pwd_invalid), signUp.passwordInputLayout.getError().toString());
        assertEquals(0, signUp.submitButton.getProgress());
        assertEquals(accountsBefore, server().accountCount());
    }
}

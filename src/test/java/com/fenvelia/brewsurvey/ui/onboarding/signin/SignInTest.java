/*
 * Drives the sign-in fragment against the stub server. Before each test, the dashboard is built,
 * its sign-in button is tapped, and the fragment is found by its class-name tag. Accounts come
 * from AppTestSupport.signUp and are then signed out, so a login must get a new token from the
 * server. Server answers arrive asynchronously and are displayed after a delay. For that reason
 * awaitAnswer both polls and advances the main looper's clock.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signin;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.rest.errorhandler.UnAuthorizeErrorHandler;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardingPresenter;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Sign in from the onboarding dashboard, by email and password or by enrollment key. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Rebuilt by openSignIn before every test.
     */
    private OnBoardActivity activity;
    private SignInFragment signIn;

    @Before
    public void openSignIn() {
        activity = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        tap(activity.findViewById(R.id.sign_in_button));
        signIn = (SignInFragment) activity.getSupportFragmentManager().findFragmentByTag(SignInFragment.class.getName());
    }

    private AccountManager accountManager() {
        // The presenter's own AccountManager, so checks see the state the fragment changed.
        return ((OnBoardingPresenter) activity.presenter).accountManager;
    }

    /** An account on the server (password "brew-secret-1"); this installation is signed out. */
    private String existingAccount() {
        // nanoTime keeps each email unique among the accounts that tests create on the shared
        // server.
        String email = "signin-" + System.nanoTime() + "@example.com";
        AppTestSupport.signUp(email).authTokenManager.saveToken("");
        // signUp's launcher screen opened onboarding: not this test's start.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        return email;
    }

    private void login(String email, String password) {
        signIn.emailEditText.setText(email);
        signIn.passwordEditText.setText(password);
        // The fields are filled before the tap because the tap is what sends the login.
        tap(signIn.loginButton);
    }

    /** Waits for the server's answer; the fragment shows it 300 ms later, so the clock moves on too. */
    private void awaitAnswer(String what, BooleanSupplier shown) {
        idleUntil(what, () -> {
            // Each poll moves the clock 50 ms, so once the answer is in, the 300 ms display delay
            // passes after about six more polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shown.getAsBoolean();
        });
    }

    private TextView snackbar() {
        // Finds the Material snackbar's text view in the window; null means no snackbar is
        // showing.
        return activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    @Test
    public void accountOnServerSignsInAndOpensTheUserGuide() {
        String email = existingAccount();

        login(email, "brew-secret-1");

        // Finishing marks that sign-in moved on; the started screen is checked on the next line.
        awaitAnswer("the next screen", () -> activity.isFinishing());
        assertEquals(UserGuideSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The kept token is the server's: it opens the user's own details.
        assertEquals(email, accountManager().fetchUserDetails().subscribeOn(Schedulers.io()).blockingFirst().getEmail());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String email = existingAccount();

        login(email, "wrong-password");

        awaitAnswer("the error message", () -> snackbar() != null);
        // The snackbar carries the server's own wording, not an app string.
        assertEquals("The email or password is not correct.", snackbar().getText().toString());
        // A refused login leaves no session on this installation.
        assertFalse(accountManager().isSignedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyEmailShowsValidationMessageAndSendsNothing() {
        login("", "whatever-password");

        // Validation runs before any request is sent, and the error is set on the email field.
        assertEquals(activity.getString(R.string.auth_email_required), signIn.emailEditText.getError().toString());
        // Progress 0 means the button never entered its loading state.
        assertEquals(0, signIn.loginButton.getProgress());
        // No snackbar, since no server answer came.
        assertNull(snackbar());
    }

    @Test
    public void enrollmentKeyIsRefusedByTheLicenceCheck() {
        tap(signIn.signInViaKey);
        // Twelve digits, typed after tapping signInViaKey to switch the form to enrollment-key
        // mode.
        signIn.licencesEditText.setText("123456789012");
        tap(signIn.loginButton);

        awaitAnswer("the error message", () -> snackbar() != null);
        assertEquals("This enrollment key does not belong to an active subscription.", snackbar().getText().toString());
        assertFalse(accountManager().isSignedIn());
        // The refusal also sets the error handler's static subscription-expired flag.
        assertTrue(UnAuthorizeErrorHandler.isSubscriptionExpired());
    }
}

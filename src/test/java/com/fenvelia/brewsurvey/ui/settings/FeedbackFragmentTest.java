/*
 * Tests the contact form that SettingsActivity shows at once when started with the open_contact
 * extra. Each test signs up a fresh account, builds the activity with that extra and finds the
 * form under the activity's simple-name tag. The stub server's recorded contact messages and
 * per-request counts show what was sent, while the snackbar texts show what the user saw.
 */
package com.fenvelia.brewsurvey.ui.settings;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static com.fenvelia.brewsurvey.AppTestSupport.snackbarTexts;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contact us, the form SettingsActivity opens straight away from the list's contact button. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    /**
     * Request key passed to the stub server's requestCount to count contact posts.
     */
    private static final String CONTACT = "POST /v1/contact_us.json";

    /**
     * A unique email per test instance, used to pick this test's message out of the server's
     * shared list.
     */
    private final String email = "contact-" + System.nanoTime() + "@example.com";
    private SettingsActivity settings;
    private FeedbackFragment form;

    @Before
    public void openForm() {
        AppTestSupport.signUp(email);
        settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("open_contact", true)).setup().get();
        form = (FeedbackFragment) settings.getSupportFragmentManager().findFragmentByTag(SettingsActivity.class.getSimpleName());
    }

    @Test
    public void messageGoesToTheServerAndItsAnswerIsShown() {
        // The form is prefilled with the signed-in account's name.
        assertEquals("Job Tester", form.name.getText().toString());
        // Padded with spaces to check that the text is trimmed before it is sent.
        form.feedbackTextView.setText("  The tasting form needs a date field.  ");

        tap(form.getView().findViewById(R.id.send));

        String answer = "Thanks, Job Tester. We got your message and will reply to " + email + ".";
        // The server's reply names the user and this test's email, so it is built from the same
        // email.
        idleUntil("the server's answer", () -> snackbarTexts(settings).contains(answer));
        // Filters the server's recorded messages by this email, because other tests post to the
        // same server.
        assertEquals("The tasting form needs a date field.", server().contactMessages().stream()
                .filter(m -> email.equals(m.get("email").getAsString())).findFirst().get().get("feedback").getAsString());
        // The field is cleared after a successful send.
        assertEquals("", form.feedbackTextView.getText().toString());
    }

    @Test
    public void blankMessageShowsTheFormErrorAndSendsNothing() {
        // Counted first, so an equal count afterwards means no contact post was made.
        int sent = server().requestCount(CONTACT);
        // Only spaces, which the form treats as blank.
        form.feedbackTextView.setText("   ");

        tap(form.getView().findViewById(R.id.send));

        idleUntil("the form error", () -> snackbarTexts(settings).contains("Please write your feedback"));
        assertEquals(sent, server().requestCount(CONTACT));
    }
}

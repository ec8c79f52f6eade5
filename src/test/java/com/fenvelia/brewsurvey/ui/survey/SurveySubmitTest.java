/*
 * Drives the survey screen through the AppTestSupport helpers to check two things: when a submit
 * happens on its own, and what location data it carries. Each test opens a survey for a signed-in
 * user, starts it and answers some of it, then reads back the JSON the test server received for
 * that e-mail. The idle test moves the main-looper clock with advance to reach the resume prompt
 * and then the automatic submit. The location test installs the RoasteryGeocoder shadow through
 * @Config and seeds a last known GPS fix. It then polls the database from a worker thread while
 * the main looper stays still.
 */
package com.fenvelia.brewsurvey.ui.survey;

import static com.fenvelia.brewsurvey.AppTestSupport.advance;
import static com.fenvelia.brewsurvey.AppTestSupport.awaitFeedbackSent;
import static com.fenvelia.brewsurvey.AppTestSupport.feedbacksOf;
import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.openSignedIn;
import static com.fenvelia.brewsurvey.AppTestSupport.shownScreen;
import static com.fenvelia.brewsurvey.AppTestSupport.startSurvey;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static com.fenvelia.brewsurvey.AppTestSupport.type;
import static com.fenvelia.brewsurvey.AppTestSupport.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.binder.datafield.DataFieldBinder;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * How a submit comes about and what it carries: the idle timeout of a submit-when-idle survey, and
 * the device's location.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveySubmitTest {

    /** The platform geocoder's service, which Robolectric lacks: one known address. */
    @Implements(Geocoder.class)
    public static class RoasteryGeocoder {
        /**
         * Returning true lets any code that checks for a geocoder go on to ask it for an address.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * The coordinates and maxResults are ignored, so every lookup gets the same two-line
         * address; the location test expects these lines joined by ", " in the sent "address".
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "12 Roastery Lane");
            address.setAddressLine(1, "Portland, OR 97209");
            return Collections.singletonList(address);
        }
    }

    /** Waits without running the main looper. */
    static void waitOffMain(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 seconds of wall-clock time, checked every 20 ms; work posted to the
        // main looper does not run while this waits, so only worker threads can make the condition
        // true.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static boolean resumeDialogShown() {
        // Only a showing MaterialDialog counts, so a date picker or other dialog being the latest
        // one reads as no resume prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing();
    }

    @Test
    public void idleSurveyAsksToResumeAndRunningOutSubmitsIt() {
        String email = "submit-idle@example.com";
        // Survey 102 is the form-layout survey; typing into it starts the idle count.
        SurveyActivity activity = openSignedIn(email, 102);
        SurveyFragment questions = startSurvey(activity);
        // Position 0 of the form is a data field whose sub-questions sit in a nested list; row 0
        // takes the name sent as sub-question 10211.
        RecyclerView fields = ((DataFieldBinder.ViewHolder) questions.recyclerView.findViewHolderForAdapterPosition(0)).getNestedRecyclerView();
        type(views(fields.getChildAt(0), EditText.class, v -> true).get(0), "Ada Lovelace");

        // The prompt is absent at 59 s and present at 61 s, so the idle limit falls within that
        // two-second window.
        advance(59_000);
        assertFalse(resumeDialogShown());
        advance(2_000);
        assertTrue(resumeDialogShown());
        // Resume: the idle time starts again.
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Resuming closes the prompt, and the same 59/61 s window applies again from here.
        assertFalse(resumeDialogShown());
        advance(59_000);
        assertFalse(resumeDialogShown());
        advance(2_000);
        assertTrue(resumeDialogShown());
        // No answer within the resume time: submitted as it stands, flagged auto-submitted.
        advance(31_000);
        // The feedback is flagged auto-submitted on a worker thread before the survey moves on.
        idleUntil("the thank-you screen", () -> shownScreen(activity) instanceof SurveyThankYouFragment);
        // Waits until the test server has received the feedback; feedbacksOf then returns it for
        // this user.
        awaitFeedbackSent(activity, email);
        JsonObject sent = feedbacksOf(email).get(0);
        assertTrue(sent.get("is_auto_submitted").getAsBoolean());
        // Only the typed name is sent although other form fields are left empty, unlike a manual
        // submit, which the form test shows is refused while mandatory answers are missing.
        assertEquals(List.of("10211=Ada Lovelace"), TakeSurveyTest.answers(sent));
    }

    @Test
    @Config(shadows = RoasteryGeocoder.class)
    public void submittedFeedbackCarriesTheDevicesLocation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both permissions are granted; without them the card test shows the feedback carries no
        // "location" at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.523064);
        here.setLongitude(-122.676483);
        // The GPS provider's last known fix is what the app reads; no location updates are
        // simulated.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        String email = "submit-location@example.com";

        // Survey 101 is the card-layout survey that answerCoffeeShopVisit knows how to fill in.
        SurveyActivity activity = openSignedIn(email, 101);
        SurveyFragment questions = startSurvey(activity);
        TakeSurveyTest.answerCoffeeShopVisit(questions);
        // The location is looked up on a worker thread while the screen moves on to its
        // thank-you page, as on a device, where the page change waits for the next frame.
        FeedbackDao feedbackDao = ((FeedbackRepository) activity.presenter.feedbackDataSource).feedbackDao;
        questions.nextButton.performClick();
        // The query runs through offMain and is polled by waitOffMain, so the location must be
        // written by a worker thread without the main looper running; an in_survey row must
        // already exist, since get(0) on an empty list throws instead of waiting.
        waitOffMain(() -> offMain(() -> feedbackDao.getFeedbacksByStatus("in_survey").get(0).getLocation() != null));

        awaitFeedbackSent(activity, email);
        JsonObject location = feedbacksOf(email).get(0).getAsJsonObject("location");
        // A tolerance of 0.0001 degrees is allowed on each coordinate.
        assertEquals(45.523064, location.get("lat").getAsDouble(), 0.0001);
        assertEquals(-122.676483, location.get("lng").getAsDouble(), 0.0001);
        // The shadow's two address lines come back joined with ", ".
        assertEquals("12 Roastery Lane, Portland, OR 97209", location.get("address").getAsString());
    }
}

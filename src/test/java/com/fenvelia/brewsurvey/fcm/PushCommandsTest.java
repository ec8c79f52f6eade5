/*
 * Feeds FCM messages carrying a job_type value to FcmIntentListenerService and checks what each
 * type leads to. The checks cover the jobs queued on the app's job manager, what lands in the
 * database or preferences, and what the survey server replacement records. push wraps
 * onMessageReceived in jobsQueuedBy, which returns the jobs queued while the call ran. A new token
 * is handed to onNewToken off the main thread, and the test then checks both the locally stored
 * token and the server's device record.
 */
package com.fenvelia.brewsurvey.fcm;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.jobsQueuedBy;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.birbit.android.jobqueue.Job;
import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.entity.ImageUpload;
import com.fenvelia.brewsurvey.rest.errorhandler.UnAuthorizeErrorHandler;
import com.fenvelia.brewsurvey.rest.response.UserDetails;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.SurveyUpdateJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.TrailExpiredJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.imageupload.S3PreSignedUrlFetchJob;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.utils.Utils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * FcmIntentListenerService: each push job_type reaches its command (FCMPushHandler); a new FCM
 * token is kept and registered. "Upload logs" is in LogUploadJobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PushCommandsTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly created service.
     */
    private final FcmIntentListenerService service =
            Robolectric.buildService(FcmIntentListenerService.class).create().get();

    /** FCM hands a message to the service on a worker thread; returns the jobs it queued. */
    private List<Job> push(String jobType) {
        // Only the job_type entry differs between the tests; the sender address is fixed.
        RemoteMessage message = new RemoteMessage.Builder("brewsurvey@fcm.googleapis.com")
                .addData("job_type", jobType).build();
        return jobsQueuedBy(() -> {
            service.onMessageReceived(message);
            // jobsQueuedBy takes a value-returning call, so the call returns null.
            return null;
        });
    }

    @Test
    public void surveyListUpdatedQueuesTheSurveyRefresh() {
        AccountManager accountManager = AppTestSupport.signUp("push-surveys@example.com");

        List<Job> queued = push("easysurvey.survey_list_updated");

        // The survey-list type queues one SurveyUpdateJob and nothing else.
        assertEquals(1, queued.size());
        assertTrue(queued.get(0) instanceof SurveyUpdateJob);
        // Room refuses database queries on the main thread, so DAO reads go through offMain.
        // Survey 201 is the survey the server gives this user.
        idleUntil("the user's survey stored", () -> offMain(() -> accountManager.surveyRepository.surveyDao.getSurvey(201)) != null);
    }

    @Test
    public void userUpdatedStoresTheUsersDetails() {
        AppTestSupport.signUp("push-user@example.com");

        push("brewsurvey.user_updated");

        // "Job Tester" is the name the server replacement returns for the signed-up user.
        UserDetails details = Utils.getUserDetails();
        assertEquals("push-user@example.com", details.getEmail());
        assertEquals("Job Tester", details.getName());
    }

    @Test
    public void trialExpiredFetchesTheSurveysAgain() {
        AccountManager accountManager = AppTestSupport.signUp("push-trial-on@example.com");

        List<Job> queued = push("brewsurvey.trial_subscription_expired");

        // While the trial is on, the surveys fetch succeeds and survey 201 is already stored when
        // push returns. The expiry flag stays false and no TrailExpiredJob is queued.
        assertNotNull(offMain(() -> accountManager.surveyRepository.surveyDao.getSurvey(201)));
        assertFalse(UnAuthorizeErrorHandler.isSubscriptionExpired());
        assertFalse(queued.stream().anyMatch(job -> job instanceof TrailExpiredJob));
    }

    @Test
    public void trialExpiredAndSurveysRefusedMarksExpiryAndTellsListeners() {
        AccountManager accountManager = AppTestSupport.signUp("push-trial-over@example.com");
        // endTrial makes the server refuse this user's surveys, which is the path that sets the
        // expiry state.
        server().endTrial("push-trial-over@example.com");
        AtomicReference<Boolean> told = new AtomicReference<>();
        // told::set records the Boolean the repository passes its listeners.
        accountManager.surveyRepository.addListener(told::set);

        List<Job> queued = push("brewsurvey.trial_subscription_expired");

        assertTrue(UnAuthorizeErrorHandler.isSubscriptionExpired());
        assertEquals("Your trial period has ended.", UnAuthorizeErrorHandler.getExpiredMessage());
        assertEquals(1, queued.size());
        assertTrue(queued.get(0) instanceof TrailExpiredJob);
        // Listeners are told in the background, so the test waits rather than asserting at once.
        idleUntil("the listeners told", () -> Boolean.TRUE.equals(told.get()));
    }

    @Test
    public void answerImageUploadSendsPendingPictures() throws Exception {
        AppTestSupport.signUp("push-pictures@example.com");
        String uid = Utils.getDefaultImagePath();
        Files.write(FileUtils.getImageFile(app, uid).toPath(), uid.getBytes());
        // A file is written at the image's path and a matching ImageUpload row with status
        // "pending" is inserted, so the push has something to send.
        offMain(() -> AppTestSupport.injectedJob().imageUploadDao.insert(ImageUpload.from(uid, "", "pending", 0, 3)));

        List<Job> queued = push("brewsurvey.answer_image_upload");

        // The push first queues the pre-signed URL fetch; the test then waits until the bytes
        // reach the server.
        assertTrue(queued.get(0) instanceof S3PreSignedUrlFetchJob);
        idleUntil("the picture uploaded", () -> server().uploadedAnswerImage(uid) != null);
    }

    @Test
    public void unknownTypeIsIgnored() {
        // An unrecognised type queues nothing.
        assertTrue(push("brewsurvey.no_such_command").isEmpty());
    }

    @Test
    public void newTokenIsKeptAndTheDeviceRegistered() {
        AccountManager accountManager = AppTestSupport.signUp("push-token@example.com");

        // FCM calls onNewToken off the main thread, so the test does the same.
        offMain(() -> {
            service.onNewToken("fcm-token-42");
            return null;
        });

        assertEquals("fcm-token-42", accountManager.getFcmToken());
        String installation = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // This is asserted without waiting: the device record with the new token is already on the
        // server when onNewToken returns.
        assertEquals("fcm-token-42", server().installation(installation).get("fcm_id").getAsString());
    }
}

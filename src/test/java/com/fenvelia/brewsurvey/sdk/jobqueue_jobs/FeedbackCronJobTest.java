/*
 * Runs the periodic feedback retry the way android-job would. Launching SplashActivity with
 * onboarding complete must schedule exactly one periodic request tagged "feedback-cron-job" with a
 * 15-minute interval. runDue then executes that request the way PlatformJobService does. unsynced
 * stores one "not_sync" feedback for a signed-up user with survey 201 open. stored finds that
 * feedback in any of four statuses, so a test can read its status and retry count, or see that it
 * is gone. One test checks that a run sends the feedback and uploads its picture. The other checks
 * that a refused feedback stays "not_sync" for two runs and leads to a failure report after the
 * third.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.ui.launcher.SplashActivity;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivityPresenter;
import com.fenvelia.brewsurvey.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * FeedbackCronJob: the launcher schedules it on android-job (periodic, every 15 minutes); the
 * platform's job service runs it, and it retries feedback a sync left "not_sync".
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackCronJobTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Set by unsynced and read later by the tests and stored, so unsynced must run before them.
     */
    private SurveyActivityPresenter presenter;
    private FeedbackDao feedbackDao;

    /** A signed-up user with survey 201 open and one feedback an earlier sync left "not_sync". */
    private Feedback unsynced(String email, long surveyId) {
        SurveyActivity survey = AppTestSupport.openSurvey(email, 201);
        presenter = survey.presenter;
        feedbackDao = ((FeedbackRepository) presenter.feedbackDataSource).feedbackDao;
        // Timestamps are in seconds; the feedback starts a minute before it ends.
        long now = System.currentTimeMillis() / 1000;
        Feedback feedback = new Feedback(0, surveyId, now - 60, now, false, "not_sync", null);
        // The id the insert returns is set back on the object, so the test can find the row later.
        feedback.setId(offMain(() -> presenter.insertFeedback(feedback)));
        // Onboarding must be complete, or the launcher does not schedule the request.
        survey.accountManager.setOnBoardingState(AccountManager.OnBoardingState.ON_BOARDING_COMPLETE);
        return feedback;
    }

    /** The launcher, onboarding done, schedules the periodic request. */
    private JobRequest launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag("feedback-cron-job");
        assertEquals(1, requests.size());
        JobRequest request = requests.iterator().next();
        assertTrue(request.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(15), request.getIntervalMs());
        return request;
    }

    /** What the platform's job service does when the request is due. */
    private Job.Result runDue(JobRequest request) {
        Service service = Robolectric.buildService(PlatformJobService.class).create().get();
        // Common is android-job's shared runner for one request id, bound to the service.
        JobProxy.Common common = new JobProxy.Common(service, new JobCat(getClass()), request.getJobId());
        // android-job hands a periodic request out again only 2 s after its last run.
        JobRequest[] due = new JobRequest[1];
        // The one-element array carries the due request out of the lambda. getPendingRequest
        // returns null until the request may run again.
        idleUntil("the request due", () -> (due[0] = common.getPendingRequest(true, true)) != null);
        // The job reads and writes the database, so it runs off the main thread.
        return offMain(() -> common.executeJobRequest(due[0], null));
    }

    private Feedback stored(long id) {
        return offMain(() -> {
            // Returns null when the feedback is in none of these statuses; a feedback that was
            // sent and removed ends up here.
            for (String status : new String[]{"not_sync", "sync_failed", "pending_sync", "sync_in_progress"}) {
                for (Feedback feedback : feedbackDao.getFeedbacksByStatus(status)) {
                    if (feedback.getId() == id) {
                        return feedback;
                    }
                }
            }
            return null;
        });
    }

    @Test
    public void unsyncedFeedbackIsSentAndItsPictureQueued() throws Exception {
        String email = "cron-retry@example.com";
        Feedback feedback = unsynced(email, 201);
        String picture = Utils.getDefaultImagePath();
        // The file's content is its own path in bytes, so the uploaded bytes can be compared
        // later.
        Files.write(FileUtils.getImageFile(app, picture).toPath(), picture.getBytes());
        // An ImageUpload answer to question 2015 whose value is the picture's path.
        presenter.saveFeedbackAnswer(new CustomFeedBackAnswer(
                new FeedbackAnswer(0, 2015, picture, 0, false, "ImageUpload", feedback.getId()), true, false));

        assertEquals(Job.Result.SUCCESS, runDue(launch()));

        // A null lookup means the run sent the feedback and removed it locally.
        assertNull(stored(feedback.getId()));
        JsonObject sent = server().feedbacks().stream()
                .filter(f -> email.equals(f.get("account_email").getAsString())).findFirst().orElse(null);
        assertNotNull(sent);
        // The answer sent to the server is the picture path, not its bytes; the bytes go up
        // separately.
        assertEquals(picture, sent.getAsJsonArray("answers").get(0).getAsJsonObject().get("answer").getAsString());
        idleUntil("the picture uploaded", () -> server().uploadedAnswerImage(picture) != null);
        assertArrayEquals(picture.getBytes(), server().uploadedAnswerImage(picture));
    }

    @Test
    public void thirdFailureMarksSyncFailedAndSendsTheLogs() {
        // The server knows no survey 909 and refuses the feedback every time.
        Feedback feedback = unsynced("cron-failing@example.com", 909);
        JobRequest request = launch();

        // Runs 1 and 2 still return SUCCESS, leave the feedback "not_sync" and raise its retry
        // count to 1 and then 2.
        for (int run = 1; run <= 2; run++) {
            assertEquals(Job.Result.SUCCESS, runDue(request));
            assertEquals("not_sync", stored(feedback.getId()).getSyncStatus());
            assertEquals(run, stored(feedback.getId()).getRetryCount());
        }
        // The report count before the third run, so the new report can be found at this index.
        int reports = server().syncFailureReports().size();
        assertEquals(Job.Result.SUCCESS, runDue(request));

        idleUntil("the failed feedback reported with the logs", () -> server().syncFailureReports().size() > reports);
        JsonObject report = server().syncFailureReports().get(reports);
        assertEquals(1, report.get("feedback_count").getAsInt());
        assertEquals(909, report.getAsJsonArray("survey_ids").get(0).getAsLong());
        // The report names two uploaded files, the data and the log; both must exist on the
        // server.
        JsonObject files = report.getAsJsonObject("s3_file_path");
        assertNotNull(server().uploadedFile(files.get("data_url").getAsString()));
        assertNotNull(server().uploadedFile(files.get("log_url").getAsString()));
    }
}

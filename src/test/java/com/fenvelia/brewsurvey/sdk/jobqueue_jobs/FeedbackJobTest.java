/*
 * Submits feedback through SurveyActivityPresenter for a user with survey 201 open and follows the
 * FeedbackJob to the survey server replacement. The helpers build a feedback timestamped a minute
 * ago, reach the presenter's FeedbackDao, and list what the server received for one email. The
 * tests cover three cases: a submitted survey with a text answer and a picture answer, 45 pending
 * feedbacks sent in batches of twenty, and a feedback the server refuses going back to "not_sync".
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivityPresenter;
import com.fenvelia.brewsurvey.utils.PrefsHelper;
import com.fenvelia.brewsurvey.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/** FeedbackJob: what the survey screen's presenter queues when a survey is submitted. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    private SurveyActivityPresenter openSurvey(String email) {
        return AppTestSupport.openSurvey(email, 201).presenter;
    }

    private static FeedbackDao feedbackDao(SurveyActivityPresenter presenter) {
        // The presenter's data source is a FeedbackRepository here; the cast exposes its DAO for
        // direct status queries.
        return ((FeedbackRepository) presenter.feedbackDataSource).feedbackDao;
    }

    private static Feedback feedback(long surveyId, String status) {
        // Seconds, not milliseconds; the start time is set 60 s before the end.
        long now = System.currentTimeMillis() / 1000;
        return new Feedback(0, surveyId, now - 60, now, false, status, null);
    }

    private static List<JsonObject> sentBy(String email) {
        // The server keeps feedback from every account, so each test filters by its own email.
        return server().feedbacks().stream()
                .filter(f -> email.equals(f.get("account_email").getAsString()))
                .collect(Collectors.toList());
    }

    @Test
    public void submittedSurveyIsSentAndItsPictureGoesToUpload() throws Exception {
        String email = "feedback-job@example.com";
        SurveyActivityPresenter presenter = openSurvey(email);
        // The feedback is stored as "in_survey" and only moves on when submitFeedback is called.
        Feedback feedback = feedback(201, "in_survey");
        feedback.setId(offMain(() -> presenter.insertFeedback(feedback)));
        String picture = Utils.getDefaultImagePath();
        // Exact bytes, so the upload can be compared byte for byte at the end.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(FileUtils.getImageFile(app, picture).toPath(), jpeg);
        presenter.saveFeedbackAnswer(new CustomFeedBackAnswer(
                new FeedbackAnswer(0, 2017, "Bright and fruity", 0, false, "Text", feedback.getId()), true, false));
        presenter.saveFeedbackAnswer(new CustomFeedBackAnswer(
                new FeedbackAnswer(0, 2015, picture, 0, false, "ImageUpload", feedback.getId()), true, false));

        presenter.submitFeedback(feedback);

        idleUntil("the feedback on the server", () -> !sentBy(email).isEmpty());
        JsonObject sent = sentBy(email).get(0);
        assertEquals(201, sent.get("survey_id").getAsLong());
        // Two answers: the text and the picture path.
        assertEquals(2, sent.getAsJsonArray("answers").size());
        FeedbackDao feedbackDao = feedbackDao(presenter);
        // After a successful send, the feedback is left neither in progress nor pending.
        idleUntil("the sent feedback removed here", () -> offMain(() -> feedbackDao.getFeedbacksByStatus("sync_in_progress").isEmpty()
                && feedbackDao.getFeedbacksByStatus("pending_sync").isEmpty()));
        idleUntil("the last sync time set", () -> PrefsHelper.getLastSyncTime() > 0);
        // The picture's upload was set pending and the URL fetch queued: it reaches the server.
        idleUntil("the picture uploaded", () -> server().uploadedAnswerImage(picture) != null);
        assertArrayEquals(jpeg, server().uploadedAnswerImage(picture));
    }

    @Test
    public void feedbacksGoInBatchesOfTwenty() {
        String email = "feedback-batches@example.com";
        SurveyActivityPresenter presenter = openSurvey(email);
        Feedback last = offMain(() -> {
            Feedback feedback = null;
            // i from 0 to 44: even values go to survey 101 (23 feedbacks), odd values to survey
            // 201 (22).
            for (int i = 0; i < 45; i++) {
                feedback = feedback(i % 2 == 0 ? 101 : 201, "pending_sync");
                feedback.setId(presenter.insertFeedback(feedback));
            }
            return feedback;
        });
        // Baseline, since other tests may already have posted to the same path.
        int requestsBefore = server().requestCount("POST /v1/submit_feedbacks.json");

        // Submitting one feedback sends every pending one, not just the one passed in.
        presenter.submitFeedback(last);

        idleUntil("45 feedbacks on the server", () -> sentBy(email).size() == 45);
        // 45 feedbacks in batches of at most 20 gives 20 + 20 + 5, so three requests.
        assertEquals(3, server().requestCount("POST /v1/submit_feedbacks.json") - requestsBefore);
    }

    @Test
    public void feedbackTheServerRefusesIsLeftNotSynced() {
        SurveyActivityPresenter presenter = openSurvey("feedback-refused@example.com");
        FeedbackDao feedbackDao = feedbackDao(presenter);
        // The server knows no survey 909 and answers 422.
        Feedback feedback = feedback(909, "pending_sync");
        feedback.setId(offMain(() -> presenter.insertFeedback(feedback)));

        presenter.submitFeedback(feedback);

        // After the 422, the feedback returns to "not_sync" for a later retry.
        idleUntil("the feedback back to not synced", () -> offMain(() -> feedbackDao.getFeedbacksByStatus("not_sync").size() == 1));
    }
}

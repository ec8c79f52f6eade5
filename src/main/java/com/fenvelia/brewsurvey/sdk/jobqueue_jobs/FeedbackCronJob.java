/*
 * Periodically pushes feedback rows still marked "not_sync" to the server, under Evernote's
 * Android Job scheduler. onRunJob loads those rows and sends them in blocking batches of 20
 * through submitFeedbackToServer. A successful batch has its image answers flagged "pending" for
 * upload and its rows deleted. A failed batch goes to handleSyncFailure, which counts retries and
 * moves a row to "sync_failed" on its third failure. createJobRequest builds the periodic request
 * that schedules the job.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import com.birbit.android.jobqueue.JobManager;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.rest.request.FeedbackRequestModel;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.imageupload.S3PreSignedUrlFetchJob;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;
import com.fenvelia.brewsurvey.utils.logging.UploadLogDetails;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class FeedbackCronJob extends Job {

    /**
     * Collaborators passed in once through the constructor and shared by every run; none of them
     * is replaced later.
     */
    public final FeedbackDao feedbackDao;
    public final ImageUploadDao imageUploadDao;
    public final RestApi restApi;
    public final JobManager jobManager;
    public final LogFileTree logFileTree;

    public FeedbackCronJob(FeedbackDao feedbackDao,
                    ImageUploadDao imageUploadDao,
                    RestApi restApi,
                    JobManager jobManager,
                    LogFileTree logFileTree) {

        this.feedbackDao = feedbackDao;
        this.imageUploadDao = imageUploadDao;
        this.restApi = restApi;
        this.jobManager = jobManager;
        this.logFileTree = logFileTree;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void submitFeedbackToServer(List<Feedback> feedbacks) {
        Timber.d("Processing feedbacks %s", feedbacks.size());

        try {

            // The request blocks until the server answers, so the later steps run only after a
            // successful response.
            sendFeedbacks(feedbacks);
            Timber.d("Sent to server");

            // The image answers are flagged before the rows are deleted. The answer ids are read
            // from these in-memory objects, so they are still available afterwards.
            markImageAnswersPending(feedbacks);
            feedbackDao.deleteAll(feedbacks);

        } catch (Throwable t) {
            // A Throwable from any of the three steps lands here, so a failure in flagging or
            // deleting is also counted as a failed sync.
            Timber.e(t, "Debug - FeedbackCron Job submitFeedbackToServer catch block");
            handleSyncFailure(feedbacks);
        }
    }

    public final void sendFeedbacks(List<Feedback> feedbacks) throws Throwable {
        // blockingGet turns the asynchronous REST call into a synchronous one and rethrows its
        // error to the caller.
        restApi.syncFeedback(new FeedbackRequestModel(feedbacks)).blockingGet();
    }

    public final void markImageAnswersPending(List<Feedback> feedbacks) {
        // Flattens every feedback's answers, keeps only image answers and sets each one's upload
        // status to "pending" by answer id. toList then emits exactly once, with an empty list if
        // there are no image answers, so the fetch job is queued on every call.
        Observable.fromIterable(feedbacks)
                .map(Feedback::getAnswers)
                .flatMap(Observable::fromIterable)
                .filter(FeedbackAnswer::isImageType)
                .doOnNext(this::markAnswerPending)
                .toList()
                .subscribe(this::schedulePreSignedUrlFetch);
    }

    @Override
    public Result onRunJob(Params params) {
        Timber.d("Debug - onRunJob " + "FeedbackCronJob");

        // Only "not_sync" rows are read here. Rows already moved to "sync_failed" are left alone
        // by this job.
        List<Feedback> feedbacks = feedbackDao.getFeedbacksWithAnswers("not_sync");

        Timber.d("Feedback with NOT_SYNC Status %s", feedbacks.size());

        int batchSize = 20;
        // Batches are views into the loaded list; for example, 45 rows give sublists [0,20),
        // [20,40) and [40,45). Each batch succeeds or fails on its own.
        for (int i = 0; i < feedbacks.size(); i += batchSize) {
            final List<Feedback> remainingFeedBacks = feedbacks.subList(i, Math.min(i + batchSize, feedbacks.size()));
            submitFeedbackToServer(remainingFeedBacks);
        }

        // Runs after all batches, so rows that reached "sync_failed" in this run are included. Any
        // such row causes an UploadLogDetails entry to be written to the log file tree.
        if (!feedbackDao.getFeedbacksWithAnswers("sync_failed").isEmpty()) {
            logFileTree.write(new UploadLogDetails(1, true));
        }

        return Result.SUCCESS;
    }

    public final void handleSyncFailure(List<Feedback> feedbacks) {
        Observable.fromIterable(feedbacks)
                .map(this::recordRetry)
                .toList()
                .blockingGet();
    }

    /**
     * The incremented count is always saved. Only at 3 or more is the status changed, so for
     * example a row at 2 moves to 3 and becomes "sync_failed"; below that it stays "not_sync" and
     * is retried on the next run.
     */
    private Feedback recordRetry(Feedback feedback) throws Exception {
        feedback.setRetryCount(feedback.getRetryCount() + 1);

        if (feedback.getRetryCount() >= 3) {
            Timber.d("Debug - SYNC_FAILED id: %s, surveyId: %s", feedback.getId(), feedback.getSurveyId());
            feedback.setSyncStatus("sync_failed");
        }

        feedbackDao.update(feedback);
        return feedback;
    }

    @SuppressWarnings("ConstantConditions")
    private void markAnswerPending(FeedbackAnswer answer) throws Exception {
        imageUploadDao.updateUploadStatus("pending", answer.getId());
    }

    public static JobRequest createJobRequest() {

        //Check if a job for {@link FeedbackCronJob} exists, return the request if not exists
        if (!com.evernote.android.job.JobManager.instance().getAllJobRequestsForTag(FeedbackCronJob.TAG).isEmpty()) {
            return null;
        }

        // Builds a request that runs every 15 minutes with a 5 minute flex window, only on a
        // connected network, with the requirements enforced. It also replaces any current request
        // with this tag.
        return new JobRequest.Builder(FeedbackCronJob.TAG)
                .setPeriodic(TimeUnit.MINUTES.toMillis(15), TimeUnit.MINUTES.toMillis(5))
                .setUpdateCurrent(true)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .build();
    }

    /**
     * Tag that links scheduled requests to this job; createJobRequest uses it both for the
     * existence check and for building the request.
     */
    static final String TAG = "feedback-cron-job";

    private void schedulePreSignedUrlFetch(List<FeedbackAnswer> answers) throws Exception {
        Timber.d("Updated image answers to PENDING for %s feedbackAnswers", answers.size());

        // Queued in the background after the answers are marked, so the fetch job finds them in
        // the "pending" state.
        jobManager.addJobInBackground(new S3PreSignedUrlFetchJob());
    }
}

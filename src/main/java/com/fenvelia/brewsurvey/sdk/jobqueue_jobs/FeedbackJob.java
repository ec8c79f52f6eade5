/*
 * Syncs feedback rows in status "pending_sync" to the server in batches of 20, as a network-bound,
 * single-instance job queue job. For each batch, processBatch first records ImageUpload rows for
 * the image answers, then syncFeedbackBatch marks the rows in progress and sends them. On success
 * it flags the image answers "pending", and the batch's rows are deleted. activeBatchCount is
 * shared across batches; when the last batch finishes, whether it succeeded or not, finishSync
 * queues the pre-signed URL fetch job and tells the UI.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.ImageUpload;
import com.fenvelia.brewsurvey.rest.request.FeedbackRequestModel;
import com.fenvelia.brewsurvey.rest.response.FeedbackResponseModel;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.imageupload.S3PreSignedUrlFetchJob;
import com.fenvelia.brewsurvey.utils.Ui;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

public class FeedbackJob extends BaseJob {

    /**
     * Count of batches not yet finished, set before any batch starts. Each batch decrements it in onBatchFinished,
     * and finishSync runs when it returns to 0.
     */
    public int activeBatchCount = 0;

    public FeedbackJob() {
        // Priority 2; runs only with network; singleInstanceBy keys on the class's simple name.
        super(new Params(2).requireNetwork().singleInstanceBy(FeedbackJob.class.getSimpleName()));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        final List<Feedback> feedbacks = feedbackDao.getFeedbacksWithAnswers("pending_sync");
        // With nothing to send, finishSync still runs so the URL fetch job and the UI callback
        // happen exactly as after a real sync.
        if (feedbacks.isEmpty()) {
            Timber.d("Debug - no feedbacks are available to sync");
            finishSync();
            return;
        }
        int batchSize = 20;
        synchronized (this) {
            // Ceiling division: 45 rows give (45 + 19) / 20 = 3 batches, and 40 rows give 59 / 20
            // = 2.
            activeBatchCount = (feedbacks.size() + batchSize - 1) / batchSize;
        }
        for (int i = 0; i < feedbacks.size(); i += batchSize) {
            final List<Feedback> remainingFeedBacks = feedbacks.subList(i, Math.min(i + batchSize, feedbacks.size()));
            Timber.d("Debug - Feedback sublist size %s", remainingFeedBacks.size());
            // processBatch subscribes and returns; its errors are only logged, so a failed batch
            // never makes onRun throw.
            processBatch(remainingFeedBacks);
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        Timber.e(throwable, "Debug - Feedback job cancel: %s", cancelReason);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, "FeedbackJob shouldReRunOnThrowable");
        // Any throwable that escapes onRun cancels the job instead of retrying it.
        return RetryConstraint.CANCEL;
    }

    public final void processBatch(List<Feedback> feedbacks) throws Throwable {
        // ignoreElements discards the inserted uploads, so the sync starts only after the insert
        // completes. doOnComplete deletes rows only when the whole chain succeeds, and doFinally
        // decrements the counter on success, error or disposal.
        buildImageUploads(feedbacks)
                .ignoreElements()
                .andThen(syncFeedbackBatch(feedbacks))
                .doOnSubscribe(s -> Timber.d("Feedback processing and syncing started"))
                .doOnComplete(() -> deleteSyncedFeedbacks(feedbacks))
                .doFinally(this::onBatchFinished)
                .subscribe(
                        answers -> { },
                        throwable ->
                                Timber.e("Something went wrong while processing and syncing feedback: %s", throwable.getMessage())
                );
    }

    public final Observable<List<FeedbackAnswer>> syncFeedbackBatch(List<Feedback> feedbacks) throws Throwable {
        // Each row is set to "sync_in_progress" before the request is built. On a REST error,
        // markNotSync resets those rows, and the error still reaches processBatch's error handler.
        return Observable.fromIterable(feedbacks)
                .doOnNext(this::markSyncInProgress)
                .toList()
                .map(FeedbackRequestModel::new)
                .flatMap(restApi::syncFeedback)
                .doOnError(this::markNotSync)
                .toObservable()
                .flatMap(it -> continueWithImageAnswers(feedbacks, it));
    }

    @SuppressWarnings("ConstantConditions")
    public final Observable<List<ImageUpload>> buildImageUploads(List<Feedback> feedbacks) {
        // After sanitizing, an answer whose name already has an ImageUpload row is skipped, so
        // repeated runs do not insert duplicates. All new rows are inserted in a single insertAll
        // call.
        return Observable.fromIterable(feedbacks)
                .map(Feedback::getAnswers)
                .flatMap(Observable::fromIterable)
                .filter(FeedbackAnswer::isImageType)
                .map(this::sanitizeAnswer)
                .filter(this::isAnswerNotStored)
                .map(answer -> ImageUpload.from(answer.getAnswer(), "", "in_survey", 0, answer.getId()))
                .toList()
                .doOnSuccess(imageUploadDao::insertAll)
                .toObservable();
    }

    private ObservableSource continueWithImageAnswers(List<Feedback> feedback, FeedbackResponseModel feedbackResponseModel) throws Exception {
        // The server response is not used; the chain continues with the batch's image answers.
        return collectPendingImageAnswers(feedback);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void deleteSyncedFeedbacks(List<Feedback> feedbacks) throws Exception  {
        // Called only from doOnComplete, so rows are removed only after the server accepted them.
        feedbackDao.deleteAll(feedbacks);
        Timber.d("Debug - deleted %s feedbacks from DB", feedbacks.size());
    }

    /**
     * synchronized, because batches may finish on different threads and the read-decrement-compare
     * must not interleave.
     */
    private synchronized void onBatchFinished() throws Exception {
        activeBatchCount--;
        if (activeBatchCount == 0) {
            finishSync();
        }
    }

    private void markSyncInProgress(Feedback feedback) throws Exception {
        Timber.d("Debug - SYNC_IN_PROGRESS for feedback id : %s", feedback.getId());
        feedbackDao.updateSyncStatus("sync_in_progress", feedback.getId());
    }

    private void markNotSync(Throwable t) throws Exception {
        Timber.e(t, "Debug - FeedbackJob#submitFeedbackToServer NOT_SYNC");
        // Changes status by value, so every row currently in "sync_in_progress" becomes
        // "not_sync", including rows of other batches still in flight.
        feedbackDao.updateSyncStatusByStatus("sync_in_progress", "not_sync");
    }

    public final void finishSync() {
        // Queued last so that image answers flagged "pending" by the batches are picked up by the
        // fetch job.
        jobManager.addJobInBackground(new S3PreSignedUrlFetchJob());
        Ui.onSyncFinished();
    }

    // region ImageUpload handling

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final Observable<List<FeedbackAnswer>> collectPendingImageAnswers(List<Feedback> feedbacks) {
        // The log line reports each feedback's total answer count, before the image-type filter is
        // applied.
        return Observable.fromIterable(feedbacks)
                .map(Feedback::getAnswers)

                .doOnNext(answers -> Timber.d("Updated PENDING image for %s feedbackAnswers", answers.size()))

                .flatMap(Observable::fromIterable)
                .filter(FeedbackAnswer::isImageType)
                .doOnNext(this::markImageAnswerPending)
                .toList()
                .toObservable();
    }

    @SuppressWarnings("ConstantConditions")
    private void markImageAnswerPending(FeedbackAnswer answer) throws Exception {
        imageUploadDao.updateUploadStatus("pending", answer.getId());
    }
    // endregion

    private boolean isAnswerNotStored(FeedbackAnswer answer) throws Exception {
        // Looks up by the sanitized answer, so the check matches what ImageUpload.from will store.
        return imageUploadDao.getByPath(answer.getAnswer()) == null;
    }

    /**
     * Runs before isAnswerNotStored and ImageUpload.from, so both see the rewritten answer. The
     * new value is also saved through feedbackDao.updateAnswer.
     */
    private FeedbackAnswer sanitizeAnswer(FeedbackAnswer answer) throws Exception {
        // getBaseName drops the directory and the last extension, and removeExtension drops one
        // more; for example "/x/photo.jpg.tmp" becomes "photo.jpg" and then "photo".
        String base = FilenameUtils.getBaseName(answer.getAnswer());
        String sanitized = FilenameUtils.removeExtension(base);
        Timber.d("Debug - \nold answer %s, \nsanitized answer %s", answer.getAnswer(), sanitized);
        answer.setAnswer(sanitized);
        feedbackDao.updateAnswer(answer.getId(), sanitized);
        return answer;
    }
}

/*
 * Persists survey feedback through three DAOs: feedback rows, their answers, and image upload rows
 * tied to image answers. Threading differs by call. insertOrReplaceFeedback and updateFeedback run
 * on the caller's thread; markPendingSync and addOrRemoveAnswer run on the io scheduler but block
 * until done; updateEndTime and setAutoSubmit only schedule their write. Adding or removing an
 * ImageUpload-type answer also adds or removes its upload row, after the answer row itself is
 * written.
 */
package com.fenvelia.brewsurvey.database.repository;

import com.fenvelia.brewsurvey.database.dao.FeedbackAnswerDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.ImageUpload;
import com.fenvelia.brewsurvey.database.entity.constant.FeedbackSyncStatus;
import com.fenvelia.brewsurvey.database.entity.constant.ImageUploadStatus;
import com.fenvelia.brewsurvey.database.entity.constant.QuestionType;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class FeedbackRepository implements FeedbackDataSource {
    public final FeedbackDao feedbackDao;
    public final FeedbackAnswerDao feedbackAnswerDao;
    public final ImageUploadDao imageUploadDao;

    public FeedbackRepository(FeedbackDao feedbackDao, FeedbackAnswerDao feedbackAnswerDao, ImageUploadDao imageUploadDao) {
        this.feedbackDao = feedbackDao;
        this.feedbackAnswerDao = feedbackAnswerDao;
        this.imageUploadDao = imageUploadDao;
    }

    /**
     * Inserts on the calling thread and returns the DAO's insert result as the id; the logs before
     * and after record that thread's name.
     */
    @Override
    public long insertOrReplaceFeedback(Feedback feedback) {
        Timber.d("Debug - Feedback Before insertOrReplaceFeedback %s", Thread.currentThread().getName());
        long id = getFeedbackDao().insert(feedback);
        Timber.d("Debug - Feedback insertOrReplaceFeedback %s", Thread.currentThread().getName());

        return id;
    }

    /**
     * Blocks the caller until the write on the io scheduler ends. A failure is only logged, never
     * thrown, so callers get no sign of it.
     */
    @Override
    public void markPendingSync(Feedback feedback) {
        // Waited for, as addOrRemoveAnswer waits, so the FeedbackJob queued next finds it pending.
        Throwable e = Completable.fromAction(() -> updatePendingSync(feedback))
                .subscribeOn(Schedulers.io())
                .blockingGet();
        // Completable.blockingGet yields null on success and the error otherwise.
        if (e == null) {
            Timber.d("Debug - change feedback %s to PENDING_SYNC", feedback.getId());
        } else {
            Timber.e(e, "Debug - Error updating feedback to pending %s",
                    feedback.getId());
        }
    }

    /**
     * The Disposable from subscribe is not kept, so the write cannot be cancelled from here, and
     * its outcome reaches only the log.
     */
    @Override
    public void updateEndTime(long feedbackId, long endTimeEpoch) {
        Completable.fromAction(() -> updateEndTimeRecord(feedbackId, endTimeEpoch))
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Timber.d("Debug - updated feedback end time " +
                                        "fId %s, time: %s",
                                feedbackId, endTimeEpoch);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs only the message, not the stack trace as the other error handlers
                        // here do.
                        Timber.e("Debug - Error updating feedback end time: %s",
                                e.getMessage());
                    }
                });
    }

    /**
     * Follows the same schedule-and-log pattern as updateEndTime, for the auto-submit flag.
     */
    @Override
    public void setAutoSubmit(long feedbackId, boolean submit) {
        Completable.fromAction(() -> updateAutoSubmit(feedbackId, submit))
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Timber.d("Updated feedback %s to auto submit", feedbackId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error updating feedback auto submit for : %s",
                                feedbackId);
                    }
                });
    }

    /**
     * Runs saveAnswer on the io scheduler and blocks for its result, so the answer and any upload
     * row exist before this returns. Errors are rethrown, with RxJava wrapping checked exceptions
     * in a RuntimeException.
     */
    @Override
    public long addOrRemoveAnswer(FeedbackAnswer answer, boolean toAdd) {
        Timber.d("adOrRemoveFeedbackAnswer toAdd? %s \n" +
                "FeedbackAnswer: %s", toAdd, answer.toString());

        return Single.fromCallable(() -> saveAnswer(toAdd, answer))
                .subscribeOn(Schedulers.io())
                .blockingGet();
    }

    /**
     * Updates on the caller's thread, with no scheduling or error handling.
     */
    @Override
    public void updateFeedback(Feedback feedback) {
        getFeedbackDao().update(feedback);
    }

    /**
     * Any type other than ImageUpload returns without touching the upload table. Reached through
     * saveAnswer it runs on the io thread; called directly it runs on the caller's thread.
     */
    public final void addOrRemoveImageAnswer(FeedbackAnswer answer, boolean toAdd) {
        Timber.d("addOrRemoveImageAnswer toAdd: %s, \n" +
                "FeedbackAnswer %s", toAdd, answer.toString());

        if (!QuestionType.IMAGE_UPLOAD.equals(answer.getQuestionType())) {
            return;
        }

        // Built from the answer text, an empty second argument, IN_SURVEY status, 0 and the
        // answer's id; on removal it only supplies the key passed to deleteByPath.
        ImageUpload imageUpload = ImageUpload.from(answer.getAnswer(), "", ImageUploadStatus.IN_SURVEY, 0, answer.getId());
        if (toAdd)
            getImageUploadDao().insert(imageUpload);
        else
            getImageUploadDao().deleteByPath(imageUpload.getUuid());
    }

    /**
     * The image step always runs after the answer row is inserted or deleted.
     */
    private Long saveAnswer(boolean toAdd, FeedbackAnswer feedbackAnswer) throws Exception {
        long id;

        if (toAdd) {
            id = getFeedbackAnswerDao().insert(feedbackAnswer);
            // Set before the image step so that the upload row built from the answer carries the
            // new id.
            feedbackAnswer.setId(id);
            addOrRemoveImageAnswer(feedbackAnswer, true);
        } else {
            id = getFeedbackAnswerDao().delete(feedbackAnswer);
            addOrRemoveImageAnswer(feedbackAnswer, false);
        }

        return id;
    }

    public final FeedbackAnswerDao getFeedbackAnswerDao() {
        return feedbackAnswerDao;
    }

    public final FeedbackDao getFeedbackDao() {
        return feedbackDao;
    }

    /**
     * Only the feedback's id is read; the DAO gets that id and PENDING_SYNC.
     */
    private void updatePendingSync(Feedback feedback) throws Exception {
        feedbackDao.updateSyncStatus(FeedbackSyncStatus.PENDING_SYNC, feedback.getId());
    }

    private void updateAutoSubmit(long feedbackId, boolean submit) throws Exception {
        feedbackDao.updateAutoSubmitted(feedbackId, submit);
    }

    private void updateEndTimeRecord(long feedbackId, long endTimeEpoch) throws Exception {
        feedbackDao.updateEndTime(feedbackId, endTimeEpoch);
    }

    public final ImageUploadDao getImageUploadDao() {
        return imageUploadDao;
    }

}

/*
 * Uploads recent application log files and, optionally, a dump of pending feedback data to
 * pre-signed S3 URLs, then reports each upload to the server. onRun chooses the feedback rows,
 * either only "sync_failed" ones or rows in every sync status, plus all ImageUpload rows. For each
 * log file, uploadLogFiles fetches a pre-signed URL pair, attaches a zipped JSON dump of the data
 * on the first pass only, encrypts and PUTs the log file, and posts a status report. The JSON, zip
 * and encrypted files are kept in fields so deleteTempFiles can remove them after success or
 * before cancelling on error.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.fenvelia.bamboo.utils.Utils;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.ImageUpload;
import com.fenvelia.brewsurvey.rest.PreSignedUrls;
import com.fenvelia.brewsurvey.rest.request.FeedbackUploadStatus;
import com.fenvelia.brewsurvey.rest.response.LogPreSignedURLResponse;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.imageupload.S3PreSignedUrlFetchJob;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.utils.logging.UploadLogDetails;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.IOUtils;

import retrofit2.Response;

import timber.log.Timber;

/**
 * A job to upload logs to S3.
 */

public class LogUploadJob extends BaseJob {

    public final UploadLogDetails uploadDetails;
    /**
     * Files to choose from; onRun sorts this array in place, in reverse natural order.
     */
    public final File[] logFiles;
    /**
     * Encrypted copies of the uploaded log files, in upload order; they are deleted by
     * deleteTempFiles.
     */
    public final ArrayList<File> tempFiles;
    /**
     * Created only when feedback data is uploaded; null otherwise, which deleteTempFiles checks
     * for.
     */
    public File feedbackJsonFile;
    public File feedbackZipFile;

    public LogUploadJob(UploadLogDetails uploadDetails,
                        File[] logFiles) {

        // Network-bound, priority 2, not persisted and not single-instance, so several uploads may
        // be queued at once.
        super(new Params(2).requireNetwork());
        this.uploadDetails = uploadDetails;
        this.logFiles = logFiles;
        tempFiles = new ArrayList<>();
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Timber.d("Started LogUploadJob with %s", uploadDetails.toString());
        // Caps the requested count at the number of files available; for example, 5 requested with
        // 2 files gives 2.
        int numberOfFile = Math.min(uploadDetails.getNumberOfRecentFiles(), logFiles.length);

        List<Feedback> feedbacks = getFeedbacksToUpload();
        List<ImageUpload> imageUploads = getImagesToUpload();
        // Reverse natural order sorts the paths descending; the first numberOfFile entries are the
        // ones uploaded.
        Arrays.sort(logFiles, Collections.reverseOrder());
        // In failed-only mode with no "sync_failed" rows, nothing is uploaded and no temp files
        // are created.
        if (feedbacks.isEmpty() && uploadDetails.getFailedFeedbackOnly()) {
            return;
        }

        Timber.d("Available feedbacks %s", feedbacks.size());
        Timber.d("Available images %s", imageUploads.size());

        uploadLogFiles(numberOfFile, feedbacks, imageUploads);
        deleteTempFiles();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void uploadLogFiles(int numberOfFile, List<Feedback> feedbacks, List<ImageUpload> imageUploads) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {

        for (int i = 0; i < numberOfFile; i++) {

            // A fresh URL pair is requested for each log file, so for example 3 files make 3 URL
            // requests and 3 status reports.
            LogPreSignedURLResponse pre = restApi.getLogUploadPreSignedURl().blockingFirst();
            PreSignedUrls preSignedUrlData = new PreSignedUrls();

            // upload feedback file only with first pre-signed url
            if (i == 0 && (!feedbacks.isEmpty() || !imageUploads.isEmpty())) {
                uploadFeedbackData(feedbacks, imageUploads, pre);
                // The data URL is reported whether or not the data PUT returned 200, unlike the
                // log URL below.
                preSignedUrlData.setDataUrl(pre.getPresignedUrls().getDataUrl());
            }

            // The log file is encrypted with the log tree's key into a new file, which is then
            // uploaded.
            File file = Utils.cipherFile(logFiles[i], logFileTree.getKey(), context);
            // i equals the list's current size here, so this appends.
            tempFiles.add(i, file);
            int responseCode = putFileToS3(file, new URL(pre.getPresignedUrls().getLogUrl()));
            Timber.d("Debug - upload log file: %s, response: %s", logFiles[i].getName(), responseCode);
            if (responseCode == 200) {
                preSignedUrlData.setLogUrl(pre.getPresignedUrls().getLogUrl());
            }

            // Sends the full feedback list and whichever URLs were set for this pass.
            Response<Void> response = updateUploadStatus(feedbacks, preSignedUrlData);
            Timber.d("Debug - LogUploadJob updateLogUploadStatus response: %s", response.code());
        }
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored", "BlockingMethodInNonBlockingContext"})
    public final void uploadFeedbackData(List<Feedback> feedbacks, List<ImageUpload> imageUploads, LogPreSignedURLResponse pre) throws IOException {

        feedbackJsonFile = FileUtils.createFeedbackJsonFile(context);
        // Both lists are serialized with Gson and joined by a blank line into a single JSON text
        // file, which is then zipped.
        String feedbackDetails = new Gson().toJson(feedbacks);
        String imageDetails = new Gson().toJson(imageUploads);

        FileUtils.writeToFile(feedbackJsonFile, feedbackDetails + "\n\n" + imageDetails);
        feedbackZipFile = FileUtils.createFeedbackZipFile(context);
        FileUtils.zipFile(feedbackJsonFile, feedbackZipFile);
        int responseCode = putFileToS3(feedbackZipFile, new URL(pre.getPresignedUrls().getDataUrl()));

        Timber.d("Debug - upload feedback file: %s, response: %s", feedbackZipFile.getName(), responseCode);
        // Only in failed-only mode and on 200: the "sync_failed" feedbacks were delivered in the
        // file, so their image answers are marked pending and the rows are deleted. The json and
        // zip files are removed in deleteTempFiles.
        if (uploadDetails.getFailedFeedbackOnly() && isSuccessStatus(responseCode)) {
            markImageAnswersPending(feedbacks);
            feedbackDao.deleteAll(feedbacks);
        }
        Timber.d("Debug - LogUploadJob, deleted feedback zip and json file");
    }

    @SuppressWarnings({"BlockingMethodInNonBlockingContext", "ResultOfMethodCallIgnored"})
    public final int putFileToS3(File file, URL url) throws IOException {
        // Content-Type comes from the file name's extension, so the zip and the encrypted log may
        // differ.
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        HttpsURLConnection httpCon = (HttpsURLConnection) url.openConnection();
        try {
            httpCon.setDoOutput(true);
            httpCon.setRequestMethod("PUT");
            httpCon.setRequestProperty("Content-Type", contentType);
            OutputStream out = httpCon.getOutputStream();
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                // The streams are closed in finally on every path; the response code is read only
                // after the whole body is written.
                IOUtils.copy(in, out);
                in.close();
            } catch (IOException e) {
                Timber.e(e, "Debug - Exception for file on S3");
                throw e;
            } finally {
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(out);
            }
            return httpCon.getResponseCode();
        } finally {
            // The connection is released even when writing the body or reading the response code
            // throws.
            httpCon.disconnect();
        }
    }

    public final Response<Void> updateUploadStatus(List<Feedback> feedback, PreSignedUrls preSignedUrls) {
        // The count is the number of feedback rows; the survey ids are deduplicated.
        int failedFeedbackCount = feedback.size();
        Long[] failedSurveyIds = collectSurveyIds(feedback);
        FeedbackUploadStatus feedbackUploadStatus = new FeedbackUploadStatus(preSignedUrls, failedSurveyIds, failedFeedbackCount);
        return restApi.updateLogUploadStatus(feedbackUploadStatus).blockingFirst();
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        Timber.e(throwable, "Debug - LogUploadJob#onCancel %s", cancelReason);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, "Debug - LogUploadJob#shouldReRunOnThrowable");
        // Temp files are removed before cancelling, because no retry will reach deleteTempFiles in
        // onRun.
        deleteTempFiles();
        return RetryConstraint.CANCEL;
    }

    public final void deleteTempFiles() {

        if (feedbackJsonFile != null && feedbackJsonFile.exists()) {
            feedbackJsonFile.delete();
        }

        if (feedbackZipFile != null && feedbackZipFile.exists()) {
            feedbackZipFile.delete();
        }

        for (File file : tempFiles) {
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }
    
    public final List<Feedback> getFeedbacksToUpload() {
        List<Feedback> feedbackList = new ArrayList<>();
        // Failed-only mode sends just "sync_failed" rows. Otherwise rows in all five statuses are
        // concatenated in the order listed.
        if (uploadDetails.getFailedFeedbackOnly()) {
            feedbackList = feedbackDao.getFeedbacksWithAnswers("sync_failed");
        } else {
            feedbackList.addAll(feedbackDao.getFeedbacksWithAnswers("in_survey"));
            feedbackList.addAll(feedbackDao.getFeedbacksWithAnswers("pending_sync"));
            feedbackList.addAll(feedbackDao.getFeedbacksWithAnswers("sync_in_progress"));
            feedbackList.addAll(feedbackDao.getFeedbacksWithAnswers("not_sync"));
            feedbackList.addAll(feedbackDao.getFeedbacksWithAnswers("sync_failed"));
        }
        return feedbackList;
    }

    public final Long[] collectSurveyIds(List<Feedback> feedback) {

        // A HashSet drops duplicates; for example, survey ids 7, 7 and 9 give two entries, in
        // unspecified order.
        Set<Long> surveyIds = new HashSet<>();
        for (Feedback f : feedback) {
            surveyIds.add(f.getSurveyId());
        }

        return surveyIds.toArray(new Long[surveyIds.size()]);
    }

    private void markAnswerPending(FeedbackAnswer answer) throws Exception {
        imageUploadDao.updateUploadStatus("pending", answer.getId());
    }

    public final void markImageAnswersPending(List<Feedback> feedbacks) {
        // Same flow as in the cron job. toList emits even when empty, so the fetch job is queued
        // on every call.
        Observable.fromIterable(feedbacks)
                .map(Feedback::getAnswers)
                .flatMap(Observable::fromIterable)
                .filter(FeedbackAnswer::isImageType)
                .doOnNext(this::markAnswerPending)
                .toList()
                .subscribe(this::scheduleImageUrlFetch);
    }

    private void scheduleImageUrlFetch(List<FeedbackAnswer> answers) throws Exception {
        jobManager.addJobInBackground(new S3PreSignedUrlFetchJob());
        Timber.d("Debug - updated image Answer to PENDING for %s feedbacks", answers.size());
    }

    public final List<ImageUpload> getImagesToUpload() {
        return imageUploadDao.getAll();
    }

    public final boolean isSuccessStatus(int status) {
        // Only exactly 200 counts as success; other 2xx codes are treated as failures.
        return status == 200;
    }
}

package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenvelia.brewsurvey.database.entity.Attachment;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.utils.StringUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import timber.log.Timber;

public class AttachmentDownloadJob extends BaseJob {


    public AttachmentDownloadJob() {
        super(new Params(2).requireNetwork().singleInstanceBy(AttachmentDownloadJob.class.getSimpleName()));
    }

    @Override
    public void onAdded() {
        Timber.d("AttachmentDownloadJob added");


    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        Timber.e(throwable, "AttachmentDownloadJob onCancel %s", cancelReason);
    }

    /**
     * Marks every pending attachment as in progress and then processes it.
     *
     * @throws Throwable
     */

    @Override
    public void onRun() throws Throwable {
        Timber.d("Debug - AttachmentDownloadJob onRun");

        // Only rows with status "pending" are picked up; rows left "in_progress" are not selected
        // again.
        final List<Attachment> pendingAttachments = attachmentDao.findByDownloadStatus("pending");
        Timber.d("Debug - total pending attachments %s", pendingAttachments.size());

        // Status moves from pending to in_progress, then to done, or back to pending when the file
        // stays unavailable.
        Observable.fromIterable(pendingAttachments)
                .map(this::markInProgress)
                .map(this::processAttachment).toList().blockingGet();

        Timber.d("Debug - finished");
    }

    /**
     * Retry with backoff on any error.
     */
    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, "Debug - AttachmentDownloadJob shouldRunOnThrowable");
        // Every throwable gets the same decision, built from runCount and 2000L.
        return RetryConstraint.createExponentialBackoff(runCount, 2000L);
    }


    /**
     * Returns the same attachment so the chain can pass it on to processAttachment.
     */
    private Attachment markInProgress(final Attachment attachment) throws Exception {
        Timber.d("Debug - changing to IN_PROGRESS for attachment %s", attachment.getId());
        attachmentDao.updateDownloadStatus("in_progress", attachment.getId());
        return attachment;
    }


    /**
     * Attachments that already have a valid local file are returned as they are.
     * Otherwise the file at the default local path is used, or it is downloaded from the URL;
     * if the file is then available the attachment is marked as done, else as pending again.
     * <p>
     * If no URL was found, nothing can be done here
     *
     * @param attachment
     */
    public final Attachment processAttachment(final Attachment attachment) {
        String localPath = attachment.getLocalPath();
        // A usable local file means there is nothing to download, and the attachment is marked as done.
        if (!FileUtils.isInvalidFile(localPath)) {
            attachmentDao.updateDownloadStatus("done", attachment.getId());
            return attachment;
        }

        final String url = attachment.getUrl();
        // Without a URL, the status set by markInProgress is left unchanged.
        if (StringUtils.isNotEmpty(url)) {
            final File attachmentFile = FileUtils.getAttachmentFile(context, attachment);
            Timber.d("Check attachment %s", attachmentFile);

            // A valid file already at the default path is reused. The || skips downloadFile in
            // that case.
            boolean fileAvailable = FileUtils.isValidFile(attachmentFile.getAbsolutePath()) ||
                    downloadFile(url, attachmentFile.getAbsoluteFile());

            Timber.d("File Available ? %s", fileAvailable);
            if (fileAvailable) {
                attachment.setLocalPath(attachmentFile.getAbsolutePath());
                attachmentDao.updateLocalPathAndStatus(attachmentFile.getAbsolutePath(), "done", attachment.getId());
            } else {
                // Set back to pending so that a later run tries again.
                attachmentDao.updateDownloadStatus("pending", attachment.getId());
            }

        }
        return attachment;
    }


    public final boolean downloadFile(String url, File output) {
        final Request request = new Request.Builder().url(url).build();
        try {
            Timber.d("Debug - starting download %s", url);
            try (final Response response = okHttpClient.newCall(request).execute()) {
                Timber.d("Debug - done downloading %s", response.code());
                // A non-success code or a missing body returns false without writing the output file.
                if (response.isSuccessful() && response.body() != null) {
                    try (BufferedSource source = Okio.buffer(response.body().source());
                         Sink sink = Okio.buffer(Okio.sink(output))) {
                        source.readAll(sink);
                    }
                } else {
                    return false;
                }
                return true;
            }
        } catch (IOException e) {
            // I/O failures are logged and reported as false instead of being thrown.
            Timber.e(e, "exception while downloading attachment");
        }
        return false;
    }
}

/*
 * Uploads each stored image whose row has status "presigned_available" to its presigned URL with
 * an HTTP PUT, then writes the HTTP code and a status derived from it back to that row.
 * uploadImage handles one row through uploadImageToS3, uploadWithRetry and statusForResponseCode.
 * Only after the whole list is done does onUploadComplete queue UploadImageStatus to report the
 * outcomes. A 403 row becomes "presigned_expired" and a failed one "s3_upload_failed", statuses
 * that S3PreSignedUrlFetchJob selects to fetch a fresh URL.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs.imageupload;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenvelia.brewsurvey.database.entity.ImageUpload;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.BaseJob;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class S3ImageUploadJob extends BaseJob {

    public S3ImageUploadJob() {
        // Priority 2, runs only with network, and singleInstanceBy keyed on the class name keeps
        // repeated enqueues from piling up.
        super(new Params(2).requireNetwork().singleInstanceBy(S3ImageUploadJob.class.getSimpleName()));
    }

    @Override
    public void onRun() throws Throwable {
        List<ImageUpload> imageUploads = imageUploadDao.getImagesWithStatuses(new String[]{"presigned_available"});
        // Returning here also skips queueing UploadImageStatus, which only happens when the stream
        // below completes.
        if (imageUploads.isEmpty()) {
            Timber.d("Debug - no images are available to sync");
            return;
        }

        // No scheduler is set, so the uploads run one after another before onRun returns. An
        // exception escaping uploadImage is only logged, and then UploadImageStatus is not queued.
        // IOException cannot escape, because uploadImage catches it.
        Observable.fromIterable(imageUploads)
                .map(this::uploadImage)
                .toList()
                .toObservable()
                .subscribe(this::onImageUploadStatusUpdate,
                        throwable -> Timber.e(throwable, "S3ImageUploadJob onError"),
                        this::onUploadComplete);
    }

    private void onUploadComplete() throws Exception {
        Timber.d("Debug - S3ImageUploadJob onComplete");
        jobManager.addJobInBackground(new UploadImageStatus());
    }

    private void onImageUploadStatusUpdate(List<ImageUpload> imageUploads) {
    }

    // Uploads the file via PUT, retrying up to three attempts unless S3 answers 200 or 403
    public final int uploadWithRetry(File file, URL url, int count) throws IOException {
        HttpsURLConnection conn = null;
        // uploadImageToS3 starts count at 0, so at most three PUTs are made, with count 0, 1 and
        // 2.
        if (count < 3) {
            conn = (HttpsURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("PUT");
            conn.setRequestProperty("Content-Type", "image/jpeg");

            FileInputStream fileInputStream = new FileInputStream(file);
            OutputStream out = conn.getOutputStream();
            Timber.d("S3ImageUploadJob - uploading %s, count: %s", file.getName(), count);
            try {
                // An IOException while streaming the body is rethrown at once without another
                // attempt, and uploadImage turns it into status code -1.
                IOUtils.copy(fileInputStream, out);
                fileInputStream.close();
            } catch (IOException e) {
                Timber.e(e, "S3ImageUploadJob - s3 upload exception ");
                conn.disconnect();
                throw e;
            } finally {
                IOUtils.closeQuietly(fileInputStream);
                IOUtils.closeQuietly(out);
            }

            Timber.d("Debug - S3ImageUploadJob responseCode: %s, retryCount: %s", conn.getResponseCode(), count);
            // A 403 rejects the presigned URL, so the same URL is not tried again.
            if (conn.getResponseCode() == 403 || conn.getResponseCode() == 200) {
                return conn.getResponseCode();
            }
            // Example: three 500 responses recurse with count 1, then 2, then 3, where the guard
            // fails and -1 is returned.
            return uploadWithRetry(file, url, ++count);
        }
        // all attempts used up
        return -1;
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        Timber.e(throwable, "S3ImageUploadJob onCancel reason: %s", cancelReason);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // The delay before a rerun grows with runCount from a 2000 ms base.
        return RetryConstraint.createExponentialBackoff(runCount, 2000);
    }

    public final ImageUpload uploadImage(ImageUpload image) {
        Timber.d("S3ImageUploadJob uploading %s", image.getUuid());

        // Stays -1 when uploadImageToS3 throws, and statusForResponseCode maps that to
        // "s3_upload_failed".
        int statusCode = -1;
        try {
            statusCode = uploadImageToS3(image);
        } catch (IOException e) {
            Timber.e(e, "Debug - S3ImageUploadJob#uploadImageToS3 exception");
        }

        final String status = statusForResponseCode(statusCode);
        Timber.d("S3ImageUploadJob uuid: %s, status: %s", image.getUuid(), status);

        image.setStatusCode(statusCode);
        image.setUploadStatus(status);

        // Each row is saved as it is processed, so its outcome is kept even if a later image
        // fails.
        imageUploadDao.update(image);
        Timber.d("S3ImageUploadJob image status: responseCode: %s, status: %s", statusCode, status);

        return image;
    }

    public final int uploadImageToS3(ImageUpload uploadContainer) throws IOException {
        final File image = FileUtils.getImageFile(context, uploadContainer.getUuid());
        final URL url = new URL(uploadContainer.getUrl());
        return uploadWithRetry(image, url, 0);
    }

    /**
     * Any code other than 403 or 200, including -1 from used-up attempts or an exception, gives
     * "s3_upload_failed".
     */
    public String statusForResponseCode(int responseCode) {
        if (responseCode == 403) {
            return "presigned_expired";
        }

        if (responseCode == 200) {
            return "success";
        }

        return "s3_upload_failed";
    }

    @Override
    public void onAdded() {
        Timber.d("Debug - S3ImageUploadJob added");
    }
}

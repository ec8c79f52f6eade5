/*
 * Asks the server for presigned upload URLs for images whose rows are "pending",
 * "presigned_expired" or "s3_upload_failed", stores each returned URL on its row with status
 * "presigned_available", then queues S3ImageUploadJob to do the uploads. The DAO emits lists of
 * image UUIDs. fetchPreSignedUrls turns one list into the server's URL responses with a single
 * request. storePresignedUrl writes each response back before the subscriber sees it.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs.imageupload;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenvelia.brewsurvey.rest.request.PreSignedUrlRequestModel;
import com.fenvelia.brewsurvey.rest.response.PreSignedUrlListResponse;
import com.fenvelia.brewsurvey.rest.response.PreSignedUrlResponse;
import com.fenvelia.brewsurvey.sdk.exception.EmptyDataException;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.BaseJob;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import timber.log.Timber;

public class S3PreSignedUrlFetchJob extends BaseJob {

    public S3PreSignedUrlFetchJob() {
        super(new Params(2).requireNetwork().singleInstanceBy(S3PreSignedUrlFetchJob.class.getSimpleName()));
    }

    @Override
    public void onRun() throws Throwable {
        imageUploadDao.getImagesWithStatusesFlowable(new String[]{
                "pending",
                "presigned_expired",
                "s3_upload_failed"})
                .map(this::fetchPreSignedUrls)
                .flatMap(Flowable::fromIterable)
                .doOnNext(this::storePresignedUrl)
                .subscribe(new DisposableSubscriber<PreSignedUrlResponse>() {
                    @Override
                    public void onNext(PreSignedUrlResponse preSignedUrlResponse) {
                        Timber.d("S3PreSignedUrlFetchJob OnNext : %s", preSignedUrlResponse);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("S3PreSignedUrlFetchJob onComplete");
                        // By completion, every returned URL has already been stored.
                        jobManager.addJobInBackground(new S3ImageUploadJob());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An empty UUID list still queues uploads, so rows that already hold a URL
                        // get sent. Any other error is only logged, and no upload job is queued.
                        if (t instanceof EmptyDataException) {
                            jobManager.addJobInBackground(new S3ImageUploadJob());
                        } else {
                            Timber.e(t, "S3PreSignedUrlFetchJob onError");
                        }
                    }
                });
    }

    public final List<PreSignedUrlResponse> fetchPreSignedUrls(List<String> imageUUIDs) throws EmptyDataException {
        Timber.d("S3PreSignedUrlFetchJob uuid size %s", imageUUIDs.size());

        // Throwing ends the stream through onError, where this exception type still queues
        // S3ImageUploadJob.
        if (imageUUIDs.isEmpty()) {
            throw new EmptyDataException("No image UUIDs are available");
        }
        PreSignedUrlRequestModel requestModel = new PreSignedUrlRequestModel(imageUUIDs);
        // blockingFirst waits for the first response and rethrows its error, which then reaches
        // onError above.
        PreSignedUrlListResponse imagePresignedUrlResponses = restApi.getPreSignedUrl(requestModel).blockingFirst();
        return imagePresignedUrlResponses.getPresignedUrls();
    }

    public final void storePresignedUrl(PreSignedUrlResponse preSignedUrlResponse) {
        Timber.d("S3PreSignedUrlFetchJob Presigned URL available for uid: %s", preSignedUrlResponse.getUid());
        // The row is matched by the response's uid, not by its position in the request list.
        imageUploadDao.updatePresignedUrl(preSignedUrlResponse.getUid(), preSignedUrlResponse.getUrl(), "presigned_available");
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        Timber.e(throwable, "S3PreSignedUrlFetchJob OnCancel %s", cancelReason);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.createExponentialBackoff(runCount, 2000L);
    }

    @Override
    public void onAdded() {
        Timber.d("Debug - S3PreSignedUrlFetchJob added");
    }
}

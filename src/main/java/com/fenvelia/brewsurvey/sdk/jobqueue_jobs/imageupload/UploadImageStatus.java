/*
 * Reports the upload outcome of images whose rows are "status_upload_failed", "success" or
 * "s3_upload_failed" to the server in one collection request. syncImageStatuses builds one request
 * per row, and sendImageStatuses sends them and blocks until the server answers. Only after a
 * successful send does deleteSuccessfulImages remove the local file and row of each "success"
 * image. If the send fails, retryPendingStatus takes the pendingRequests that sendImageStatuses
 * stored and marks those rows "status_upload_failed", a status this job's query selects again on
 * its next run.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs.imageupload;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenvelia.brewsurvey.database.entity.ImageUpload;
import com.fenvelia.brewsurvey.rest.request.ImageUploadCollectionRequest;
import com.fenvelia.brewsurvey.rest.request.ImageUploadStatusRequest;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.BaseJob;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UploadImageStatus extends BaseJob {

    /**
     * Written only by sendImageStatuses: the list being sent until the send succeeds, then an
     * empty list. It stays null until a send starts.
     */
    public List<ImageUploadStatusRequest> pendingRequests;

    public UploadImageStatus() {
        // Priority 0, below the priority 2 of both S3 jobs. It needs network and is kept to one
        // queued instance by class name.
        super(new Params(0).requireNetwork().singleInstanceBy(UploadImageStatus.class.getSimpleName()));
    }

    @Override
    public void onAdded() {
        Timber.d("Debug - UploadImageStatus onAdded");
    }

    @Override
    public void onRun() throws Throwable {
        //query the local database for images whose status still has to be reported
        List<ImageUpload> imageUploadStatusList =
                imageUploadDao.getImagesWithStatuses(new String[]{"status_upload_failed", "success", "s3_upload_failed"});
        Timber.d("Debug - Image status sublist size %s", imageUploadStatusList.size());

        // With no matching rows, an empty collection request is still sent.
        syncImageStatuses(imageUploadStatusList);
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        Timber.e(throwable, "UploadImageStatus onCancel");
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, "UploadImageStatus shouldReRunOnThrowable: %s %s", runCount, maxRunCount);
        // Errors raised inside the syncImageStatuses stream are consumed by its error handler and
        // never come here; only a throw from the query in onRun does.
        return RetryConstraint.createExponentialBackoff(runCount, 2000);
    }

    public final void syncImageStatuses(List<ImageUpload> imageUploads) {
        Observable.just(imageUploads)
                .map(list -> {
                    final List<ImageUploadStatusRequest> finalList = new ArrayList<>();
                    for (ImageUpload imageUpload : list) {
                        // Each request carries the row's UUID, status text and stored status code.
                        final ImageUploadStatusRequest request = new ImageUploadStatusRequest(imageUpload.getUuid(),
                                imageUpload.getUploadStatus(), imageUpload.getStatusCode());
                        finalList.add(request);
                    }
                    return finalList;
                })
                .doOnNext(imageUploadStatusRequests -> {
                    Timber.d("UploadImageStatus finalList size: %s", imageUploadStatusRequests.size());
                })
                .doOnNext(this::sendImageStatuses)
                .doAfterNext(this::deleteSuccessfulImages)
                .doOnError(this::retryPendingStatus)
                .subscribe(imageUploadStatusRequests ->
                                Timber.d("UploadImageStatus response %s", Boolean.TRUE),
                        throwable ->
                                Timber.e(throwable, "UploadImageStatus onError"),
                        () -> Timber.d("UploadImageStatus onComplete"));
    }

    private void retryPendingStatus(Throwable throwable) throws Exception {
        uploadFailedStatuses(pendingRequests);
    }

    public final void deleteSuccessfulImages(List<ImageUploadStatusRequest> list) {
        // Statuses are re-read from the database, and only rows that are currently "success" are
        // deleted.
        queryImagesByUid(list)
                .flatMap(Observable::fromIterable)
                .filter(imageUpload -> "success".equals(imageUpload.getUploadStatus()))
                .doOnNext(this::deleteUploadedImage)
                .subscribe(new DisposableObserver<ImageUpload>() {
                    @Override
                    public void onNext(ImageUpload imageUpload) {
                        Timber.d("Debug - UploadImageStatus onNext: %s", imageUpload.toString());
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.e("UploadImageStatus onError - %s", error.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void deleteUploadedImage(ImageUpload imageUpload) throws Exception {
        Timber.d("UploadImageStatus uploaded image UUID: %s", imageUpload.getUuid());
        final File file = FileUtils.getImageFile(context, imageUpload.getUuid());
        // Uses the same FileUtils path that S3ImageUploadJob uploaded from, then removes the row.
        file.delete();
        imageUploadDao.delete(imageUpload);
    }

    public final void uploadFailedStatuses(List<ImageUploadStatusRequest> pendingRequests) {
        // Null means no send has started yet. Empty is what a successful send leaves.
        if ((pendingRequests == null) || pendingRequests.isEmpty()) {
            return;
        }
        // Every row found is marked, whatever its earlier status, so "success" rows stay for this
        // job's next run instead of being deleted.
        queryImagesByUid(pendingRequests)
                .flatMap(Observable::fromIterable)
                .doOnNext(this::markStatusUploadFailed)
                .subscribe(new DisposableObserver<ImageUpload>() {
                    @Override
                    public void onNext(ImageUpload imageUpload) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "UploadImageStatus onStatusUpdateFailed onError");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final Observable<List<ImageUpload>> queryImagesByUid(List<ImageUploadStatusRequest> list) {
        // Gathers all UUIDs into one list so the DAO is queried once. The result comes out as a
        // single list, which callers flatten.
        return Observable.fromIterable(list)
                .map(ImageUploadStatusRequest::getImageUid)
                .toList()
                .toObservable()
                .map(imageUploadDao::findByUid);
    }

    private void markStatusUploadFailed(ImageUpload imageUpload) throws Exception {
        Timber.d("UploadImageStatus onStatusUpdateFailed doOnNext UUID: %s", imageUpload.getUuid());
        imageUpload.setUploadStatus("status_upload_failed");
        imageUploadDao.update(imageUpload);
    }

    public final void sendImageStatuses(List<ImageUploadStatusRequest> pendingRequests) {
        // Until the send succeeds, these are the rows retryPendingStatus marks for another run.
        this.pendingRequests = pendingRequests;
        // blockingAwait makes the calling doOnNext wait for the server and rethrow its error,
        // which turns the stream into onError.
        restApi.uploadImageStatus(new ImageUploadCollectionRequest(pendingRequests))
                .doOnError(throwable -> Timber.e(throwable, "UploadImageStatus - updateImageStatuses onError"))
                .blockingAwait();
        // Reached only on success. The empty list makes a later retryPendingStatus do nothing.
        this.pendingRequests = new ArrayList<>();
    }

}

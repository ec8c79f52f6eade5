/*
 * Runs the answer-picture upload jobs against the stub server. Pending rows get URLs, are uploaded
 * and reported, and are then deleted along with their files. A 403 from the upload URL marks the
 * row expired without a retry, so a later URL fetch replaces it. Any other failure is tried three
 * times, reported as s3_upload_failed with code -1, and leaves both row and file in place. Each
 * test creates a picture file and its row through picture(), queues a job, then waits on what the
 * server or the database shows, since the jobs run in the background.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs.imageupload;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.database.entity.ImageUpload;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Answer pictures: S3PreSignedUrlFetchJob gets upload URLs (https, like S3's), S3ImageUploadJob
 * PUTs each picture, UploadImageStatus reports the outcomes and removes what was uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerImageUploadTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private JobManager jobManager;
    private ImageUploadDao imageUploadDao;

    @Before
    public void signIn() {
        // A fresh address for every test, since @Before signs up again before each one.
        AppTestSupport.signUp("pictures-" + System.nanoTime() + "@example.com");
        jobManager = app.jobManager;
        // The DAO comes from an injected job's graph, the same one the upload jobs use.
        imageUploadDao = AppTestSupport.injectedJob().imageUploadDao;
    }

    /** A picture answer's file and upload row in the given state. */
    private String picture(String status, String url) throws IOException {
        // The generated name serves both as the file name and as the row's key for getByPath.
        String uid = Utils.getDefaultImagePath();
        // The file holds its own uid as bytes, so the server's stored upload can be compared with
        // uid.getBytes().
        Files.write(FileUtils.getImageFile(app, uid).toPath(), uid.getBytes());
        offMain(() -> imageUploadDao.insert(ImageUpload.from(uid, url, status, 0, 7)));
        return uid;
    }

    private ImageUpload row(String uid) {
        return offMain(() -> imageUploadDao.getByPath(uid));
    }

    @Test
    public void pendingPicturesAreUploadedReportedAndRemoved() throws Exception {
        // An empty URL: the rows start without an upload URL.
        String first = picture("pending", "");
        String second = picture("pending", "");

        // FeedbackJob queues this after each sync.
        jobManager.addJobInBackground(new S3PreSignedUrlFetchJob());

        // Waits for both reports, since the two uploads may finish in either order.
        idleUntil("both statuses reported", () -> server().imageStatus(first) != null && server().imageStatus(second) != null);
        for (String uid : new String[]{first, second}) {
            assertArrayEquals(uid.getBytes(), server().uploadedAnswerImage(uid));
            JsonObject status = server().imageStatus(uid);
            assertEquals("success", status.get("upload_status").getAsString());
            // The reported code is the PUT's HTTP status.
            assertEquals(200, status.get("upload_error_code").getAsInt());
        }
        // Waited for separately, because the rows may still exist when the statuses arrive.
        idleUntil("rows and files removed", () -> offMain(() -> imageUploadDao.getAll().isEmpty()));
        assertFalse(FileUtils.getImageFile(app, first).exists());
        assertFalse(FileUtils.getImageFile(app, second).exists());
    }

    @Test
    public void refusedUrlIsMarkedExpiredAndAFreshOneFetched() throws Exception {
        String uid = picture("presigned_available", "");
        String path = "/uploads/answer_images/" + uid;
        // A URL the stub server refuses with 403, stored as though it were freshly issued.
        offMain(() -> imageUploadDao.updatePresignedUrl(uid, server().uploadBaseUrl() + path + "?expires=1&signature=forged", "presigned_available"));

        jobManager.addJobInBackground(new S3ImageUploadJob());

        idleUntil("the upload refused", () -> "presigned_expired".equals(row(uid).getUploadStatus()));
        assertEquals(403, row(uid).getStatusCode());
        // Exactly one PUT: the 403 ends the job without the retries other failures get.
        assertEquals("a 403 is not retried", 1, server().requestCount("PUT " + path));
        // The file stays for the upload with a new URL.
        assertTrue(FileUtils.getImageFile(app, uid).exists());

        // Fetching URLs again replaces the expired one and triggers a new upload.
        jobManager.addJobInBackground(new S3PreSignedUrlFetchJob());

        idleUntil("uploaded with a new URL", () -> server().imageStatus(uid) != null);
        assertEquals("success", server().imageStatus(uid).get("upload_status").getAsString());
        assertArrayEquals(uid.getBytes(), server().uploadedAnswerImage(uid));
    }

    @Test
    public void otherFailureIsTriedThreeTimesAndReportedAsFailed() throws Exception {
        String uid = picture("presigned_available", "");
        // A path the stub server doesn't serve, so the PUT fails with a status other than 403.
        String path = "/no-bucket/" + uid;
        offMain(() -> imageUploadDao.updatePresignedUrl(uid, server().uploadBaseUrl() + path, "presigned_available"));

        jobManager.addJobInBackground(new S3ImageUploadJob());

        idleUntil("the failure reported", () -> server().imageStatus(uid) != null);
        // Three PUTs in all, the limit for this kind of failure.
        assertEquals(3, server().requestCount("PUT " + path));
        JsonObject status = server().imageStatus(uid);
        assertEquals("s3_upload_failed", status.get("upload_status").getAsString());
        // The code kept once the tries are used up.
        assertEquals(-1, status.get("upload_error_code").getAsInt());
        // Kept for the next URL fetch.
        assertEquals("s3_upload_failed", row(uid).getUploadStatus());
        assertTrue(FileUtils.getImageFile(app, uid).exists());
        // Nothing stored on the server for this picture.
        assertNull(server().uploadedAnswerImage(uid));
    }
}

/*
 * Drives the log-upload job end to end from a push built in the test. Each test signs up and
 * writes lines through Timber. It waits until the log file holds bytes, then sends the upload push
 * and reads the status report the server received. pushUploadRequest counts the server's reports
 * before the push and waits for one more, so the report it returns belongs to that push alone.
 * uploadedLog fetches the file named by the report's log_url and decrypts it in one pass with the
 * app's key and IV. The second test checks that a file appended to after a restart still decrypts
 * that way.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvelia.bamboo.tree.LogFileManager;
import com.fenvelia.bamboo.utils.Preference;
import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.fcm.FcmIntentListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import timber.log.Timber;

/**
 * LogUploadJob, as an "upload logs" push asks for it: LogFileTree closes its log file, the job
 * zips the database's feedback as JSON, encrypts the log file with the stored key, PUTs both to
 * the server's upload URLs and reports them through failed_to_sync.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadJobTest {

    /**
     * The Robolectric application cast to App; its files directory holds the logs and its
     * logFileTree supplies the decryption key.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void pushedRequestUploadsFeedbackDataAndTheEncryptedLog() throws Exception {
        AppTestSupport.signUp("logs@example.com");
        BaseJob graph = AppTestSupport.injectedJob();
        // Seconds, not milliseconds, so now - 60 is one minute earlier.
        long now = System.currentTimeMillis() / 1000;
        // Inserted off the main thread through offMain. The survey id 201 is what the report's
        // survey_ids and the zipped JSON must echo back.
        offMain(() -> graph.feedbackDao.insert(new Feedback(0, 201, now - 60, now, false, "in_survey", null)));
        // nanoTime makes the line unique, so finding it in the upload shows it came from this run
        // and not from an earlier test's log.
        String line = "log line " + System.nanoTime();
        Timber.i(line);
        // Waits until the line has reached disk, so the upload has something to send.
        awaitLogFile();

        JsonObject report = pushUploadRequest();
        assertEquals(1, report.get("feedback_count").getAsInt());
        assertEquals(201, report.getAsJsonArray("survey_ids").get(0).getAsLong());
        JsonObject files = report.getAsJsonObject("s3_file_path");

        // data_url names a zip whose first entry must be a .json file; the test only looks for the
        // surveyId field in it.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(
                server().uploadedFile(files.get("data_url").getAsString())))) {
            assertTrue(zip.getNextEntry().getName().endsWith(".json"));
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("\"surveyId\":201"));
        }
        String log = uploadedLog(report);
        assertTrue(log.contains(line));
        assertTrue(log.contains("==End=="));
    }

    @Test
    public void logFileOpenedAgainAfterTheAppStoppedUploadsWhole() throws Exception {
        AppTestSupport.signUp("logs-reopened@example.com");
        String first = "first line " + System.nanoTime();
        Timber.i(first);
        awaitLogFile();
        // The shared manager whose handler thread owns the output stream.
        LogFileManager<?> manager = LogFileManager.INSTANCE;
        AtomicBoolean written = new AtomicBoolean();
        // The extra line pushes the first one past the cipher's last, unfinished 16-byte block, so
        // the first line is already in bytes on disk when the stream is dropped.
        Timber.i("a later line, so the first one leaves the cipher's unfinished block");
        // The app stops without closing its stream; the next start appends to the same file.
        manager.handler.post(() -> manager.stream = null);
        String second = "second line " + System.nanoTime();
        Timber.i(second);
        // A marker queued after the second write; once it has run, the handler has processed
        // everything posted before it.
        manager.handler.post(() -> written.set(true));
        idleUntil("the second line written", written::get);

        String log = uploadedLog(pushUploadRequest());

        assertTrue(log.contains(first));
        assertTrue(log.contains(second));
        // Neither padding bytes nor a garbled block between the two openings.
        assertTrue(log, log.chars().allMatch(c -> c == '\n' || c >= ' ' && c != '\uFFFD'));
    }

    /**
     * Polls files/logs until its first file has nonzero length. listFiles returns null while the
     * directory doesn't exist yet, which the first check covers.
     */
    private void awaitLogFile() {
        File logs = new File(app.getFilesDir(), "logs");
        idleUntil("the line in a log file", () -> logs.listFiles() != null && logs.listFiles().length > 0
                && logs.listFiles()[0].length() > 0);
    }

    /** Sends the "upload logs" push and returns the job's status report. */
    private JsonObject pushUploadRequest() throws Exception {
        // Counting the reports first lets the wait below recognise this push's report even when
        // earlier pushes left others on the server.
        int reports = server().syncFailureReports().size();
        // The messaging service is built by Robolectric, and onMessageReceived is called directly
        // with the push built below.
        FcmIntentListenerService service = Robolectric.buildService(FcmIntentListenerService.class).create().get();
        // job_type selects the upload job; value is sent as 1 as it stands.
        RemoteMessage push = new RemoteMessage.Builder("brewsurvey@fcm.googleapis.com")
                .addData("job_type", "brewsurvey.upload_logs").addData("value", "1").build();
        // offMain takes a callable, so the lambda returns null.
        offMain(() -> {
            service.onMessageReceived(push);
            return null;
        });
        idleUntil("the upload reported", () -> server().syncFailureReports().size() > reports);
        // Index reports is the first report added after the count, the one this push produced.
        return server().syncFailureReports().get(reports);
    }

    /** The uploaded log file, decrypted as one AES/CBC/PKCS5Padding stream under the stored key and IV. */
    private String uploadedLog(JsonObject report) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV come from the app's stored values. If the file held two separately padded
        // streams, decrypting it as one would leave padding bytes and a garbled block in the
        // middle, which the second test's character check rejects.
        cipher.init(Cipher.DECRYPT_MODE, app.logFileTree.getKey(), new IvParameterSpec(Preference.loadBytes(app)));
        String url = report.getAsJsonObject("s3_file_path").get("log_url").getAsString();
        // doFinal also strips the PKCS5 padding from the final block.
        return new String(cipher.doFinal(server().uploadedFile(url)), StandardCharsets.UTF_8);
    }
}

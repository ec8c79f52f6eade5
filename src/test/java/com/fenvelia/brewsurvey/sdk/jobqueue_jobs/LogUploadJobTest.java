package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void pushedRequestUploadsFeedbackDataAndTheEncryptedLog() throws Exception {
        AppTestSupport.signUp("logs@example.com");
        BaseJob graph = AppTestSupport.injectedJob();
        long now = System.currentTimeMillis() / 1000;
        offMain(() -> graph.feedbackDao.insert(new Feedback(0, 201, now - 60, now, false, "in_survey", null)));
        String line = "log line " + System.nanoTime();
        Timber.i(line);
        File logs = new File(app.getFilesDir(), "logs");
        idleUntil("the line in a log file", () -> logs.listFiles() != null && logs.listFiles().length > 0
                && logs.listFiles()[0].length() > 0);
        int reports = server().syncFailureReports().size();

        FcmIntentListenerService service = Robolectric.buildService(FcmIntentListenerService.class).create().get();
        RemoteMessage push = new RemoteMessage.Builder("brewsurvey@fcm.googleapis.com")
                .addData("job_type", "brewsurvey.upload_logs").addData("value", "1").build();
        offMain(() -> {
            service.onMessageReceived(push);
            return null;
        });

        idleUntil("the upload reported", () -> server().syncFailureReports().size() > reports);
        JsonObject report = server().syncFailureReports().get(reports);
        assertEquals(1, report.get("feedback_count").getAsInt());
        assertEquals(201, report.getAsJsonArray("survey_ids").get(0).getAsLong());
        JsonObject files = report.getAsJsonObject("s3_file_path");

        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(
                server().uploadedFile(files.get("data_url").getAsString())))) {
            assertTrue(zip.getNextEntry().getName().endsWith(".json"));
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("\"surveyId\":201"));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, app.logFileTree.getKey(), new IvParameterSpec(Preference.loadBytes(app)));
        String log = new String(cipher.doFinal(server().uploadedFile(files.get("log_url").getAsString())), StandardCharsets.UTF_8);
        assertTrue(log.contains(line));
        assertTrue(log.contains("==End=="));
    }
}

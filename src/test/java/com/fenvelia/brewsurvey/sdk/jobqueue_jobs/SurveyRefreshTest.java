/*
 * Checks that a survey refresh, queued on the app's job manager, does three things. It stores
 * every survey the stub server lists, removes a locally stored survey the server doesn't list, and
 * downloads theme images and attachments whose bytes must equal the asset files on disk. A second
 * test checks that the app's OkHttp client sends the Authorization header only to the API's host.
 * Stored data is read through offMain, and the tests wait with idleUntil on observable results.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.database.entity.Attachment;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Theme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * SurveyUpdateJob (what a "survey list updated" push queues) stores the server's surveys through
 * SurveyRepository.observeSurveys, drops those the server no longer has, then ImageDownloadJob
 * fetches theme logos and wallpapers and AttachmentDownloadJob the question attachments.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyRefreshTest {

    /**
     * Resolved against the working directory the tests run in; downloaded files must equal these
     * byte for byte.
     */
    private static final Path ASSETS = Paths.get("stubs/server/data/assets");

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void surveysStoredGoneOnesDroppedAndTheirFilesFetched() throws Exception {
        AppTestSupport.signUp("refresh@example.com");
        BaseJob graph = AppTestSupport.injectedJob();
        // A survey an earlier refresh stored and the server has since taken down.
        offMain(() -> {
            // The first survey the API returns is copied under id 999, which the server doesn't
            // list, with no questions.
            Survey gone = graph.restApi.getAllSurveys().blockingFirst().getSurveyList().get(0);
            gone.setId(999);
            gone.setQuestions(new ArrayList<>());
            // Stored without labels, which reads back as a survey with none.
            gone.setLabels(null);
            graph.surveyRepository.surveyDao.saveSurvey(gone);
            return gone;
        });
        // Confirms the null labels were stored as null before the refresh runs.
        assertNull(offMain(() -> graph.surveyRepository.surveyDao.getSurvey(999)).getLabels());
        AtomicBoolean told = new AtomicBoolean();
        // told turns true only on a call whose firstLoad is false, which the wait below takes as
        // the sign that the refresh and its downloads finished.
        graph.surveyRepository.addListener(firstLoad -> told.set(!firstLoad));

        app.jobManager.addJobInBackground(new SurveyUpdateJob());

        idleUntil("listeners told after the downloads", told::get);
        // The surveys the stub server lists.
        for (long id : new long[]{101, 102, 201}) {
            assertNotNull("survey " + id, offMain(() -> graph.surveyRepository.surveyDao.getSurvey(id)));
        }
        assertNull(offMain(() -> graph.surveyRepository.surveyDao.getSurvey(999)));

        List<Theme> themes = offMain(graph.themeDao::getAll);
        // The stub surveys carry two themes, and each one's logo must download as logo.png.
        assertEquals(2, themes.size());
        for (Theme theme : themes) {
            assertArrayEquals(Files.readAllBytes(ASSETS.resolve("logo.png")),
                    Files.readAllBytes(Paths.get(theme.getLogo().getLocalPath())));
        }
        // Only an image-type theme has a wallpaper; get() fails the test if no theme is of that
        // type.
        Theme image = themes.stream().filter(Theme::isImageType).findFirst().get();
        assertArrayEquals(Files.readAllBytes(ASSETS.resolve("wallpaper.png")),
                Files.readAllBytes(Paths.get(image.getBackground().getWallpaper().getLocalPath())));

        // Exactly one attachment reaches the done status, and its file must be the wav asset.
        List<Attachment> done = offMain(() -> graph.attachmentDao.findByDownloadStatus("done"));
        assertEquals(1, done.size());
        assertArrayEquals(Files.readAllBytes(ASSETS.resolve("tasting-note.wav")),
                Files.readAllBytes(Paths.get(done.get(0).getLocalPath())));
    }

    @Test
    public void theAccountsTokenGoesToTheApiHostAlone() {
        AppTestSupport.signUp("token@example.com");
        BaseJob graph = AppTestSupport.injectedJob();
        List<String> sent = new ArrayList<>();
        // A network interceptor sees the request after the client's own interceptors have run, so
        // it records the Authorization value as sent.
        OkHttpClient client = graph.okHttpClient.newBuilder().addNetworkInterceptor(chain -> {
            sent.add(chain.request().header("Authorization"));
            return chain.proceed(chain.request());
        }).build();
        String api = AppTestSupport.server().baseUrl();
        // The same files under another host name, with the API's URL in the query.
        String elsewhere = "http://localhost:" + AppTestSupport.server().port() + "/assets/logo.png?from=" + api;
        for (String url : new String[]{api + "/assets/logo.png", elsewhere}) {
            offMain(() -> {
                client.newCall(new Request.Builder().url(url).build()).execute().close();
                return null;
            });
        }
        // The request to the API host carries a bearer token; header() returns null for the second
        // because it has none.
        assertTrue(sent.get(0).startsWith("Bearer "));
        assertNull(sent.get(1));
    }
}

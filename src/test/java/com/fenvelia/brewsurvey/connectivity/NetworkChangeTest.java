/*
 * Switches the device's connectivity off and on again with setNetworkConnected and checks how the
 * app reacts. The manifest receiver should queue a FeedbackJob on the app's job manager, and the
 * survey list and explore screens should fetch surveys again. A refetch is recognised in two ways:
 * the server's count for the surveys request rises above a baseline taken after the first load,
 * and a new progress dialog replaces the first one and is dismissed.
 */
package com.fenvelia.brewsurvey.connectivity;

import static com.fenvelia.brewsurvey.AppTestSupport.awaitListStarted;
import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static com.fenvelia.brewsurvey.AppTestSupport.setNetworkConnected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.MaterialDialog;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.FeedbackJob;
import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Android's connectivity broadcast reaches NetworkChangeReceiver (manifest) and the
 * screens' ConnectivityObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    /**
     * The key the server's requestCount uses: HTTP method and path.
     */
    private static final String SURVEYS = "GET /v5/surveys.json";

    @Test
    public void receiverQueuesTheFeedbackSyncOnlyWhenTheDeviceIsOnline() {
        // A copy-on-write list, because the job manager can call onJobAdded from its own thread
        // while the test thread streams over the list.
        List<Job> queued = new CopyOnWriteArrayList<>();
        ((App) RuntimeEnvironment.getApplication()).jobManager.addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobAdded(Job job) {
                queued.add(job);
            }
        });

        setNetworkConnected(false);
        // Going offline first makes the switch back a real change to connected, which is the case
        // the receiver reacts to.
        setNetworkConnected(true);

        idleUntil("the feedback sync queued", () -> queued.stream().anyMatch(FeedbackJob.class::isInstance));
        // Exactly one FeedbackJob shows that the offline broadcast queued none and the online one
        // queued a single job.
        assertEquals(1, queued.stream().filter(FeedbackJob.class::isInstance).count());
    }

    @Test
    public void surveyListFetchesAgainWhenTheConnectionComesBack() {
        // A time-based email gives each run its own new account on the server.
        AppTestSupport.signUp("network-" + System.nanoTime() + "@example.com");
        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class).setup().get();
        idleUntil("the lists", () -> list.sampleSurveyAdapter.getItemCount() == 2);
        awaitListStarted(list);
        // The baseline count and the first loader are both taken after the first load has settled,
        // so only a later fetch can change them.
        int fetches = server().requestCount(SURVEYS);
        MaterialDialog firstLoader = list.progressDialog;

        setNetworkConnected(false);
        // Losing the connection must not leave a loader on screen.
        assertFalse(list.progressDialog.isShowing());
        setNetworkConnected(true);

        // A refetch shows a new loader from its start until the app has handled its reply.
        idleUntil("the refetch handled", () -> list.progressDialog != firstLoader && !list.progressDialog.isShowing());
        assertTrue(server().requestCount(SURVEYS) > fetches);
    }

    @Test
    public void exploreFetchesAgainWhenTheConnectionComesBackAfterALoss() {
        ExploreSurveyActivity explore = Robolectric.buildActivity(ExploreSurveyActivity.class).setup().get();
        idleUntil("the sample cards", () -> explore.surveyAdapter.getItemCount() == 2);
        awaitListStarted(explore);
        int fetches = server().requestCount(SURVEYS);
        MaterialDialog firstLoader = explore.progressDialog;

        setNetworkConnected(false);
        setNetworkConnected(true);

        // The same two-part check as on the survey list: a different dialog object that is no
        // longer showing.
        idleUntil("the refetch handled", () -> explore.progressDialog != firstLoader && !explore.progressDialog.isShowing());
        assertTrue(server().requestCount(SURVEYS) > fetches);
    }
}

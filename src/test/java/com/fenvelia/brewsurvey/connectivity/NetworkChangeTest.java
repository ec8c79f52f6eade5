package com.fenvelia.brewsurvey.connectivity;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static com.fenvelia.brewsurvey.AppTestSupport.setNetworkConnected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
 * Job 35: Android's connectivity broadcast reaches NetworkChangeReceiver (manifest) and the
 * screens' ConnectivityObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    private static final String SURVEYS = "GET /v5/surveys.json";

    @Test
    public void receiverQueuesTheFeedbackSyncOnlyWhenTheDeviceIsOnline() {
        List<Job> queued = new CopyOnWriteArrayList<>();
        ((App) RuntimeEnvironment.getApplication()).jobManager.addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobAdded(Job job) {
                queued.add(job);
            }
        });

        setNetworkConnected(false);
        setNetworkConnected(true);

        idleUntil("the feedback sync queued", () -> queued.stream().anyMatch(FeedbackJob.class::isInstance));
        assertEquals(1, queued.stream().filter(FeedbackJob.class::isInstance).count());
    }

    @Test
    public void surveyListFetchesAgainWhenTheConnectionComesBack() {
        AppTestSupport.signUp("network-" + System.nanoTime() + "@example.com");
        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class).setup().get();
        idleUntil("the lists", () -> list.sampleSurveyAdapter.getItemCount() == 2 && !list.progressDialog.isShowing());
        int fetches = server().requestCount(SURVEYS);

        setNetworkConnected(false);
        assertFalse(list.progressDialog.isShowing());
        setNetworkConnected(true);

        idleUntil("the refetch", () -> server().requestCount(SURVEYS) == fetches + 1 && !list.progressDialog.isShowing());
    }

    @Test
    public void exploreFetchesAgainWhenTheConnectionComesBackAfterALoss() {
        ExploreSurveyActivity explore = Robolectric.buildActivity(ExploreSurveyActivity.class).setup().get();
        idleUntil("the sample cards", () -> explore.surveyAdapter.getItemCount() == 2);
        int fetches = server().requestCount(SURVEYS);

        setNetworkConnected(false);
        setNetworkConnected(true);

        idleUntil("the refetch", () -> server().requestCount(SURVEYS) == fetches + 1 && !explore.progressDialog.isShowing());
    }
}

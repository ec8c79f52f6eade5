package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AppUpdateJob: App queues it at start with a day's delay. The job below is one the app's queue
 * injected; the test runs it as the queue does once the day is up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    private final List<Job> queued = new CopyOnWriteArrayList<>();
    private AppUpdateJob job;

    @Before
    public void injectedJob() {
        job = AppTestSupport.injectedJob();
        ((App) RuntimeEnvironment.getApplication()).jobManager.addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobAdded(Job added) {
                queued.add(added);
            }
        });
    }

    private void runJob() {
        offMain(() -> {
            try {
                job.onRun();
            } catch (Throwable t) {
                throw new Exception(t);
            }
            return null;
        });
    }

    @Test
    public void newerVersionIsStoredAndTheCheckQueuedAgain() {
        runJob();

        AppUpdate update = offMain(() -> job.updateDataSource.getAppUpdate(false).blockingGet());
        assertEquals("5.1.0", update.getAppVersion());
        assertEquals(1, queued.stream().filter(added -> added instanceof AppUpdateJob).count());
    }

    @Test
    public void noNewerVersionStoresNothingAndEndsTheChain() {
        server().holdBackAppVersion("5.1.0");
        try {
            runJob();
        } finally {
            server().holdBackAppVersion(null);
        }

        assertNull(offMain(() -> job.updateDataSource.getAppUpdate(false).blockingGet()));
        assertEquals(0, queued.stream().filter(added -> added instanceof AppUpdateJob).count());
    }
}

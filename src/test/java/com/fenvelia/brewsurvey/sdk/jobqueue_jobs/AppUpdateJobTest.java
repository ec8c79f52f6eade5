package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import static com.fenvelia.brewsurvey.AppTestSupport.jobsQueuedBy;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * AppUpdateJob: App queues it at start with a day's delay. The job below is one the app's queue
 * injected; the test runs it as the queue does once the day is up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    private final AppUpdateJob job = AppTestSupport.injectedJob();

    /** What the run threw, handed to the job's retry policy as the queue does. */
    private Throwable failure;

    /** Runs the job; returns the jobs it queued. */
    private List<Job> runJob() {
        return jobsQueuedBy(() -> {
            try {
                job.onRun();
            } catch (Throwable t) {
                failure = t;
            }
            return null;
        });
    }

    @Test
    public void newerVersionIsStoredAndTheCheckQueuedAgain() {
        List<Job> queued = runJob();

        assertNull(failure);
        AppUpdate update = offMain(() -> job.updateDataSource.getAppUpdate(false).blockingGet());
        assertEquals("5.1.0", update.getAppVersion());
        assertEquals(1, queued.size());
        assertTrue(queued.get(0) instanceof AppUpdateJob);
    }

    @Test
    public void noNewerVersionStoresNothingAndEndsTheChain() {
        List<Job> queued;
        server().holdBackAppVersion("5.1.0");
        try {
            queued = runJob();
        } finally {
            server().holdBackAppVersion(null);
        }

        assertNull(offMain(() -> job.updateDataSource.getAppUpdate(false).blockingGet()));
        assertTrue(queued.isEmpty());
        assertSame(RetryConstraint.CANCEL, job.shouldReRunOnThrowable(failure, 1, 20));
    }
}

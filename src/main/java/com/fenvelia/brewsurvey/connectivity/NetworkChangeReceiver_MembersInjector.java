package com.fenvelia.brewsurvey.connectivity;

import com.birbit.android.jobqueue.JobManager;

/**
 * Assigns the field directly, which requires the receiver's injected field to be non-private.
 */
public final class NetworkChangeReceiver_MembersInjector {
    public static void injectJobManager(NetworkChangeReceiver instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}

package com.fenvelia.brewsurvey.connectivity;

import android.content.Context;
import android.content.Intent;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.FeedbackJob;
import com.fenvelia.brewsurvey.utils.Utils;

import javax.inject.Inject;

import dagger.android.DaggerBroadcastReceiver;

/**
 * When the device is back online, queues the feedback sync, which then sends pending images too.
 */
public class NetworkChangeReceiver extends DaggerBroadcastReceiver {

    @Inject
    public JobManager jobManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection happens in super.onReceive. The injected field is null before this call.
        super.onReceive(context, intent);

        if (Utils.isNetworkConnected(context)) {
            jobManager.addJobInBackground(new FeedbackJob());
        }
    }
}

/*
 * Maps a job tag to a Job through an injected map of tag-keyed providers, calling the matching
 * provider's get; a tag with no map entry yields null.
 */
package com.fenvelia.brewsurvey.periodicjob;

import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Provider for Job creation.
 */

public class AppJobCreator implements JobCreator {

    /**
     * Must be set before create runs, or the lookup throws a NullPointerException.
     */
    @Inject public Map<String, Provider<Job>> jobProviders;

    @Nullable
    @Override
    public Job create(String tag) {
        Provider<Job> jobProvider = jobProviders.get(tag);
        return jobProvider != null ? jobProvider.get() : null;
    }
}

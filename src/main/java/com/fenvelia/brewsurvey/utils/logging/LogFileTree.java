/*
 * Fits the shared FileTree base class to this app: it supplies the header text for log files, the
 * AES key kept by LogUtils, and the step taken once files are ready. Those files and their
 * UploadLogDetails are wrapped in a LogUploadJob and queued on the JobManager with
 * addJobInBackground, so the caller does not wait for the queueing.
 */
package com.fenvelia.brewsurvey.utils.logging;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.bamboo.tree.FileTree;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.LogUploadJob;

import java.io.File;

import javax.crypto.SecretKey;

public class LogFileTree extends FileTree<UploadLogDetails> {
  public final Context context;
  public final LogUtils logUtils;
  public final JobManager jobManager;

  public LogFileTree(
      Context context, LogUtils logUtils, JobManager jobManager) {
    super(context);
    this.context = context;
    this.logUtils = logUtils;
    this.jobManager = jobManager;
  }

  @Override public String getHeader() {
    String androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    String model = Build.MODEL;
    String androidVersion = Build.VERSION.RELEASE;
    int sdkVersionCode = Build.VERSION.SDK_INT;
    // The arguments fill the log_header resource's placeholders in this order, so a change on
    // either side needs the matching change on the other.
    return context.getResources()
        .getString(R.string.log_header, "com.example.brewsurvey", androidId, "5.0.0",
            56, model, androidVersion, sdkVersionCode);
  }

  @Override public SecretKey getKey() {
    return logUtils.getKey();
  }

  @Override public void onFilesReady(File[] files, UploadLogDetails serializableObject) {
    LogUploadJob job = new LogUploadJob(serializableObject, files);
    jobManager.addJobInBackground(job);
  }
}

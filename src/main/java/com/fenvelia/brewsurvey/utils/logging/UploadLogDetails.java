/*
 * Immutable pair of upload options: the object LogFileTree.onFilesReady receives with the finished
 * log files and places into a LogUploadJob.
 */
package com.fenvelia.brewsurvey.utils.logging;

public class UploadLogDetails {
  public final int numberOfRecentFiles;
  public final boolean failedFeedbackOnly;

  public UploadLogDetails(int numberOfRecentFiles, boolean failedFeedbackOnly) {
    this.numberOfRecentFiles = numberOfRecentFiles;
    this.failedFeedbackOnly = failedFeedbackOnly;
  }

  public int getNumberOfRecentFiles() {
    return numberOfRecentFiles;
  }

  public boolean getFailedFeedbackOnly() {
    return failedFeedbackOnly;
  }

  @Override
  public String toString() {
    return "UploadLogDetails{" +
        "numberOfRecentFiles=" + numberOfRecentFiles +
        ", failedFeedbackOnly=" + failedFeedbackOnly +
        '}';
  }
}

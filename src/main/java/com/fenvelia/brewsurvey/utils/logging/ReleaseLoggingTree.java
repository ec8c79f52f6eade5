/*
 * Timber tree for release builds that forwards log calls to Bamboo and reports errors to
 * Crashlytics. VERBOSE and DEBUG are dropped; each other call first sets the Bamboo tag and is
 * then routed by priority, and ERROR and ASSERT also go to reportToCrashlytics.
 */
package com.fenvelia.brewsurvey.utils.logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenvelia.bamboo.Bamboo;

import timber.log.Timber;

public class ReleaseLoggingTree extends Timber.Tree {

  @Override
  public void log(int priority, String tag, String message, Throwable t) {
    if (priority == Log.VERBOSE || priority == Log.DEBUG) {
      return;
    }

    // Set before every Bamboo call below so each entry carries the caller's Timber tag.
    Bamboo.tag(tag);
    if (priority == Log.INFO) {
      if (t != null) {
        Bamboo.warn(t, message);
      } else {
        Bamboo.info(message);
      }
    }

    if (priority == Log.ASSERT) {
      if (t != null) {
        Bamboo.wtfError(t, message);
      } else {
        Bamboo.wtf(message);
      }
    }
    if (priority == Log.WARN) {
      if (t != null) {
        Bamboo.warn(t, message);
      } else {
        Bamboo.warn(null, message);
      }
    }
    if (priority == Log.ERROR) {
      if (t != null) {
        Bamboo.error(t, message);
      } else {
        Bamboo.error(null, message);
      }
    }

    // ASSERT is Timber.wtf
    if (priority == Log.ASSERT) {
      if (t != null) {
        Bamboo.error(t, message);
      } else {
        Bamboo.debug(message);
      }
    }

    // Crashlytics
    if (priority == Log.ASSERT || priority == Log.ERROR) {
      reportToCrashlytics(priority, tag, message, t);
    }
  }

  /**
   * The custom keys are overwritten on each report, so they describe the latest call; without a
   * throwable a new Exception holding the message is recorded, with a stack trace that starts here
   * rather than at the caller.
   */
  public final void reportToCrashlytics(int priority, String tag, String message, Throwable t) {
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    crashlytics.setCustomKey("crash_priority", priority);
    crashlytics.setCustomKey("crash_tag", tag);
    crashlytics.setCustomKey("crash_message", message);
    if (t == null) {
      crashlytics.recordException(new Exception(message));
    } else {
      crashlytics.recordException(t);
    }
  }
}

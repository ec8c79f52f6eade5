package com.fenvelia.brewsurvey;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvelia.bamboo.tree.LogFileManager;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.rest.request.UserAuthModel;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.AppUpdateJob;
import com.fenvelia.brewsurvey.ui.launcher.SplashActivity;
import com.fenvelia.brewsurvey.ui.launcher.SplashPresenter;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import surveyserver.SurveyServer;

/** What the tests share: the server replacement on this machine, and waiting for the app's threads. */
public final class AppTestSupport {

    private static SurveyServer server;
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private AppTestSupport() {
    }

    /** The running server; the first call starts it and sets the app's settings to it. */
    public static synchronized SurveyServer server() {
        if (server == null) {
            try {
                server = new SurveyServer(0);
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("brewsurvey.api.url", server.baseUrl());
            System.setProperty("brewsurvey.country.url", server.baseUrl());
            // Upload URLs (S3's part) are https on this machine: trust the server's own certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
        }
        return server;
    }

    /**
     * Each Robolectric test gets a new App, where Android would start a new process: the
     * process-wide singletons an earlier test's App made (log file thread, android-job manager)
     * go, so the new App makes its own.
     */
    static void dropProcessSingletons() {
        LogFileManager.INSTANCE = null;
        try {
            // ButterKnife's click debounce: a test that ended before its re-enable ran left it off.
            Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            Method destroy = com.evernote.android.job.JobManager.class.getDeclaredMethod("destroy");
            destroy.setAccessible(true);
            destroy.invoke(com.evernote.android.job.JobManager.instance());
        } catch (IllegalStateException notCreated) {
            // no earlier manager
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a new account up through the launcher's AccountManager; returns that manager. */
    public static AccountManager signUp(String email) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AccountManager accountManager = ((SplashPresenter) splash.presenter).accountManager;
        UserAuthModel model = new UserAuthModel();
        model.setName("Job Tester");
        model.setEmail(email);
        model.setPassword("brew-secret-1");
        // A device has an ANDROID_ID; Robolectric's has none until set.
        Settings.Secure.putString(splash.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
        model.setUniqueInstallationId(Settings.Secure.getString(splash.getContentResolver(), Settings.Secure.ANDROID_ID));
        accountManager.signUp(model).blockingAwait();
        return accountManager;
    }

    /**
     * Signs a new account up and opens one of its surveys as the survey list does; the screen's
     * presenter saves feedback and answers as the survey fragment does.
     */
    public static SurveyActivity openSurvey(String email, long surveyId) {
        AccountManager accountManager = signUp(email);
        offMain(() -> accountManager.surveyRepository.observeSurveys(false).blockingLast());
        return Robolectric.buildActivity(SurveyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SurveyActivity.class).putExtra("survey_id", surveyId)).setup().get();
    }

    /**
     * Runs the work on a worker thread and waits for it: Room and the job queue refuse the main
     * thread, which a Robolectric test runs on.
     */
    public static <T> T offMain(Callable<T> work) {
        try {
            return WORKER.submit(work).get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (InterruptedException | TimeoutException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A job as the app's queue injects it (App.jobManager, the app's Dagger graph), for the DAOs
     * and repositories in its fields. App queues an AppUpdateJob a day ahead at start, so this
     * second one is injected and dropped (single instance), not run.
     */
    public static AppUpdateJob injectedJob() {
        AppUpdateJob job = new AppUpdateJob();
        offMain(() -> {
            ((App) RuntimeEnvironment.getApplication()).jobManager.addJob(job);
            return job;
        });
        return job;
    }

    /**
     * Clicks as a user does: ButterKnife's listeners take one click, then ignore clicks until the
     * main looper has run their re-enable.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Texts of the snackbars now on the activity's window. */
    public static List<String> snackbarTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectSnackbarTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectSnackbarTexts(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSnackbarTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Turns the device's network on or off as Android reports it, with the connectivity broadcast. */
    public static void setNetworkConnected(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (jobs and Rx work run on other threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

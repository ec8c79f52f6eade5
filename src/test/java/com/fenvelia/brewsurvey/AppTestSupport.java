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

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.fenvelia.bamboo.tree.LogFileManager;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.fenvelia.brewsurvey.rest.request.UserAuthModel;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.AppUpdateJob;
import com.fenvelia.brewsurvey.ui.launcher.SplashActivity;
import com.fenvelia.brewsurvey.ui.launcher.SplashPresenter;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;
import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListPresenter;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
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
            // Material's snackbar queue: a snackbar an earlier test left current held back this test's snackbars.
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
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
     * Runs the work on a worker thread and returns the jobs it queued on App.jobManager: those
     * added between two marker jobs queued before and after it (the queue tells of adds in order).
     */
    public static List<Job> jobsQueuedBy(Callable<?> work) {
        JobManager jobManager = ((App) RuntimeEnvironment.getApplication()).jobManager;
        List<Job> added = new CopyOnWriteArrayList<>();
        JobManagerCallbackAdapter callback = new JobManagerCallbackAdapter() {
            @Override
            public void onJobAdded(Job job) {
                added.add(job);
            }
        };
        jobManager.addCallback(callback);
        try {
            // Markers never run: App keeps an AppUpdateJob queued a day ahead, so these are dropped.
            AppUpdateJob before = new AppUpdateJob();
            AppUpdateJob after = new AppUpdateJob();
            offMain(() -> {
                jobManager.addJob(before);
                return null;
            });
            offMain(work);
            offMain(() -> {
                jobManager.addJob(after);
                return null;
            });
            idleUntil("the marker jobs seen", () -> added.contains(after));
            return new ArrayList<>(added.subList(added.indexOf(before) + 1, added.indexOf(after)));
        } finally {
            jobManager.removeCallback(callback);
        }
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

    // region taking a survey

    /** The shown views of a type under root that pass the test, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type, java.util.function.Predicate<T> test) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown() && test.test(type.cast(root))) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type, test));
            }
        }
        return found;
    }

    /** The first shown text view under root with exactly this text. */
    public static TextView withText(View root, String text) {
        List<TextView> found = views(root, TextView.class, v -> text.equals(v.getText().toString()));
        if (found.isEmpty()) {
            fail("no view shows " + text);
        }
        return found.get(0);
    }

    /** Lets this much time pass on the main looper (timers, delayed posts). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Types into a field as a user does: focus first, then the text. */
    public static void type(android.widget.EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on the middle of the view, through the window as the screen delivers it. */
    public static void touch(View view) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger tap at this point of the view, through the window as the screen delivers it. */
    public static void touch(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the survey's card on a survey list screen (samples, or the account's own), taps it
     * and opens the survey screen it starts, at its welcome screen.
     */
    public static SurveyActivity openCard(Activity list, long surveyId) {
        int[] lists = {R.id.sample_survey_recycler, R.id.my_survey_recycler};
        androidx.recyclerview.widget.RecyclerView[] cards = new androidx.recyclerview.widget.RecyclerView[1];
        int[] position = new int[1];
        idleUntil("the card of survey " + surveyId, () -> {
            for (int id : lists) {
                androidx.recyclerview.widget.RecyclerView recycler = list.findViewById(id);
                List<com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey> surveys = recycler == null ? null
                        : ((com.fenvelia.brewsurvey.ui.surveylist.SurveyListAdapter) recycler.getAdapter()).surveys;
                for (int i = 0; surveys != null && i < surveys.size(); i++) {
                    if (surveys.get(i).getSurvey().getId() == surveyId) {
                        cards[0] = recycler;
                        position[0] = i;
                        return true;
                    }
                }
            }
            return false;
        });
        cards[0].scrollToPosition(position[0]);
        shadowOf(Looper.getMainLooper()).idle();
        cards[0].findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idleUntil("the welcome screen", () -> shownScreen(survey) instanceof com.fenvelia.brewsurvey.ui.survey.SurveyWelcomeFragment);
        return survey;
    }

    /**
     * Opens a survey list screen and waits until the downloads its refresh started (theme images,
     * then attachments) are done: a survey screen open by then reloads its survey.
     */
    public static <T extends Activity> T openList(Class<T> screen) {
        boolean[] downloaded = {false};
        JobManager jobs = ((App) RuntimeEnvironment.getApplication()).jobManager;
        JobManagerCallbackAdapter callback = new JobManagerCallbackAdapter() {
            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                // Called after the survey repository's own callback has told its listeners.
                downloaded[0] |= job instanceof com.fenvelia.brewsurvey.sdk.jobqueue_jobs.AttachmentDownloadJob;
            }
        };
        jobs.addCallback(callback);
        T list = Robolectric.buildActivity(screen).setup().get();
        idleUntil("the list's downloads", () -> downloaded[0]);
        jobs.removeCallback(callback);
        awaitListStarted(list);
        return list;
    }

    /**
     * Waits until a survey list screen has handled the replies to what its start sent: the survey
     * fetch (its loader dismissed) and, on the account's list, the device registration (what was
     * sent kept).
     */
    public static void awaitListStarted(Activity list) {
        if (list instanceof SurveyListActivity) {
            SurveyListActivity surveys = (SurveyListActivity) list;
            AccountManager accountManager = ((SurveyListPresenter) surveys.presenter).accountManager;
            idleUntil("the list's fetch and device registration", () -> !surveys.progressDialog.isShowing()
                    && !accountManager.deviceMetrics.getDeviceInfoJson().isEmpty());
        } else {
            ExploreSurveyActivity explore = (ExploreSurveyActivity) list;
            idleUntil("the samples' fetch", () -> !explore.progressDialog.isShowing());
        }
    }

    /**
     * Robolectric's end of a test, as a process ends: the app's job queue takes no new job and the
     * jobs running (downloads, lookups, syncs) finish, so no request of this app is still in flight.
     */
    static void finishRunningJobs(JobManager jobManager) {
        java.util.concurrent.Future<?> stopped = WORKER.submit(jobManager::stopAndWaitUntilConsumersAreFinished);
        idleUntil("the app's running jobs finished", stopped::isDone);
    }

    /** Signs a new account up, opens its survey list and taps the survey's card. */
    public static SurveyActivity openSignedIn(String email, long surveyId) {
        signUp(email);
        return openCard(openList(com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity.class), surveyId);
    }

    /** The fragment the survey screen shows now. */
    public static androidx.fragment.app.Fragment shownScreen(SurveyActivity survey) {
        return survey.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the welcome screen's start button; returns the questions' screen once they show. */
    public static com.fenvelia.brewsurvey.ui.survey.SurveyFragment startSurvey(SurveyActivity survey) {
        tap(survey.findViewById(R.id.start_button_text));
        idleUntil("the questions", () -> shownScreen(survey) instanceof com.fenvelia.brewsurvey.ui.survey.SurveyFragment
                && ((com.fenvelia.brewsurvey.ui.survey.SurveyFragment) shownScreen(survey)).adapter != null);
        return (com.fenvelia.brewsurvey.ui.survey.SurveyFragment) shownScreen(survey);
    }

    /** The question row at this position of the survey's list (in card layout: the card shown now). */
    public static View question(com.fenvelia.brewsurvey.ui.survey.SurveyFragment questions, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return questions.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen a question started for a result from the survey screen, opened as Android opens it. */
    public static <T extends Activity> T startedScreen(SurveyActivity survey, Class<T> type) {
        Intent started = shadowOf(survey).getNextStartedActivityForResult().intent;
        if (!type.getName().equals(started.getComponent().getClassName())) {
            fail("started " + started.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Hands the finished screen's result back to the survey screen, as Android does. */
    public static void returnResult(SurveyActivity survey, Activity screen) {
        if (!screen.isFinishing()) {
            fail(screen.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(survey).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        advance(600);
    }

    /**
     * Waits until the server has this account's feedback and the survey screen's app has handled
     * the reply: none of its feedback is left pending or in sync.
     */
    public static void awaitFeedbackSent(SurveyActivity survey, String email) {
        FeedbackDao feedbackDao = ((FeedbackRepository) survey.presenter.feedbackDataSource).feedbackDao;
        idleUntil("the feedback on the server and synced here", () -> !feedbacksOf(email).isEmpty()
                && offMain(() -> feedbackDao.getFeedbacksByStatus("pending_sync").isEmpty()
                && feedbackDao.getFeedbacksByStatus("sync_in_progress").isEmpty()));
    }

    /** The feedbacks the server got from this account. */
    public static List<com.google.gson.JsonObject> feedbacksOf(String email) {
        List<com.google.gson.JsonObject> sent = new ArrayList<>();
        for (com.google.gson.JsonObject feedback : server().feedbacks()) {
            if (email.equals(feedback.get("account_email").getAsString())) {
                sent.add(feedback);
            }
        }
        return sent;
    }

    // endregion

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

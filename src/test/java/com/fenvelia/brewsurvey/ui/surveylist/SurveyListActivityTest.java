/*
 * Drives a newly signed-up user's survey list against the shared test server. Each test goes
 * through the guide splash to the list, waits for the fetched lists, and records the jobs the
 * list's job manager queues from then on. The tests cover the sample and user grids with their
 * counts and the device registration, and pull-to-refresh online and offline. They also cover the
 * empty text after the user's survey is deleted, the menu's screens and sync, the update dialog
 * with and without a stored forced update, and a run-in-loop survey opening by itself.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import static com.fenvelia.brewsurvey.AppTestSupport.awaitListStarted;
import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static com.fenvelia.brewsurvey.AppTestSupport.setNetworkConnected;
import static com.fenvelia.brewsurvey.AppTestSupport.snackbarTexts;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.database.repository.UpdateRepository;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.FeedbackJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.ImageDownloadJob;
import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideActivity;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The survey list of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SurveyListActivityTest {

    /**
     * Key in the server's request counter: method, one space and the path, without the query.
     */
    private static final String SURVEYS = "GET /v5/surveys.json";

    /**
     * Unique per test instance, so each sign-up creates a new account on the shared server.
     */
    private final String email = "list-" + System.nanoTime() + "@example.com";
    /**
     * A copy-on-write list lets the test stream over the jobs while the job manager's callback
     * adds to them.
     */
    private final List<Job> queued = new CopyOnWriteArrayList<>();

    /** After sign-up the app shows the user guide splash; its start button opens the list. */
    private ActivityController<SurveyListActivity> openList() {
        UserGuideSplashActivity guide = Robolectric.buildActivity(UserGuideSplashActivity.class).setup().get();
        // Drops earlier started intents, so the next one read comes from the start button's tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(guide.findViewById(R.id.start_survey_list_click));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SurveyListActivity.class.getName(), next.getComponent().getClassName());
        // Builds the list from the intent the splash started, so it receives any extras the splash
        // put in.
        ActivityController<SurveyListActivity> controller = Robolectric.buildActivity(SurveyListActivity.class, next).setup();
        SurveyListActivity list = controller.get();
        // The callback is attached only after setup, so jobs queued while the list was being
        // created are not recorded.
        list.jobManager.addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobAdded(Job job) {
                queued.add(job);
            }
        });
        // Two items in the sample adapter mark the fetched reply as handled; later checks rely on
        // that count.
        idleUntil("the fetched lists", () -> list.sampleSurveyAdapter.getItemCount() == 2);
        awaitListStarted(list);
        return controller;
    }

    /**
     * Class name of the next started intent, or null when none is left; each call consumes one
     * intent.
     */
    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * True when any job recorded since the last clear is an instance of the type, subclasses
     * included.
     */
    private boolean queuedA(Class<? extends Job> type) {
        return queued.stream().anyMatch(type::isInstance);
    }

    @Test
    public void signedInUserSeesTheSampleStripAndOwnGridWithCountsAndTheDeviceIsRegistered() {
        AccountManager accountManager = AppTestSupport.signUp(email);

        SurveyListActivity list = openList().get();

        idleUntil("the user's grid", () -> list.userSurveyAdapter.getItemCount() == 1);
        assertEquals("New Roast Feedback", list.userSurveyAdapter.surveys.get(0).getSurvey().getName());
        assertEquals("2", list.sampleSurveyCount.getText().toString());
        assertEquals("1", list.userSurveyCount.getText().toString());
        assertEquals(View.VISIBLE, list.sampleSurveyParent.getVisibility());
        assertEquals(View.VISIBLE, list.userSurveyParent.getVisibility());
        assertEquals(View.GONE, list.guideScreenParent.getVisibility());
        assertEquals(AccountManager.OnBoardingState.ON_BOARDING_COMPLETE, accountManager.getOnBoardingState());
        // The test treats the device's ANDROID_ID as the installation id. The server stores each
        // registration under that id together with the signed-in account's email.
        String installation = Settings.Secure.getString(list.getContentResolver(), Settings.Secure.ANDROID_ID);
        idleUntil("the device registration", () -> server().installation(installation) != null);
        assertEquals(email, server().installation(installation).get("account_email").getAsString());
    }

    @Test
    public void pullToRefreshFetchesWhenOnlineAndOnlyTellsWhenOffline() {
        AppTestSupport.signUp(email);
        SurveyListActivity list = openList().get();
        // openList has already fetched at least once, so only the difference from this baseline is
        // checked.
        int fetches = server().requestCount(SURVEYS);

        // Calling onRefresh directly skips the swipe gesture, so the refreshing state the gesture
        // would set is put on by hand.
        list.swipeRefreshLayout.setRefreshing(true);
        list.onRefresh();
        // The loader shows from the refetch's start until the app has handled its reply.
        assertTrue(list.progressDialog.isShowing());
        idleUntil("the refetch handled and the image download queued", () -> !list.progressDialog.isShowing()
                && queuedA(ImageDownloadJob.class));
        assertFalse(list.swipeRefreshLayout.isRefreshing());
        assertEquals(fetches + 1, server().requestCount(SURVEYS));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the "updated" snackbar times out
        setNetworkConnected(false);
        // Forgets jobs from the online refresh, so the offline check sees only jobs queued after
        // it.
        queued.clear();
        list.swipeRefreshLayout.setRefreshing(true);
        list.onRefresh();
        idleUntil("the offline snackbar", () -> snackbarTexts(list).contains("No internet connection"));
        assertFalse(list.swipeRefreshLayout.isRefreshing());
        // The count is unchanged, so the offline refresh sent no request.
        assertEquals(fetches + 1, server().requestCount(SURVEYS));
        assertFalse(queuedA(ImageDownloadJob.class));
    }

    @Test
    public void ownListEmptiedAfterTheGuideShowsTheEmptyText() {
        AppTestSupport.signUp(email);
        SurveyListActivity list = openList().get();
        idleUntil("the user's grid", () -> list.userSurveyAdapter.getItemCount() == 1);

        // From now on the server leaves this survey id out of the account's fetch, which empties
        // the user's grid.
        server().deleteSurvey(email, 201);
        list.swipeRefreshLayout.setRefreshing(true);
        list.onRefresh();
        idleUntil("the emptied grid", () -> !list.progressDialog.isShowing() && list.userSurveyAdapter.getItemCount() == 0);
        // An emptied own list shows the empty text, not the guide screen.
        assertEquals(View.GONE, list.guideScreenParent.getVisibility());
        assertEquals(View.VISIBLE, list.emptySurveyText.getVisibility());
        assertEquals(View.GONE, list.userSurveyRecyclerView.getVisibility());
    }

    @Test
    public void menuOpensSettingsAndTheUserGuideAndSyncQueuesTheFeedbackJob() {
        AppTestSupport.signUp(email);
        SurveyListActivity list = openList().get();
        // Drops intents from opening the list, so each nextScreen call below reads the menu item
        // just clicked.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        shadowOf(list).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextScreen());
        shadowOf(list).clickMenuItem(R.id.action_user_guide);
        assertEquals(UserGuideActivity.class.getName(), nextScreen());
        shadowOf(list).clickMenuItem(R.id.action_sync);
        assertEquals("Syncing in the background…", ShadowToast.getTextOfLatestToast());
        idleUntil("the feedback sync queued", () -> queuedA(FeedbackJob.class));
    }

    @Test
    public void updateCheckOffersLaterButAStoredForcedUpdateShowsAtStartWithoutIt() {
        AppTestSupport.signUp(email);
        ActivityController<SurveyListActivity> controller = openList();
        SurveyListActivity list = controller.get();

        shadowOf(list).clickMenuItem(R.id.action_check_for_update);
        // The dialog is created only when a check finds an update, so a null dialog means it has
        // not appeared yet.
        idleUntil("the update dialog", () -> list.updateDialog != null && list.updateDialog.isShowing());
        assertEquals("Update available", list.updateDialog.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, list.updateDialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
        tap(list.updateDialog.getActionButton(DialogAction.NEGATIVE));
        assertFalse(list.updateDialog.isShowing());

        // Reaches through the presenter to its repository to write an update record straight into
        // the database. Both casts fail with ClassCastException if those types change.
        UpdateRepository updates = (UpdateRepository) ((SurveyListPresenter) list.presenter).updateDataSource;
        offMain(() -> {
            updates.appUpdateDao.insert(AppUpdate.from(99, true, true, 1700000000, "Please update to keep syncing.", "5.2.0"));
            return null;
        });
        // Cycles the same activity instance through pause, stop, start and resume, so its start
        // logic runs again and finds the stored record; list still refers to that instance.
        controller.pause().stop().start().resume();
        idleUntil("the forced update dialog", () -> list.updateDialog.isShowing());
        assertEquals("Please update to keep syncing.", list.updateDialog.getContentView().getText().toString());
        // The forced update hides the negative button, so the dialog offers no way to put it off.
        assertEquals(View.GONE, list.updateDialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
    }

    @Test
    public void runInLoopSurveyOpensByItself() {
        AppTestSupport.signUp(email);
        // Set before the list opens, so the first fetch already carries run_in_loop for this
        // survey.
        server().setRunInLoop(email, 201);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        SurveyListActivity list = openList().get();

        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] opened = new Intent[1];
        idleUntil("the survey opened", () -> (opened[0] = shadowOf(list).getNextStartedActivity()) != null
                && SurveyActivity.class.getName().equals(opened[0].getComponent().getClassName()));
        // The id travels as a long extra; the -1 default would show up if the extra were missing.
        assertEquals(201, opened[0].getLongExtra("survey_id", -1));
    }
}

/*
 * Tests the onboarding dashboard: where its three buttons lead, and the dialog shown when the
 * server reports a forced update. The default test app talks to the shared stub server, whose
 * newest version record is not forced. ForcedUpdateApp instead points the app at a second
 * SurveyServer, built over a temp folder that links the shared surveys and assets but holds its
 * own version file. The server URL travels through a system property, so the swap wraps
 * super.onCreate and is undone in finally.
 */
package com.fenvelia.brewsurvey.ui.onboarding;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.TestApp;
import com.fenvelia.brewsurvey.ui.onboarding.signin.SignInFragment;
import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpActivity;
import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import surveyserver.SurveyServer;

/** The onboarding dashboard and the forced-update dialog. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    /**
     * The app pointed at a second server whose data (test-only) holds a forced Android update; a
     * forced record in the shared data would block every screen that checks for updates.
     */
    public static class ForcedUpdateApp extends TestApp {
        /**
         * Created lazily on first use and then reused by every test that runs this app in the same
         * JVM.
         */
        private static SurveyServer forcedUpdateServer;

        @Override
        public void onCreate() {
            // Makes sure the shared server exists before the property is swapped, since the
            // finally block reads its URL.
            AppTestSupport.server();
            System.setProperty("brewsurvey.api.url", forcedUpdateServer().baseUrl());
            try {
                super.onCreate();
            } finally {
                // Restored even if onCreate throws, so apps built later in the same JVM go to the
                // shared server.
                System.setProperty("brewsurvey.api.url", AppTestSupport.server().baseUrl());
            }
        }

        /**
         * Synchronized so two callers cannot both see null and start two servers.
         */
        private static synchronized SurveyServer forcedUpdateServer() {
            if (forcedUpdateServer == null) {
                try {
                    // Resolved against the working directory the tests run in.
                    Path shared = Paths.get("stubs/server/data").toAbsolutePath();
                    Path data = Files.createTempDirectory("forced-update-data");
                    // Symbolic links reuse the shared surveys and assets without copying them;
                    // only the version list differs from the shared data.
                    Files.createSymbolicLink(data.resolve("surveys.json"), shared.resolve("surveys.json"));
                    Files.createSymbolicLink(data.resolve("assets"), shared.resolve("assets"));
                    // One Android record with force_update true, the case the default server's
                    // data does not have.
                    Files.writeString(data.resolve("app_versions.json"), "{\"versions\": [{\"id\": 9, \"os\": \"Android\","
                            + " \"app_version\": \"6.0.0\", \"force_update\": true, \"show_message\": true,"
                            + " \"time_stamp\": 1600000000, \"message\": \"This version is no longer supported.\"}]}");
                    // Removed at exit, entries before their folder (reverse order of registration).
                    for (Path made : new Path[] {data, data.resolve("surveys.json"), data.resolve("assets"), data.resolve("app_versions.json")}) {
                        // Deleting a symbolic link removes only the link, so the shared files it
                        // points to stay in place.
                        made.toFile().deleteOnExit();
                    }
                    // Port 0 asks for any free port; callers read the actual address through
                    // baseUrl.
                    forcedUpdateServer = new SurveyServer(0, data);
                    forcedUpdateServer.start();
                } catch (java.io.IOException e) {
                    // Turns setup failures into an unchecked exception so the getter can be called
                    // from onCreate.
                    throw new IllegalStateException(e);
                }
            }
            return forcedUpdateServer;
        }
    }

    @Test
    public void dashboardButtonsLeadWhereTheySay() {
        OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        // The server's newest record (5.1.0) is not forced: it is stored, and no dialog shows.
        OnBoardingPresenter presenter = (OnBoardingPresenter) activity.presenter;
        // Polls until an update record has been stored; the read is subscribed on the io scheduler
        // and blocked on, so it does not run on the main thread.
        idleUntil("the update check", () -> presenter.updateDataSource.getAppUpdate(false).subscribeOn(Schedulers.io()).blockingGet() != null);
        // No dialog at all, so a non-forced record is stored without interrupting the user.
        assertNull(ShadowDialog.getLatestDialog());

        tap(activity.findViewById(R.id.explore_survey));
        // Each tap queues one start and getNextStartedActivity consumes it, so the next check sees
        // only the next button's start.
        assertEquals(ExploreSurveyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity.findViewById(R.id.sign_up_button));
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity.findViewById(R.id.sign_in_button));
        SignInFragment signIn = (SignInFragment) activity.getSupportFragmentManager().findFragmentByTag(SignInFragment.class.getName());
        // Sign in opens as a fragment inside the same activity, so the dashboard does not finish.
        assertTrue(signIn.isResumed());
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(application = ForcedUpdateApp.class)
    public void forcedUpdateShowsNonCancelableDialogThatOpensTheStore() {
        OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class).setup().get();

        // The dialog appears only after the update request returns, hence the wait.
        idleUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or an outside touch cannot dismiss a forced update.
        assertFalse(shadowOf(dialog).isCancelable());

        tap(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is passed as the assertion message so a mismatch shows the URL that was
        // actually built.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=com.fenvelia.brewsurvey"));
    }
}

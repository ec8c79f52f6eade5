/*
 * Tests the settings list built from the user details the server returns. The screen qualifier
 * keeps the list tall enough for all six rows to be laid out. loaded waits for both the adapter
 * count and the recycler's child count, so getChildAt can address rows by position. One test
 * reaches settings from the survey list's menu and compares every row's key and label. The other
 * taps the contact and about rows and checks the fragment shown and the toolbar title.
 */
package com.fenvelia.brewsurvey.ui.settings.settinglist;

import static com.fenvelia.brewsurvey.AppTestSupport.awaitListStarted;
import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.settings.FeedbackFragment;
import com.fenvelia.brewsurvey.ui.settings.SettingDataModel;
import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;
import com.fenvelia.brewsurvey.ui.settings.about.AboutFragment;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings list, from the user details the server gives (on a phone-sized screen, all rows in view). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SettingsFragmentTest {

    /**
     * Unique per run, so signUp gives each test its own account on the shared server.
     */
    private final String email = "settings-" + System.nanoTime() + "@example.com";

    /**
     * SettingsActivity tags whichever fragment it shows with its own simple name, so this returns
     * the current one.
     */
    private static Fragment shown(SettingsActivity settings) {
        return settings.getSupportFragmentManager().findFragmentByTag(SettingsActivity.class.getSimpleName());
    }

    private static SettingsFragment loaded(SettingsActivity settings) {
        SettingsFragment fragment = (SettingsFragment) shown(settings);
        // Six items and six attached row views; with fewer attached views, getChildAt by index
        // would miss rows.
        idleUntil("the settings rows", () -> fragment.adapter.getItemCount() == 6 && fragment.settingRecyclerView.getChildCount() == 6);
        return fragment;
    }

    @Test
    public void listMenuSettingsShowsAccountDeviceLastSyncAndVersionRows() {
        AppTestSupport.signUp(email);
        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class).setup().get();
        // Read so the server's record for this installation can supply the expected device name.
        String installation = Settings.Secure.getString(list.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The list must finish starting before its menu item is clicked.
        awaitListStarted(list);
        shadowOf(list).clickMenuItem(R.id.action_settings);

        // Settings is built from the intent the menu click started, so any extras it carries are
        // used.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        List<?> rows = loaded(settings).adapter.getItems();
        JsonObject device = server().installation(installation);
        // Expected rows in order: account, device, last sync, contact, about and version, each as
        // key and label.
        assertEquals(Arrays.asList(
                "Job Tester: " + email,
                "Device name: " + device.get("make").getAsString() + " " + device.get("model").getAsString(),
                "Last synced with server: Never",
                "Contact us: Send us your questions or feedback",
                "About us: ",
                "App version: 5.0.0"),
                rows.stream().map(row -> ((SettingDataModel) row).getKey() + ": " + ((SettingDataModel) row).getLabel())
                        .collect(Collectors.toList()));
        assertEquals("Settings", settings.toolbar.getTitle().toString());
    }

    @Test
    public void contactAndAboutRowsOpenTheirScreens() {
        AppTestSupport.signUp(email);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment list = loaded(settings);

        // Row 3 is Contact us, in the order the other test checks.
        tap(list.settingRecyclerView.getChildAt(3));
        assertTrue(shown(settings) instanceof FeedbackFragment);
        assertEquals("Contact us", settings.toolbar.getTitle().toString());

        // Back pops the contact fragment; idling lets the pop finish before row 4 is tapped.
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.settingRecyclerView.getChildAt(4));
        assertTrue(shown(settings) instanceof AboutFragment);
        assertEquals("About us", settings.toolbar.getTitle().toString());
    }
}

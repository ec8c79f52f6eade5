/*
 * Runs the explore screen with the device marked offline and the API address set to a local port
 * nobody answers. It waits for the connection snackbar, then checks that no loader is left showing
 * and that the empty text replaces the sample list.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.setNetworkConnected;
import static com.fenvelia.brewsurvey.AppTestSupport.snackbarTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenvelia.brewsurvey.AppTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10 without a network: the device reports none and the app's API setting points at a local
 * port nobody answers, so every request fails to connect as it does offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreSurveyOfflineTest {

    @BeforeClass
    public static void apiUnreachable() {
        AppTestSupport.server();
        System.setProperty("brewsurvey.api.url", "http://127.0.0.1:1");
    }

    @AfterClass
    public static void apiBack() {
        // System properties are shared by the whole JVM, so the API setting is pointed back at the
        // shared test server for later test classes.
        System.setProperty("brewsurvey.api.url", AppTestSupport.server().baseUrl());
    }

    @Test
    public void offlineExploreShowsTheConnectionSnackbarAndTheEmptyText() {
        setNetworkConnected(false);

        ExploreSurveyActivity explore = Robolectric.buildActivity(ExploreSurveyActivity.class).setup().get();

        idleUntil("the connection snackbar", () -> snackbarTexts(explore).contains("Connection lost. Please try again."));
        // The loader may never have been created, so a null dialog counts as hidden.
        assertTrue(explore.progressDialog == null || !explore.progressDialog.isShowing());
        assertEquals(View.VISIBLE, explore.emptyText.getVisibility());
        assertEquals(View.GONE, explore.sampleSurveyRecyclerView.getVisibility());
    }
}

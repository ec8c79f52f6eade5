/*
 * Checks the explore screen that signed-out visitors use to see sample surveys, backed by the test
 * server. openLoaded builds the activity, waits until the adapter holds two surveys and cards are
 * laid out, then calls awaitListStarted. One test arrives from the splash and onboarding dashboard
 * and checks that a card starts SurveyActivity with that card's survey id. The other triggers a
 * refresh and checks the request count, the loader, the refresh indicator and the snackbar.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import static com.fenvelia.brewsurvey.AppTestSupport.advance;
import static com.fenvelia.brewsurvey.AppTestSupport.awaitListStarted;
import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static com.fenvelia.brewsurvey.AppTestSupport.snackbarTexts;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.ui.launcher.SplashActivity;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sample surveys, for a visitor who has not signed in. */
@RunWith(RobolectricTestRunner.class)
public class ExploreSurveyActivityTest {

    /**
     * The key under which the test server counts survey-list requests.
     */
    private static final String SURVEYS = "GET /v5/surveys.json";

    private static ExploreSurveyActivity openLoaded(Intent intent) {
        ExploreSurveyActivity explore = Robolectric.buildActivity(ExploreSurveyActivity.class, intent).setup().get();
        // Both conditions are needed: two surveys in the adapter, and at least one card view laid
        // out so it can be tapped.
        idleUntil("the sample cards", () -> explore.surveyAdapter.getItemCount() == 2
                && explore.sampleSurveyRecyclerView.getChildCount() > 0);
        awaitListStarted(explore);
        return explore;
    }

    @Test
    public void dashboardExploreShowsTheServersSampleCardsAndACardOpensItsSurvey() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's started intent is used to build the onboarding activity, as the app would
        // start it.
        OnBoardActivity board = Robolectric.buildActivity(OnBoardActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idleUntil("the dashboard", () -> board.findViewById(R.id.explore_survey) != null);
        tap(board.findViewById(R.id.explore_survey));
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(ExploreSurveyActivity.class.getName(), next.getComponent().getClassName());

        ExploreSurveyActivity explore = openLoaded(next);

        // Names are sorted before comparing, so the adapter's order does not matter.
        assertEquals(Arrays.asList("Coffee Shop Visit", "Tasting Event Sign-up"), explore.surveyAdapter.surveys.stream()
                .map(CompositeSurvey::getSurvey).map(s -> s.getName()).sorted().collect(Collectors.toList()));
        View card = explore.sampleSurveyRecyclerView.getChildAt(0);
        // The survey id is looked up by the card's adapter position rather than assuming the first
        // child is position 0.
        long cardSurvey = explore.surveyAdapter.surveys.get(explore.sampleSurveyRecyclerView.getChildAdapterPosition(card)).getSurvey().getId();
        tap(card);
        Intent survey = shadowOf(explore).getNextStartedActivity();
        assertEquals(SurveyActivity.class.getName(), survey.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(cardSurvey, survey.getLongExtra("survey_id", -1));
    }

    @Test
    public void pullToRefreshFetchesTheSurveysAgain() {
        ExploreSurveyActivity explore = openLoaded(new Intent(RuntimeEnvironment.getApplication(), ExploreSurveyActivity.class));
        advance(5_000); // the first fetch's "updated" snackbar times out
        // The request count so far is kept, so the refresh can be shown to add at least one
        // request.
        int fetches = server().requestCount(SURVEYS);

        // The swipe gesture is replaced by setting the refreshing state and calling onRefresh
        // directly.
        explore.swipeRefreshLayout.setRefreshing(true);
        explore.onRefresh();

        // The loader shows from the fetch's start until the app has handled its reply.
        assertTrue(explore.progressDialog.isShowing());
        idleUntil("the second fetch handled", () -> !explore.progressDialog.isShowing());
        assertFalse(explore.swipeRefreshLayout.isRefreshing());
        assertTrue(server().requestCount(SURVEYS) > fetches);
        // The first fetch's snackbar has already timed out, so only the refresh's message is
        // expected.
        assertEquals(List.of("Survey list updated"), snackbarTexts(explore));
        // The refresh still shows exactly the two sample surveys.
        assertEquals(2, explore.surveyAdapter.getItemCount());
    }
}

/*
 * Checks the user guide's splash and pager. The splash leaves the on-boarding state at
 * DISPLAY_USER_GUIDE, and its two buttons open the guide or the survey list. The guide shows four
 * pages with a step title, a previous button and a next button whose last label is the get-started
 * text. Its close menu item finishes the guide.
 */
package com.fenvelia.brewsurvey.ui.userguide;

import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user guide's splash and its four pages. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {

    /**
     * Reads and consumes the next intent this activity started; when none was started, the chained
     * call throws NullPointerException.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashKeepsTheGuideStateAndOffersGuideOrSurveyList() {
        UserGuideSplashActivity splash = Robolectric.buildActivity(UserGuideSplashActivity.class).setup().get();
        assertEquals(AccountManager.OnBoardingState.DISPLAY_USER_GUIDE, splash.accountManager.getOnBoardingState());

        tap(splash.findViewById(R.id.guide_flow_click));
        assertEquals(UserGuideActivity.class.getName(), next(splash));

        tap(splash.findViewById(R.id.start_survey_list_click));
        assertEquals(SurveyListActivity.class.getName(), next(splash));
    }

    @Test
    public void fourPagesWithNextThenTheLastOpensTheSurveyList() {
        UserGuideSplashActivity splash = Robolectric.buildActivity(UserGuideSplashActivity.class).setup().get();
        tap(splash.findViewById(R.id.guide_flow_click));
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, guideIntent).setup().get();

        assertEquals(4, guide.userGuidePager.getAdapter().getCount());
        assertEquals("Step 1 of 4", guide.titleView.getText().toString());
        // Three taps move from page 1 to page 4, and the title is checked after each.
        for (int page = 2; page <= 4; page++) {
            tap(guide.nextButton);
            assertEquals("Step " + page + " of 4", guide.titleView.getText().toString());
        }
        assertEquals(guide.getString(R.string.guide_get_started), guide.nextButton.getText().toString());

        tap(guide.previousButton);
        assertEquals("Step 3 of 4", guide.titleView.getText().toString());
        // From step 3, the first tap reaches step 4, and the second, on the last page, opens the
        // survey list.
        tap(guide.nextButton);
        tap(guide.nextButton);
        assertEquals(SurveyListActivity.class.getName(), next(guide));

        shadowOf(guide).clickMenuItem(R.id.action_close);
        assertTrue(guide.isFinishing());
    }
}

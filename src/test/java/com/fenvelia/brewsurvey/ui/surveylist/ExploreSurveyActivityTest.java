package com.fenvelia.brewsurvey.ui.surveylist;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.launcher.SplashActivity;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreSurveyActivityTest {

    @Test
    public void spike() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent onBoard = shadowOf(splash).getNextStartedActivity();
        OnBoardActivity board = Robolectric.buildActivity(OnBoardActivity.class, onBoard).setup().get();
        idleUntil("dashboard", () -> board.findViewById(R.id.explore_survey) != null);
        board.findViewById(R.id.explore_survey).performClick();
        Intent explore = shadowOf(board).getNextStartedActivity();
        assertEquals(ExploreSurveyActivity.class.getName(), explore.getComponent().getClassName());
        ExploreSurveyActivity activity = Robolectric.buildActivity(ExploreSurveyActivity.class, explore).setup().get();
        idleUntil("cards", () -> activity.sampleSurveyRecyclerView.getChildCount() == 2);
        activity.sampleSurveyRecyclerView.getChildAt(0).performClick();
        Intent survey = shadowOf(activity).getNextStartedActivity();
        System.out.println("SPIKE " + survey);
    }
}

package com.fenvelia.brewsurvey.ui.survey;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H13SpikeTest {
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + t + (v.getVisibility() == View.VISIBLE ? "" : " [hidden]"));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void spike() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ExploreSurveyActivity explore = Robolectric.buildActivity(ExploreSurveyActivity.class).setup().get();
        idleUntil("samples", () -> explore.sampleSurveyRecyclerView.getAdapter() != null && explore.sampleSurveyRecyclerView.getAdapter().getItemCount() > 0);
        explore.sampleSurveyRecyclerView.measure(1000, 1000);
        explore.sampleSurveyRecyclerView.layout(0, 0, 1000, 1000);
        explore.sampleSurveyRecyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(explore).getNextStartedActivity();
        System.out.println("NEXT " + next);
        SurveyActivity a = Robolectric.buildActivity(SurveyActivity.class, next).setup().get();
        idleUntil("welcome", () -> a.getSupportFragmentManager().findFragmentById(com.fenvelia.brewsurvey.R.id.fragment_container) != null);
        dump(a.getWindow().getDecorView(), "");
        a.findViewById(com.fenvelia.brewsurvey.R.id.start_button_text).performClick();
        idleUntil("survey", () -> a.getSupportFragmentManager().findFragmentById(com.fenvelia.brewsurvey.R.id.fragment_container) instanceof SurveyFragment);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dump(a.getWindow().getDecorView(), "");
    }
}

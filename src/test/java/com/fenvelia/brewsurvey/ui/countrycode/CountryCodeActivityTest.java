/*
 * Walks a survey's phone question through the real screens. It opens survey 102 from the explore
 * list and checks the dial code filled in at start. It picks a country by search in
 * CountryCodeActivity and checks both the field and the stored answer. Then it reopens the picker,
 * checks that the current code is the selected row, and checks that going back changes nothing.
 * Results reach the survey screen only through returnResult, so each picker visit ends with that
 * call.
 */
package com.fenvelia.brewsurvey.ui.countrycode;

import static com.fenvelia.brewsurvey.AppTestSupport.advance;
import static com.fenvelia.brewsurvey.AppTestSupport.openCard;
import static com.fenvelia.brewsurvey.AppTestSupport.openList;
import static com.fenvelia.brewsurvey.AppTestSupport.question;
import static com.fenvelia.brewsurvey.AppTestSupport.returnResult;
import static com.fenvelia.brewsurvey.AppTestSupport.startSurvey;
import static com.fenvelia.brewsurvey.AppTestSupport.startedScreen;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static com.fenvelia.brewsurvey.AppTestSupport.touch;
import static com.fenvelia.brewsurvey.AppTestSupport.type;
import static com.fenvelia.brewsurvey.AppTestSupport.views;
import static com.fenvelia.brewsurvey.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragment;
import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The phone question's country picker. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeActivityTest {

    /**
     * Every EditText in question 3's view, in view order; the test relies on the dial code coming
     * first and the number second.
     */
    static List<EditText> phoneFields(SurveyFragment questions) {
        // Survey 102's phone question: dial code, then number.
        return views(question(questions, 3), EditText.class, v -> true);
    }

    @Test
    public void pickedCountryGivesItsDialCodeAndBackKeepsIt() {
        SurveyActivity activity = openCard(openList(ExploreSurveyActivity.class), 102);
        SurveyFragment questions = startSurvey(activity);
        // The country the server's lookup gave (US) comes first.
        assertEquals("+1", phoneFields(questions).get(0).getText().toString());
        // The number is typed before the code changes, so the combined answer below holds both.
        type(phoneFields(questions).get(1), "5550199");

        tap(phoneFields(questions).get(0));
        CountryCodeActivity picker = startedScreen(activity, CountryCodeActivity.class);
        // Passing false filters without submitting; "germ" must leave one country.
        picker.searchView.setQuery("germ", false);
        assertEquals(1, picker.adapter.getItemCount());
        // Runs 100 ms of pending main-thread work before the row is touched.
        advance(100);
        touch(withText(picker.countryCodeList, "Germany"));
        // Hands the picker's result back to the survey screen.
        returnResult(activity, picker);
        assertEquals("+49", phoneFields(questions).get(0).getText().toString());
        // The answer under question id 1024 joins the dial code and the number with a space.
        assertEquals("+49 5550199", questions.getAnswers().get(1024L).get(0).getAnswer());

        // Opened again: the current code is the selected row; back changes nothing.
        tap(phoneFields(questions).get(0));
        picker = startedScreen(activity, CountryCodeActivity.class);
        assertEquals("+49", picker.countries.get(picker.selectedIndex).getDialCode());
        // Back returns without a new choice, so the field and the answer keep +49.
        picker.onBackPressed();
        returnResult(activity, picker);
        assertEquals("+49", phoneFields(questions).get(0).getText().toString());
        assertEquals("+49 5550199", questions.getAnswers().get(1024L).get(0).getAnswer());
    }
}

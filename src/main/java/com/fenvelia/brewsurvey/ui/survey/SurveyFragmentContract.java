/*
 * Declares what a survey fragment exposes to its helpers: the composite survey, live text answers
 * and the live selected id, media control, answer lists keyed by a long, and the chosen country.
 * It also inherits UserInputListener.
 */
package com.fenvelia.brewsurvey.ui.survey;

import androidx.lifecycle.MutableLiveData;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import java.util.LinkedHashMap;
import java.util.List;

public interface SurveyFragmentContract extends UserInputListener {

    CompositeSurvey getCompositeSurvey();

    MutableLiveData<LinkedHashMap<Long, String>> getTextAnswers();

    MutableLiveData<Long> getSelectedId();

    MediaControlInterface getMediaControl();

    LinkedHashMap<Long, List<FeedbackAnswer>> getAnswers();

    Country getCountry();
}

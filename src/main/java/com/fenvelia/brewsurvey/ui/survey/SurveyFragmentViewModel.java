/*
 * Holds a survey fragment's answer state: live text answers keyed by question id, a live selected
 * id, answer lists keyed by position, the current feedback, a ready flag and a live rank-swap
 * signal. Text-answer edits change the stored map and post it again so observers fire on each
 * change. The rank-swap holder starts empty, gets a default RankSwapSwitch on first read through
 * its getter, and gets a filled one from setRankSwap.
 */
package com.fenvelia.brewsurvey.ui.survey;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvelia.brewsurvey.binder.ranking.RankSwapSwitch;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;

import java.util.LinkedHashMap;
import java.util.List;

public class SurveyFragmentViewModel extends ViewModel {

    public MutableLiveData<Long> selectedIdLiveData;
    public MutableLiveData<LinkedHashMap<Long, String>> textAnswersLiveData;
    public LinkedHashMap<Long, List<FeedbackAnswer>> answersByPosition;
    public Feedback feedback;

    public boolean ready;

    public MutableLiveData<RankSwapSwitch> rankSwapLiveData;

    public SurveyFragmentViewModel() {
        answersByPosition = new LinkedHashMap<>();
        selectedIdLiveData = new MutableLiveData<>();
        textAnswersLiveData = new MutableLiveData<>();
        // Seeding an empty map means getValue is not null at first, though the put and remove
        // methods still guard against null.
        textAnswersLiveData.setValue(new LinkedHashMap<>());
        // ready starts true for every new instance.
        ready = true;
        rankSwapLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<LinkedHashMap<Long, String>> getTextAnswersLiveData() {
        return textAnswersLiveData;
    }

    /**
     * Putting an id that already exists replaces the text but keeps its first position:
     * put(5,"a"), put(7,"b"), put(5,"c") leaves the order 5, 7 with 5 mapped to "c".
     */
    public void putTextAnswer(long questionId, String answer) {
        LinkedHashMap<Long, String> fetchedTextAnswers = getTextAnswersLiveData().getValue();
        if(fetchedTextAnswers == null) {
            fetchedTextAnswers = new LinkedHashMap<>();
        }
        // The same map instance is changed in place and then handed to setValue. Observers receive that
        // instance, not a copy.
        fetchedTextAnswers.put(questionId, answer);
        // LiveData.setValue must be called on the main thread, so these edits must be too.
        textAnswersLiveData.setValue(fetchedTextAnswers);
    }

    public void removeTextAnswer(long questionId) {
        LinkedHashMap<Long, String> fetchedTextAnswers = getTextAnswersLiveData().getValue();
        if(fetchedTextAnswers == null) {
            fetchedTextAnswers = new LinkedHashMap<>();
        }
        // Removing an id that is not present still calls setValue, so observers are notified
        // anyway.
        fetchedTextAnswers.remove(questionId);
        textAnswersLiveData.setValue(fetchedTextAnswers);
    }

    public MutableLiveData<Long> getSelectedIdLiveData() {
        return selectedIdLiveData;
    }

    public void setSelectedId(long selectedId) {
        selectedIdLiveData.setValue(selectedId);
    }

    public Feedback getFeedback() {
        return feedback;
    }

    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
    }

    public LinkedHashMap<Long, List<FeedbackAnswer>> getAnswers() {
        return answersByPosition;
    }

    public MutableLiveData<RankSwapSwitch> getRankSwapLiveData() {
        // When getValue() reports null, a new default RankSwapSwitch is passed to setValue before the holder is
        // returned.
        if(rankSwapLiveData.getValue() == null) {
            rankSwapLiveData.setValue(new RankSwapSwitch());
        }
        return rankSwapLiveData;
    }

    public void setRankSwap(long questionId, long acceptableBanswerId, int go) {
        // Each call posts a new RankSwapSwitch whose first argument is true, with the ids and go
        // as given.
        rankSwapLiveData.setValue(new RankSwapSwitch(true, questionId, acceptableBanswerId, go));
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void resetRankSwap() {
        // This goes through the getter, so when the value is null, a default is posted first and
        // then a second default is posted, and observers can see two emissions.
        getRankSwapLiveData().setValue(new RankSwapSwitch());
    }
}

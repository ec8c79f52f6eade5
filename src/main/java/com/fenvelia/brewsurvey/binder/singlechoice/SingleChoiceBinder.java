/*
 * Renders single-choice survey questions as a nested list of options. SingleChoiceBinder gathers
 * shared state from the SurveyFragmentContract and exposes it to each holder. onBindViewHolder
 * delegates to the base holder's bindQuestion. The holder's bindAnswers override registers a
 * SingleChoiceNestedViewBinder for AcceptableAnswer items and pushes the question's option list
 * into the holder's own MultiTypeAdapter. The nested list's layout is chosen once, when the holder
 * is constructed.
 */
package com.fenvelia.brewsurvey.binder.singlechoice;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;
import com.fenvelia.brewsurvey.utils.Ui;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

public class SingleChoiceBinder extends ItemViewBinder<QuestionWithAnswers, SingleChoiceBinder.SingleChoiceViewHolder> {
    public final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;
    public final UserInputListener listener;
    public final CompositeSurvey survey;
    public final MediaControlInterface mediaControl;
    public final MutableLiveData<Long> questionIdData;

    public SingleChoiceBinder(SurveyFragmentContract contract) {
        this.listener = contract;
        this.mediaControl = contract.getMediaControl();
        this.feedbackAnswers = contract.getAnswers();
        this.questionIdData = contract.getSelectedId();
        this.survey = contract.getCompositeSurvey();
    }

    @Override
    public SingleChoiceViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.radio_fragment_layout, parent, false);
        return new SingleChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleChoiceViewHolder holder, QuestionWithAnswers question) {
        holder.bindQuestion(question);
    }

    public class SingleChoiceViewHolder extends BaseQuestionViewHolder {
        @BindView(R.id.rootview)
        public RecyclerView singleChoiceRecyclerView;
        /**
         * One adapter per holder, attached to the RecyclerView in setupRecyclerView and refilled
         * on every bind.
         */
        public final MultiTypeAdapter adapter = new MultiTypeAdapter();

        public SingleChoiceViewHolder(View view) {
            super(view);
            // setupRecyclerView reads context and singleChoiceRecyclerView, which this class never
            // assigns, so both must be set by the time super(view) returns.
            setupRecyclerView();
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return survey;
        }

        @Override
        public MutableLiveData<Long> getSelectedIdLiveData() {
            return questionIdData;
        }

        @Override
        public MediaControlInterface getMediaControl() {
            return mediaControl;
        }

        @Override
        public void bindAnswers(QuestionWithAnswers answers) {
            // A fresh nested binder is registered on each bind so the option rows act on the
            // question now shown, not the one this reused holder showed before.
            adapter.register(AcceptableAnswer.class, new SingleChoiceNestedViewBinder(feedbackAnswers, answers, listener));
            setAnswers(answers.getAcceptableAnswerList());
        }

        public final void setupRecyclerView() {
            final int orientation = context.getResources().getConfiguration().orientation;
            Timber.d("Debug - SingleChoiceBinder:: initRecyclerView#orientation %s", orientation);

            // Two columns only on a non-compact screen in landscape with the card layout; a
            // compact phone in landscape still gets a single column.
            if (!Ui.isCompactScreen(context) && orientation == Configuration.ORIENTATION_LANDSCAPE && isCardLayout()) {
                singleChoiceRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                singleChoiceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
            // With nested scrolling off, the option list does not take scroll gestures from its
            // parent.
            singleChoiceRecyclerView.setNestedScrollingEnabled(false);
            singleChoiceRecyclerView.setAdapter(adapter);
        }

        public final void setAnswers(List<AcceptableAnswer> answers) {
            adapter.setItems(answers);
            // Redraws every option row, since the whole item list is replaced.
            adapter.notifyDataSetChanged();
        }
    }
}

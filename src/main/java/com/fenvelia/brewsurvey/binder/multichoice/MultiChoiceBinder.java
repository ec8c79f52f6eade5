/*
 * Renders a multiple-choice question as one item of a MultiType list, with the question's
 * acceptable answers shown as rows of an inner RecyclerView. The constructor takes the survey, the
 * selected-id LiveData, the media control, the answer map and the input listener from the
 * SurveyFragmentContract once. Every holder this binder creates shares them. A holder sets up its
 * layout manager and an empty adapter when it is created. bindAnswers then registers
 * MultiChoiceNestedBinder for AcceptableAnswer rows and hands the question's answers to the
 * adapter.
 */
package com.fenvelia.brewsurvey.binder.multichoice;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class MultiChoiceBinder extends ItemViewBinder<QuestionWithAnswers, MultiChoiceBinder.MultiChoiceViewHolder> {

    private final UserInputListener inputListener;

    /**
     * The contract's answer map, keyed by question id. It is passed to every nested binder, so the
     * checkbox rows read from it and record into it.
     */
    private final LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;

    private MediaControlInterface mediaControl;

    private MutableLiveData<Long> selectedQuestionId;

    private final CompositeSurvey survey;

    public MultiChoiceBinder(SurveyFragmentContract surveyFragmentContract){
        inputListener = surveyFragmentContract;
        this.answersByQuestion = surveyFragmentContract.getAnswers();
        this.selectedQuestionId = surveyFragmentContract.getSelectedId();
        this.mediaControl = surveyFragmentContract.getMediaControl();
        this.survey = surveyFragmentContract.getCompositeSurvey();
    }

    @Override
    public void onBindViewHolder(MultiChoiceViewHolder viewHolder, QuestionWithAnswers item) {
        viewHolder.bindQuestion(item);
    }

    @Override
    public MultiChoiceViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.checkbox_fragment_layout,viewGroup, false);
        return new MultiChoiceViewHolder(view);
    }

    public class MultiChoiceViewHolder extends BaseQuestionViewHolder{

        @BindView(R.id.rootview)
        public RecyclerView multipleChoiceRecyclerView;

        public MultiTypeAdapter adapter;

        public MultiChoiceViewHolder(View itemView) {
            super(itemView);

            // Binding must come first, because setupRecyclerView uses multipleChoiceRecyclerView
            // and that field is null until ButterKnife fills it.
            ButterKnife.bind(this,itemView);
            setupRecyclerView(itemView.getContext());

        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return survey;
        }

        @Override
        public MutableLiveData<Long> getSelectedIdLiveData() {
            return selectedQuestionId;
        }

        @Override
        public MediaControlInterface getMediaControl() {
            return mediaControl;
        }

        @Override
        public void bindAnswers(QuestionWithAnswers questionWithAnswers) {

            // Each call registers a new MultiChoiceNestedBinder. Building one also replaces the
            // static map in MultiChoiceBindingAdapter with this binder's answersByQuestion.
            adapter.register(AcceptableAnswer.class, new MultiChoiceNestedBinder(answersByQuestion, inputListener));
            multipleChoiceRecyclerView.setAdapter(adapter);

            bindAnswers2(questionWithAnswers);
        }

        public final void bindAnswers2(QuestionWithAnswers questionWithAnswers){
            // Replaces the adapter's items with the question's acceptable answers;
            // notifyDataSetChanged then redraws every row.
            adapter.setItems(questionWithAnswers.getAcceptableAnswerList());
            adapter.notifyDataSetChanged();
        }

        public final void setupRecyclerView(Context context) {
            int configuration = context.getResources().getConfiguration().orientation;
            // Two columns only for card layouts shown in landscape
            if (!(Ui.isTablet(context))
                    && configuration == Configuration.ORIENTATION_LANDSCAPE && isCardLayout()) {
                // Two columns are used only when the device is not a tablet, is in landscape and
                // isCardLayout is true. Every other case gets a single vertical list.
                multipleChoiceRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                multipleChoiceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            }

            // With nested scrolling off, the inner list does not scroll on its own and moves with
            // the outer list.
            multipleChoiceRecyclerView.setNestedScrollingEnabled(false);

            // The adapter starts with no binders; the row binder is registered only in
            // bindAnswers.
            adapter = new MultiTypeAdapter();
        }
    }
}

/*
 * Renders a question whose acceptable answers appear as one row of emoticon choices inside a
 * nested grid list. The outer binder reads its shared state from the survey fragment contract
 * once, at construction. Each ViewHolder then exposes that state through the getters the base
 * question holder asks for. bindAnswers, an override of the base holder, sizes the grid to the
 * answer count and hands the answers to a per-holder adapter. That adapter's
 * EmoticonNestedViewBinder rows read selections from the shared answers map and write new ones
 * back into it.
 */
package com.fenvelia.brewsurvey.binder.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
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

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Binder responsible for inflating the question layout and
 * creating a nested recyclerview for presenting the acceptable answers
 * of the question as emoticons.
 */
public class EmoticonBinder extends ItemViewBinder<QuestionWithAnswers, EmoticonBinder.ViewHolder> {
    public final UserInputListener inputListener;
    public final CompositeSurvey survey;
    public final MediaControlInterface mediaControl;
    /**
     * Answers keyed by question id, shared with the fragment; the nested row logic both reads the
     * current choice from it and stores new choices in it.
     */
    public final LinkedHashMap<Long, List<FeedbackAnswer>> answersMap;
    public MutableLiveData<Long> questionIdLiveData;

    public EmoticonBinder(final SurveyFragmentContract surveyFragmentContract) {
        this.mediaControl = surveyFragmentContract.getMediaControl();
        this.answersMap = surveyFragmentContract.getAnswers();
        this.questionIdLiveData = surveyFragmentContract.getSelectedId();
        this.survey = surveyFragmentContract.getCompositeSurvey();
        // The contract itself is the listener that selected answers are reported to.
        this.inputListener = surveyFragmentContract;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View root = inflater.inflate(R.layout.radio_fragment_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull QuestionWithAnswers item) {
        holder.bindQuestion(item);
    }

    /**
     * An inner class, so the constructor can reach the outer binder's answersMap and inputListener
     * when registering the nested binder.
     */
    public class ViewHolder extends BaseQuestionViewHolder {

        @BindView(R.id.rootview)
        public RecyclerView recyclerview;
        public final MultiTypeAdapter adapter;
        public final Context context;
        public GridLayoutManager layoutManager;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to happen before setupRecyclerView, which dereferences recyclerview.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            adapter = new MultiTypeAdapter();
            // Each holder gets its own adapter and nested binder, but all of them receive the same
            // answers map and listener from the outer binder.
            adapter.register(AcceptableAnswer.class, new EmoticonNestedViewBinder(answersMap, adapter, inputListener));
            // Five columns is only a starting value; bindAnswers resets the span count to the real
            // number of answers.
            layoutManager =new GridLayoutManager(context, 5);
            setupRecyclerView();
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return survey;
        }

        @Override
        public MutableLiveData<Long> getSelectedIdLiveData() {
            return questionIdLiveData;
        }

        @Override
        public MediaControlInterface getMediaControl() {
            return mediaControl;
        }

        @Override
        public void bindAnswers(QuestionWithAnswers questionWithAnswers) {
            // One column per answer keeps every emoticon on a single row, e.g. three answers give
            // three columns. setSpanCount throws for a count below one, so an empty answer list
            // would fail here.
            layoutManager.setSpanCount(questionWithAnswers.getAcceptableAnswerList().size());
            updateItems(questionWithAnswers.getAcceptableAnswerList());
        }

        public final void setupRecyclerView(){
            // The cast requires the list's parent in the layout to be a LinearLayout; any other
            // parent makes this throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
            // A wrap_content width is what lets the gravity set below move the list within its
            // parent.
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = getGravity();
            recyclerview.setLayoutParams(layoutParams);
            // In card layouts the header's media is also centred.
            if(isCardLayout()){
                questionHeaderView.setMediaCentered(true);
            }
            recyclerview.setLayoutManager(layoutManager);
            // With nested scrolling off, scroll gestures go to the outer list rather than being
            // handled separately by this one.
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setAdapter(adapter);
        }

        public final void updateItems(List<AcceptableAnswer> items){
            adapter.setItems(items);
            // No diff is computed, so every row is rebound whenever the answer list is replaced.
            adapter.notifyDataSetChanged();
        }
    }
}

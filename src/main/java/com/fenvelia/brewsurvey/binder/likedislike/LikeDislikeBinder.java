/*
 * Supplies the multitype list binder for like/dislike questions, where each question row inflates
 * a data-bound layout holding a two-column grid of answer choices. The outer binder reads the
 * survey, selected-id live data, answer map and media control from the fragment contract once at
 * construction, and every holder it creates shares them. Binding passes the question to the base
 * holder; bindAnswers then sets the question on the layout, registers a nested binder for
 * AcceptableAnswer items with the shared answer map and listener, and loads the question's choices
 * into the holder's own adapter.
 */
package com.fenvelia.brewsurvey.binder.likedislike;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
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

public class LikeDislikeBinder
        extends
        ItemViewBinder<QuestionWithAnswers, LikeDislikeBinder.LikeDisLikeViewHolder> {

    public final MediaControlInterface mediaControl;
    public final MutableLiveData<Long> questionLiveData;
    public final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackMap;
    public final CompositeSurvey survey;
    public final UserInputListener inputListener;

    public LikeDislikeBinder(SurveyFragmentContract contract) {
        mediaControl = contract.getMediaControl();
        questionLiveData = contract.getSelectedId();
        feedbackMap = contract.getAnswers();
        survey = contract.getCompositeSurvey();
        // The contract itself is the listener, so each choice made in the nested rows is reported
        // back to the fragment.
        inputListener = contract;
    }

    @Override
    public LikeDisLikeViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                    ViewGroup parent) {
        // The row is not attached to the parent here because the RecyclerView adds it itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.like_dislike_fragment_layout,
                parent,
                false);
        return new LikeDisLikeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LikeDisLikeViewHolder holder,
                                 QuestionWithAnswers question) {
        holder.bindQuestion(question);
    }

    /**
     * Inner rather than static so the holder can read the outer binder's shared survey, live data,
     * map and listener.
     */
    public class LikeDisLikeViewHolder extends BaseQuestionViewHolder {
        @BindView(R.id.rootview)
        public RecyclerView recyclerView;
        public final Context context4;
        public final ViewDataBinding binding;
        public final MultiTypeAdapter adapter;

        public LikeDisLikeViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.context4 = itemView.getRoot()
                    .getContext();
            this.binding = itemView;
            // ButterKnife must fill recyclerView, and the adapter must exist, before
            // setUpRecyclerView runs, or it would act on null fields.
            ButterKnife.bind(this, itemView.getRoot());
            adapter = new MultiTypeAdapter();
            setUpRecyclerView();
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return survey;
        }

        @Override
        public MutableLiveData<Long> getSelectedIdLiveData() {
            return questionLiveData;
        }

        @Override
        public MediaControlInterface getMediaControl() {
            return mediaControl;
        }

        @Override
        public void bindAnswers(QuestionWithAnswers question) {
            // 12 is the data binding variable id of the question
            binding.setVariable(12,
                    question);
            // Flushes the question binding now instead of waiting for the next frame, so the
            // header is current before the choices load.
            binding.executePendingBindings();

            // The nested binder is rebuilt on every bind so its rows capture this question, since
            // a recycled holder may have shown another one.
            adapter.register(AcceptableAnswer.class,
                    new LikeDislikeNestedBinder(feedbackMap,
                            question,
                            inputListener));

            setAnswers(question.getAcceptableAnswerList());
        }

        public final void setUpRecyclerView() {
            // The cast needs the recycler view's parent to be a LinearLayout; the base holder's
            // gravity then places the grid.
            LinearLayout.LayoutParams lp =
                    (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            lp.gravity = getGravity();
            recyclerView.setLayoutParams(lp);

            if (isCardLayout()) {
                questionHeaderView.setMediaCentered(true);
            }

            // Two columns, so a question with two choices shows them side by side in one row.
            recyclerView.setLayoutManager(new GridLayoutManager(context4,
                    2));
            // With nested scrolling off, the grid scrolls with the outer list instead of on its
            // own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public final void setAnswers(List<AcceptableAnswer> answerList) {
            adapter.setItems(answerList);

            // Redraws every answer row after the list is replaced.
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows a ranking question. Each row is a data-bound layout holding a nested RecyclerView, whose
 * adapter lists the question's acceptable answers for the user to order. The binder takes the
 * answers map, survey and media control from the fragment contract once, and passes the contract
 * on as the nested adapter's input listener. Each bind replaces the nested adapter, so ranking
 * state lives in the answer objects and the shared map, not in the adapter.
 */
package com.fenvelia.brewsurvey.binder.ranking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.adapter.ItemOffsetDecoration;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class RankQuestionBinder extends ItemViewBinder<QuestionWithAnswers, RankQuestionBinder.ViewHolder> {

    private final LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;
    private final CompositeSurvey survey;
    /**
     * The whole contract is kept because the nested adapter uses it as its input listener and the
     * selected id is fetched from it on each call.
     */
    private final SurveyFragmentContract fragmentContract;
    private final MediaControlInterface mediaControl;

    public RankQuestionBinder(SurveyFragmentContract fragmentContract) {
        this.fragmentContract = fragmentContract;
        answersByQuestion = fragmentContract.getAnswers();
        this.survey = fragmentContract.getCompositeSurvey();
        this.mediaControl = fragmentContract.getMediaControl();
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_question_rank, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, QuestionWithAnswers question) {
        holder.bindQuestion(question);
    }

    public class ViewHolder extends BaseQuestionViewHolder {

        @BindView(R.id.rank_view)
        RecyclerView nestedRecyclerView;

        final ViewDataBinding binding;

        private RankQuestionNestedAdapter nestedAdapter;

        ViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            ButterKnife.bind(this, binding.getRoot());
            this.binding = binding;
            // Nested scrolling is turned off so the inner list does not take part in nested
            // scrolling with the outer list.
            nestedRecyclerView.setNestedScrollingEnabled(false);
            nestedRecyclerView.addItemDecoration(new ItemOffsetDecoration(nestedRecyclerView.getContext(), R.dimen.rank_item_padding));
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return survey;
        }

        @Override
        public MediaControlInterface getMediaControl() {
            return mediaControl;
        }

        @Override
        public MutableLiveData<Long> getSelectedIdLiveData() {
            return fragmentContract.getSelectedId();
        }


        @Override
        public void bindAnswers(QuestionWithAnswers question) {
            // Sets binding variable id 12 to the question and applies it at once, before the
            // nested list is built.
            binding.setVariable(12, question);
            binding.executePendingBindings();
            // A fresh adapter is made on every bind, so a recycled holder never keeps the previous
            // question's rows.
            nestedAdapter = new RankQuestionNestedAdapter(fragmentContract, question.getAcceptableAnswerList(), answersByQuestion);
            nestedRecyclerView.setAdapter(nestedAdapter);
        }
    }
}

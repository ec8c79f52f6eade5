/*
 * Renders rating-type survey questions in a multi-type list. RatingBinder takes the answer map,
 * selection LiveData, media control, survey and input listener from the SurveyFragmentContract,
 * and inflates a data-bound layout for each holder. onBindViewHolder hands the question to the
 * base holder's bindQuestion, and the holder's bindAnswers override fills the data-binding
 * variables with the question and listener. The first holder a binder creates also builds a
 * RatingBindingAdapter, which points that class's static binding methods at this binder's answer
 * map.
 */
package com.fenvelia.brewsurvey.binder.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class RatingBinder extends ItemViewBinder<QuestionWithAnswers, RatingBinder.ViewHolder> {
    public final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;
    public UserInputListener listener;
    public final MediaControlInterface mediaControl;
    /**
     * Set once, by the first ViewHolder; constructing it is what points RatingBindingAdapter's
     * static map at feedbackAnswers.
     */
    public RatingBindingAdapter adapter;
    public MutableLiveData<Long> questionIdData;
    public final CompositeSurvey survey;

    public RatingBinder(SurveyFragmentContract contract) {
        this.listener = contract;
        this.mediaControl = contract.getMediaControl();
        this.feedbackAnswers = contract.getAnswers();
        this.questionIdData = contract.getSelectedId();
        this.survey = contract.getCompositeSurvey();
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater,R.layout.ratingbar_fragment_layout,parent,false);
        return new ViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, QuestionWithAnswers question) {
        holder.bindQuestion(question);
    }

    public class ViewHolder extends BaseQuestionViewHolder {
        @BindView(R.id.ratingbar)
        public RatingBar ratingbar;

        public final Context context;
        public final ViewDataBinding dataBinding;

        public ViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding.getRoot());
            // ButterKnife.bind must run and context must be assigned before setupRatingBar, which
            // reads both ratingbar and context; either left null would throw.
            ButterKnife.bind(this, dataBinding.getRoot());
            this.dataBinding = dataBinding;
            this.context = dataBinding.getRoot().getContext();
            setupRatingBar();

            // Later holders keep the existing adapter instead of replacing the static map again.
            if (adapter == null) {
                adapter = new RatingBindingAdapter(feedbackAnswers);
            }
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
            // Binding variable 12 holds the question, 9 the input listener
            dataBinding.setVariable(12, answers);
            dataBinding.setVariable(9, listener);
            // Applies the new variables immediately rather than on the next frame, so the bar
            // shows this question's saved state before the holder is drawn.
            dataBinding.executePendingBindings();
        }

        /**
         * Aligns the rating bar to the base holder's gravity, centres the header media in card
         * layouts, then applies the shared rating bar styling. The params cast requires the bar's
         * parent to be a LinearLayout.
         */
        public final void setupRatingBar() {
            final LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) ratingbar.getLayoutParams();
            layoutparams.gravity = this.getGravity();
            ratingbar.setLayoutParams(layoutparams);

            if (isCardLayout()) questionHeaderView.setMediaCentered(true);

            // Style the ratingbar
            CommonSurveyHelper.getInstance().styleRatingBar(ratingbar,context);
        }
    }
}

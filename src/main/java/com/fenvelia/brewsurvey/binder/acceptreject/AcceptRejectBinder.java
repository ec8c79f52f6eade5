/*
 * Inflates a data-binding row for each accept/reject question and binds it through
 * BaseQuestionViewHolder.bindQuestion, which sets up the header first and then calls bindAnswers
 * to fill in the layout variables. The survey, the playing-question LiveData and the media control
 * are read from the contract once and shared by every row. Building a binder also replaces
 * AcceptRejectBindingAdapter's static map and listener, so the click handlers of all rows report
 * to the fragment whose binder was built last.
 */
package com.fenvelia.brewsurvey.binder.acceptreject;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.databinding.AcceptRejectFragmentLayoutBinding;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds an accept/reject question: its description and a link that opens the question's own
 * screen (AcceptRejectActivity) through the fragment's onQuestionSubmitted.
 */
public class AcceptRejectBinder extends ItemViewBinder<QuestionWithAnswers, AcceptRejectBinder.ViewHolder> {
    public final MediaControlInterface mediaControl;
    public final MutableLiveData<Long> idLiveData;
    public final CompositeSurvey survey;

    public AcceptRejectBindingAdapter adapter;

    public AcceptRejectBinder(SurveyFragmentContract fragmentContract) {
        mediaControl = fragmentContract.getMediaControl();
        idLiveData = fragmentContract.getSelectedId();
        survey = fragmentContract.getCompositeSurvey();
        // Sets AcceptRejectBindingAdapter's static answer map and listener for the layout.
        adapter = new AcceptRejectBindingAdapter(fragmentContract.getAnswers(), fragmentContract);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is not attached here because RecyclerView adds the row to the list itself.
        AcceptRejectFragmentLayoutBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.accept_reject_fragment_layout, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull QuestionWithAnswers question) {
        // The header is set up before the answers are bound.
        holder.bindQuestion(question);
    }

    /**
     * The holder is an inner class so that its getters return the binder's survey, LiveData and
     * media control, which every holder shares.
     */
    public class ViewHolder extends BaseQuestionViewHolder {
        public final AcceptRejectFragmentLayoutBinding binding;

        public ViewHolder(AcceptRejectFragmentLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The description is styled once, when the holder is created, and not on every bind.
            CommonSurveyHelper.getInstance().styleTextView(binding.descriptionText);
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return survey;
        }

        @Override
        public MutableLiveData<Long> getSelectedIdLiveData() {
            return idLiveData;
        }

        @Override
        public MediaControlInterface getMediaControl() {
            return mediaControl;
        }

        /**
         * Variable ids of the layout: 12 the question, 3 the survey (its Survey is the link's tag).
         */
        @Override
        public void bindAnswers(QuestionWithAnswers question) {
            binding.setVariable(12, question);
            binding.setVariable(3, survey);
            // Applying the bindings right away stops a recycled row from briefly showing the
            // previous question's content.
            binding.executePendingBindings();
        }
    }
}

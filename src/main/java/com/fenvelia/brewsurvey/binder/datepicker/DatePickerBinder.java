/*
 * Supplies date-question rows to the survey's multi-type list. The constructor copies the media
 * control, selected-id LiveData and survey from the contract, and it builds a
 * DatePickerBindingAdapter so the layout's static methods have an answer map and listener to use.
 * Holders are styled once when created and get each question through the inherited bindQuestion.
 * bindAnswers then hands the layout the question and the adapter, the two values that
 * DatePickerBindingAdapter.bindDatePicker takes.
 */
package com.fenvelia.brewsurvey.binder.datepicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.databinding.DatepickerFragmentLayoutBinding;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a date (Calendar) question: the chosen date and a picker opened from the row.
 */
public class DatePickerBinder extends ItemViewBinder<QuestionWithAnswers, DatePickerBinder.ViewHolder> {
    /**
     * These are public and final. Each holder returns them through the getters it overrides, so
     * every row shares one survey, one LiveData and one media control.
     */
    public final MediaControlInterface mediaControl;
    public final MutableLiveData<Long> idLiveData;
    public final CompositeSurvey survey;

    public DatePickerBindingAdapter bindingAdapter;

    public DatePickerBinder(SurveyFragmentContract fragmentContract) {
        mediaControl = fragmentContract.getMediaControl();
        idLiveData = fragmentContract.getSelectedId();
        survey = fragmentContract.getCompositeSurvey();
        // Sets DatePickerBindingAdapter's static answer map and listener for the layout.
        bindingAdapter = new DatePickerBindingAdapter(fragmentContract.getAnswers(), fragmentContract);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Typed binding, so the holder can style dateText, horizontalView and datePickerImage
        // directly.
        DatepickerFragmentLayoutBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.datepicker_fragment_layout, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull QuestionWithAnswers question) {
        holder.bindQuestion(question);
    }

    /**
     * An inner class: the getters below give the base holder the binder's shared objects rather
     * than per-row copies.
     */
    public class ViewHolder extends BaseQuestionViewHolder {
        public final DatepickerFragmentLayoutBinding binding;

        public ViewHolder(DatepickerFragmentLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The date text is only written once a date is chosen, so a row is never reused for
            // another question.
            setIsRecyclable(false);
            // Styled once, in the constructor; since the holder is never recycled, each row keeps
            // the style it gets here.
            CommonSurveyHelper.getInstance().styleTextView(binding.dateText);
            CommonSurveyHelper.getInstance().styleView(binding.horizontalView, context);
            BrandManager.getInstance().setDropDownImageViewParameters(binding.datePickerImage, context);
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
         * Variable ids of the layout: 12 the question, 2 the survey's adapter, refreshed after a
         * date is chosen.
         */
        @Override
        public void bindAnswers(QuestionWithAnswers question) {
            binding.setVariable(12, question);
            binding.setVariable(2, getAdapter());
            binding.executePendingBindings();
        }
    }
}

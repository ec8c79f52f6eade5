/*
 * Renders phone-number questions in a multitype list, and each holder combines a country-code
 * field with a number field. At construction the binder reads the survey, selected-id and media
 * control from the fragment contract. It also creates a PhoneBindingAdapter, which loads the
 * answer map, the current dial-code map and the contract as listener into that class's static
 * fields. While a row is attached, the binder observes the dial-code live data and invalidates the
 * binding so the layout's expressions run again.
 */
package com.fenvelia.brewsurvey.binder.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;

import me.drakeet.multitype.ItemViewBinder;

public class PhoneBinder extends ItemViewBinder<QuestionWithAnswers, PhoneBinder.ViewHolder> {

    public final MutableLiveData<LinkedHashMap<Long, String>> dialCodesLiveData;
    public final MutableLiveData<Long> selectedQuestionId;
    public final CompositeSurvey survey;
    public final MediaControlInterface mediaControl;
    public final Country country;
    /**
     * Each onCreateViewHolder overwrites this field, so it holds the binding of the most recently
     * created holder, and the dial-code observer invalidates only that one.
     */
    public ViewDataBinding binding;
    public PhoneBindingAdapter adapter;


    @Override
    public void onBindViewHolder(ViewHolder holder, QuestionWithAnswers item) {
        holder.bindQuestion(item);

    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.phone_number_fragment_layout, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Kept in a field so the same observer instance is added on attach and removed on detach. A
     * fresh method reference each time would not match the one passed to removeObserver.
     */
    public Observer<LinkedHashMap<Long, String>> dialCodeObserver = this::onDialCodesChanged;

    private void onDialCodesChanged(LinkedHashMap<Long, String> dialCodeMap) {
        binding.invalidateAll();

    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // observeForever has no lifecycle owner, so only the removal in onViewDetachedFromWindow
        // stops the updates after the row leaves the window.
        dialCodesLiveData.observeForever(dialCodeObserver);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        dialCodesLiveData.removeObserver(dialCodeObserver);
    }


    /**
     * A simple view holder derived from the {@link BaseQuestionViewHolder} that provides base
     * functionality for question based holders
     */
    public class ViewHolder extends BaseQuestionViewHolder {
        @BindView(R.id.number)
        public MaterialEditText numberEditText;

        @BindView(R.id.country_code)
        public MaterialEditText countryCodeText;

        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder is not recycled, so each phone question keeps its own views and the
            // listeners set on them.
            setIsRecyclable(false);
            ButterKnife.bind(this, binding.getRoot());
            Context context = binding.getRoot().getContext();
            CommonSurveyHelper.getInstance().styleDropdownEditTexts(numberEditText, countryCodeText, context);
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
        public void bindAnswers(QuestionWithAnswers question) {
            binding.setVariable(12, question);
            // Only the question and the contract's country are passed here, unlike the numeric
            // binder. The answer map and listener live in PhoneBindingAdapter's static fields,
            // which the constructor sets.
            binding.setVariable(5, country);
            binding.executePendingBindings();
        }
    }


    public PhoneBinder(SurveyFragmentContract lifecycleOwner) {
        this.mediaControl = lifecycleOwner.getMediaControl();
        this.selectedQuestionId = lifecycleOwner.getSelectedId();
        this.survey = lifecycleOwner.getCompositeSurvey();
        this.dialCodesLiveData = lifecycleOwner.getTextAnswers();
        // Building the adapter replaces PhoneBindingAdapter's static answers, dial codes and
        // listener with this contract's values. The dial-code map used is the live data's value at
        // this moment.
        if (adapter == null) {
            adapter = new PhoneBindingAdapter(lifecycleOwner.getAnswers(),
                    dialCodesLiveData.getValue(), lifecycleOwner);
        }
        this.country = lifecycleOwner.getCountry();
    }


}

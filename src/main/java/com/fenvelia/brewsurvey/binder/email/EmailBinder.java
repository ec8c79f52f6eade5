/*
 * Supplies the multitype list item for email questions: onCreateViewHolder inflates a data-binding
 * layout into a ViewHolder, and onBindViewHolder hands each QuestionWithAnswers to the base
 * holder's bindQuestion. The binder copies the media control, selected-id live data and composite
 * survey from the fragment contract, and every holder returns these from its overrides. It also
 * keeps the contract as a UserInputListener, which bindAnswers hands to the layout, and builds an
 * EmailBindingAdapter that stores the contract's answer map and listener in static fields.
 */
package com.fenvelia.brewsurvey.binder.email;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;
import com.rengwuxian.materialedittext.MaterialEditText;

import me.drakeet.multitype.ItemViewBinder;

public class EmailBinder extends ItemViewBinder<QuestionWithAnswers, EmailBinder.ViewHolder> {
    public MediaControlInterface mediaControl;
    public final MutableLiveData<Long> idLiveData;
    public final CompositeSurvey survey;
    public UserInputListener listener;
    public EmailBindingAdapter adapter;

    public EmailBinder(SurveyFragmentContract fragmentContract) {
        mediaControl = fragmentContract.getMediaControl();
        idLiveData = fragmentContract.getSelectedId();
        survey = fragmentContract.getCompositeSurvey();
        // adapter is null in a freshly built binder, so each binder makes a new adapter that
        // replaces the adapter's static map and listener.
        if (adapter == null) {
            adapter = new EmailBindingAdapter(fragmentContract.getAnswers(), fragmentContract);
        }
        listener = fragmentContract;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder,
                                 @NonNull QuestionWithAnswers questionWithAnswers) {
        viewHolder.bindQuestion(questionWithAnswers);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                         @NonNull ViewGroup viewGroup) {
        ViewDataBinding viewDataBinding = DataBindingUtil
                .inflate(layoutInflater, R.layout.email_fragment_layout, viewGroup, false);

        return new ViewHolder(viewDataBinding);
    }

    public class ViewHolder extends BaseQuestionViewHolder {
        @BindView(R.id.email)
        public MaterialEditText editTextEmail;
        public final ViewDataBinding binding;
        public final Context context;

        /**
         * Unlike the drop-down holder, this one leaves recycling enabled, so it may be rebound to
         * another email question.
         */
        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // Binding comes before styleDarkEditText so editTextEmail is non-null when styled.
            ButterKnife.bind(this, binding.getRoot());
            this.binding = binding;
            this.context = binding.getRoot().getContext();

            CommonSurveyHelper.getInstance()
                    .styleDarkEditText(editTextEmail, context);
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

        @Override
        public void bindAnswers(QuestionWithAnswers question) {
            // data binding variable ids of the layout
            binding.setVariable(12, question);
            binding.setVariable(9, listener);
            // Applies the question and listener variables to the views immediately rather than on
            // the next frame.
            binding.executePendingBindings();
        }
    }
}

/*
 * Supplies the multitype list item for drop-down questions: onCreateViewHolder inflates a
 * data-binding layout and wraps it in a ViewHolder, and onBindViewHolder passes each
 * QuestionWithAnswers to the base holder's bindQuestion. The binder reads the media control,
 * selected-id live data and composite survey from the fragment contract once, and every holder it
 * creates returns those shared values from its overrides. Building the binder also creates a
 * DropDownBindingAdapter, which puts the contract's answer map and the contract itself, as
 * listener, into static fields that its static methods read.
 */
package com.fenvelia.brewsurvey.binder.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import me.drakeet.multitype.ItemViewBinder;

public class DropDownBinder extends ItemViewBinder<QuestionWithAnswers, DropDownBinder.ViewHolder> {
    public final MediaControlInterface mediaControl;
    public final MutableLiveData<Long> idLiveData;
    public final CompositeSurvey survey;

    public DropDownBindingAdapter adapter;

    public DropDownBinder(SurveyFragmentContract fragmentContract) {
        mediaControl = fragmentContract.getMediaControl();
        idLiveData = fragmentContract.getSelectedId();
        survey = fragmentContract.getCompositeSurvey();
        // adapter is still null here, so each binder builds a new adapter, and each new adapter
        // replaces the static answer map and listener for all drop-down rows.
        if (adapter == null) {
            adapter = new DropDownBindingAdapter(fragmentContract.getAnswers(), fragmentContract);
        }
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
        // attachToParent is false because the list attaches the row itself.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dropdown_fragment_layout, viewGroup, false);
        return new ViewHolder(viewBinding);
    }

    public class ViewHolder extends BaseQuestionViewHolder {
        @BindView(R.id.drop_down_text_view)
        public TextView dropDownTextView;
        @BindView(R.id.drop_down_image_view)
        public ImageView dropDownImageView;
        @BindView(R.id.horizontal_view)
        public View horizontalLineView;
        private final ViewDataBinding rowBinding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            rowBinding = binding;
            // RecyclerView does not recycle this holder, so each drop-down row keeps its own views
            // and binding.
            setIsRecyclable(false);
            // Binding must come before the styling calls below, which would otherwise receive null
            // views.
            ButterKnife.bind(this, binding.getRoot());
            final Context context = binding.getRoot().getContext();
            CommonSurveyHelper.getInstance().styleTextView(dropDownTextView);
            CommonSurveyHelper.getInstance().styleView(horizontalLineView, context);
            BrandManager.getInstance().setDropDownImageViewParameters(dropDownImageView, context);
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
            rowBinding.setVariable(12, question);
            rowBinding.setVariable(3, survey);
            // executePendingBindings applies both variables now instead of on the next frame, so
            // the row shows them before it is drawn.
            rowBinding.executePendingBindings();
        }
    }
}

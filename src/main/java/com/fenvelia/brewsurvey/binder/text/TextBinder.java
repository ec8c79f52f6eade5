/*
 * Shows a free-text question as one data-bound row. The constructor reads the media control, the
 * selected-question live data, the survey and the answers map from the survey fragment contract.
 * It keeps them in fields that every row shares. Each holder returns those fields through its
 * BaseQuestionViewHolder overrides. onBindViewHolder passes the question to the inherited
 * bindQuestion, and bindAnswers pushes the question and the text adapter into the layout.
 */
package com.fenvelia.brewsurvey.binder.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;
import com.rengwuxian.materialedittext.MaterialEditText;

import me.drakeet.multitype.ItemViewBinder;

public class TextBinder extends ItemViewBinder<QuestionWithAnswers, TextBinder.ViewHolder> {
  public MediaControlInterface mediaControl;
  public final MutableLiveData<Long> questionIdLiveData;
  public TextBindingAdapter adapter;
  public final CompositeSurvey survey;

  public TextBinder(final SurveyFragmentContract surveyFragmentContract) {
    mediaControl = surveyFragmentContract.getMediaControl();
    questionIdLiveData = surveyFragmentContract.getSelectedId();
    survey = surveyFragmentContract.getCompositeSurvey();
    if (adapter == null) {
      // TextBindingAdapter keeps the map and listener in static fields, so building another
      // TextBinder points every text row at the newer contract's answers and listener.
      adapter = new TextBindingAdapter(surveyFragmentContract.getAnswers(), surveyFragmentContract);
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.note_fragment_layout, parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final QuestionWithAnswers question) {
    holder.bindQuestion(question);
  }

  public class ViewHolder extends BaseQuestionViewHolder {
    @BindView(R.id.description)
    public MaterialEditText editTextDescription;
    public final Context context;
    public final ViewDataBinding binding;

    public ViewHolder(final ViewDataBinding binding) {
      super(binding.getRoot());
      // Fills editTextDescription, which the styling call below reads, so it must come first.
      ButterKnife.bind(this, binding.getRoot());
      this.binding = binding;
      context = binding.getRoot().getContext();
      CommonSurveyHelper.getInstance().styleEditText(editTextDescription, context);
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
    public void bindAnswers(final QuestionWithAnswers question) {
      // 12 and 17 are layout variable ids; executePendingBindings applies them now instead of on
      // the next frame.
      binding.setVariable(12, question);
      binding.setVariable(17, adapter);
      binding.executePendingBindings();
    }
  }
}

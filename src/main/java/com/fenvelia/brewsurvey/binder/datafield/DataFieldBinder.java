/*
 * Shows a question made of several sub-questions as a card holding its own nested list. The binder
 * reads the survey, answers, media control, country and selected-id LiveData from the fragment
 * contract once, at construction, and each holder exposes them through the base holder's getters.
 * On each bind a holder fills its own MultiTypeAdapter with the question's sub-questions, picking
 * one binder per row from the sub-question's type string, with UnSupportedSubQuestion as the
 * fallback. While a holder is attached, it observes the contract's text answers and redraws its
 * nested list whenever they change.
 */
package com.fenvelia.brewsurvey.binder.datafield;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactCheckboxBinder;
import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactDateBinder;
import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactEmailBinder;
import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactNumericBinder;
import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactPhoneBinder;
import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactTextBinder;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DataFieldBinder extends ItemViewBinder<QuestionWithAnswers, DataFieldBinder.ViewHolder> {

  public final SurveyFragmentContract fragmentContract;
  public MediaControlInterface mediaControl;
  public Country country;
  public final CompositeSurvey survey;
  public final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;
  public MutableLiveData<Long> selectedIdLiveData;


  /**
   * These values are read from the contract only here; holders see whatever these fields hold, not
   * fresh calls to the contract.
   */
  public DataFieldBinder(final SurveyFragmentContract fragmentContract) {
    this.fragmentContract = fragmentContract;
    this.mediaControl = fragmentContract.getMediaControl();
    this.country = fragmentContract.getCountry();
    this.survey = fragmentContract.getCompositeSurvey();
    this.feedbackAnswers = fragmentContract.getAnswers();
    this.selectedIdLiveData = fragmentContract.getSelectedId();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
    View view = inflater.inflate(R.layout.layout_question_data_form, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onViewAttachedToWindow(@NonNull final ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // Built once per holder and reused for that holder, so observeForever and removeObserver always receive
    // this same instance.
    if (holder.textAnswersObserver == null) {
      // The map passed in is ignored; notifying the whole adapter makes every sub-question row
      // bind again and read its current answer.
      holder.textAnswersObserver = map -> {
        holder.adapter.notifyDataSetChanged();
      };
    }
    // observeForever has no lifecycle owner, so this registration lasts until the detach hook
    // removes it; without that removal the LiveData keeps referencing the holder and keeps
    // refreshing an off-screen adapter.
    fragmentContract.getTextAnswers().observeForever(holder.textAnswersObserver);
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull final ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    // Guarded because detach can run on a holder whose attach never created the observer.
    if (holder.textAnswersObserver != null) {
      fragmentContract.getTextAnswers().removeObserver(holder.textAnswersObserver);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final QuestionWithAnswers item) {
    holder.bind(item);
  }

  /**
   * This is an inner class so that each holder can return the outer binder's survey, selected-id
   * and media fields from its getters.
   */
  public class ViewHolder extends BaseQuestionViewHolder {

    @BindView(R.id.rootview)
    public RecyclerView nestedRecyclerView;
    public MultiTypeAdapter adapter;
    /**
     * This holds the single observer instance for this holder, built lazily on first attach.
     */
    public Observer<LinkedHashMap<Long, String>> textAnswersObserver;

    public ViewHolder(final View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // This must follow ButterKnife.bind, because nestedRecyclerView stays null until the binding
      // has run.
      initRecyclerView();
    }

    @Override
    public CompositeSurvey getCompositeSurvey() {
      return survey;
    }

    @Override
    public MutableLiveData<Long> getSelectedIdLiveData() {
      return selectedIdLiveData;
    }

    @Override
    public MediaControlInterface getMediaControl() {
      return mediaControl;
    }

    @Override
    public void bindAnswers(final QuestionWithAnswers object) {
      bindSubQuestions(object);

    }

    public RecyclerView getNestedRecyclerView() {
      return nestedRecyclerView;
    }

    public final void initRecyclerView() {
      adapter = new MultiTypeAdapter();
      LinearLayoutManager linearLayoutManager =
          new LinearLayoutManager(nestedRecyclerView.getContext());
      nestedRecyclerView.setLayoutManager(linearLayoutManager);
      // With nested scrolling off, the inner list does not scroll on its own; its rows move with
      // the outer list.
      nestedRecyclerView.setNestedScrollingEnabled(false);
    }

    public final void bindSubQuestions(QuestionWithAnswers question) {
      // This runs on every bind, so a recycled holder registers SubQuestion again on the same
      // adapter, with a fresh set of binders that share the fragment contract.
      adapter.register(SubQuestion.class)
          .to(new ContactTextBinder(fragmentContract),
              new ContactEmailBinder(fragmentContract),
              new ContactPhoneBinder(fragmentContract),
              new ContactDateBinder(fragmentContract),
              new ContactCheckboxBinder(fragmentContract),
              new ContactNumericBinder(fragmentContract),
              new UnSupportedSubQuestion())
          .withClassLinker((int position, SubQuestion subQuestion) -> {
            // The lookup is an exact, case-sensitive string match. A type such as "text" or
            // "Rating" falls to UnSupportedSubQuestion, and a null type throws
            // NullPointerException from the string switch.
            switch (subQuestion.getType()) {
              case "Text":
                return ContactTextBinder.class;
              case "Checkbox":
                return ContactCheckboxBinder.class;
              case "DateFormat":
                return ContactDateBinder.class;
              case "Email":
                return ContactEmailBinder.class;
              case "NumericQuestion":
                return ContactNumericBinder.class;
              case "PhoneNumber":
                return ContactPhoneBinder.class;
              default:
                return UnSupportedSubQuestion.class;
            }
          });

      // The items are set before the adapter is attached, so the first layout already sees this
      // question's sub-questions.
      adapter.setItems(question.getQuestion().getSubQuestions());
      nestedRecyclerView.setAdapter(adapter);
    }
  }
}

/*
 * Lists a question's acceptable answers as radio buttons. Each row's checked state comes from the
 * first FeedbackAnswer stored for that question's id. A click sends a FeedBackAnswerResult to the
 * AcceptRejectSelect listener and rebinds every row.
 */
package com.fenvelia.brewsurvey.ui.acceptReject;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.FeedBackAnswerResult;

import java.util.LinkedHashMap;
import java.util.List;

public class DetailAcceptRejectAdapter extends RecyclerView.Adapter<DetailAcceptRejectAdapter.ViewHolder> {

    public final AcceptRejectSelect listener;
    public LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;
    public QuestionWithAnswers question;

    public DetailAcceptRejectAdapter(QuestionWithAnswers question, LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers, AcceptRejectSelect listener) {
        this.question = question;
        this.feedbackAnswers = feedbackAnswers;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.singlechoice_row_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes straight into the acceptable answer list, which also sets the row
        // count.
        holder.bind(question.getAcceptableAnswerList().get(position));
    }

    @Override
    public int getItemCount() {
        // A null answer list yields zero rows instead of throwing.
        return question.getAcceptableAnswerList() == null ? 0 : question.getAcceptableAnswerList().size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    /**
     * feedbackText is the label of the clicked radio button. The result is flagged true, carries
     * the answer's id and other-option flag, and is typed "AcceptReject".
     */
    public final void notifySelected(long questionId, String feedbackText, AcceptableAnswer answer) {
        listener.onAnswerSelected(new FeedBackAnswerResult(questionId,
                feedbackText,
                true,
                answer.getId(),
                answer.hasOtherOption(), "AcceptReject"));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatRadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.question_radiobutton);
            // The tint is applied once, when the holder is created, so rebinding a recycled holder
            // keeps it.
            CommonSurveyHelper.getInstance().applyRadioButtonTint(radioButton, CommonSurveyHelper.getInstance().getCheckedColorStateList(itemView.getContext()));
        }

        public void bind(AcceptableAnswer questionChoice) {
            radioButton.setOnClickListener(this);
            radioButton.setText(questionChoice.getChoice());
            radioButton.setTag(questionChoice);

            // Only the first stored answer is compared. For example, if its choiceId is 7, only
            // the row whose answer id is 7 is checked. Each branch sets the state explicitly,
            // because recycled holders keep their old check.
            if (feedbackAnswers.get(questionChoice.getQuestionId()) != null && !feedbackAnswers.get(questionChoice.getQuestionId()).isEmpty()) {
                final FeedbackAnswer feedbackAnswer = feedbackAnswers.get(questionChoice.getQuestionId()).get(0);
                if (feedbackAnswer.getChoiceId() == (questionChoice.getId())) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
            } else {
                radioButton.setChecked(false);
            }
        }

        @Override
        public void onClick(View v) {
            final int position = getAdapterPosition();
            // Clicks that arrive while the row has no adapter position, such as during a layout
            // change, are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final AcceptableAnswer acceptableAnswer = question.getAcceptableAnswerList().get(position);
            // Rebinding redraws every row from feedbackAnswers, which this adapter never writes
            // to.
            notifyDataSetChanged();
            notifySelected(acceptableAnswer.getQuestionId(), ((AppCompatRadioButton) v).getText().toString(), acceptableAnswer);
        }
    }

    /**
     * AcceptRejectActivity implements this interface and finishes with the result it receives.
     */
    public interface AcceptRejectSelect {
        void onAnswerSelected(FeedBackAnswerResult result);
    }
}

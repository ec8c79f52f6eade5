/*
 * Lists a ranking question's acceptable answers in their current order and lets the user rank them
 * by tapping. Ranking state is held in three places: the answer objects (ranked flag and 1-based
 * rank order), the order of the answers list, which the adapter rearranges in place, and the
 * shared answers map, written through QuestionUtils.setChoiceAnswer. A tap either completes a
 * pending swap held in the listener's RankSwapSwitch live data, reports a ranked row through
 * onRankChanged, or moves an unranked row to the first unranked slot. Each attached row observes
 * that live data to refresh its selected highlight.
 */
package com.fenvelia.brewsurvey.binder.ranking;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.QuestionUtils;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.databinding.LayoutRankRowBinding;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class RankQuestionNestedAdapter extends RecyclerView.Adapter<RankQuestionNestedAdapter.ViewHolder> {
    private final UserInputListener inputListener;
    private final List<AcceptableAnswer> answers;
    /**
     * Shared with the other binders; each rank change writes the answer's rank order into it as
     * text.
     */
    private final LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;

    public RankQuestionNestedAdapter(UserInputListener inputListener,
                                     List<AcceptableAnswer> answers,
                                     LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion) {
        this.answers = answers;
        this.answersByQuestion = answersByQuestion;
        this.inputListener = inputListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindAnswer(answers.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        // create a new view
        LayoutRankRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_rank_row,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Rows observe only while attached, and the matching removeObserver on detach keeps
        // observeForever from holding on to detached rows.
        inputListener.getRankSwitchLiveData().observeForever(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        inputListener.getRankSwitchLiveData().removeObserver(holder);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements Observer<RankSwapSwitch> {
        @BindView(R.id.rank_root_layout)
        RelativeLayout rootLayout;

        final LayoutRankRowBinding binding;
        private AcceptableAnswer answer;

        public ViewHolder(@NonNull LayoutRankRowBinding binding) {
            super(binding.getRoot());
            ButterKnife.bind(this, binding.getRoot());
            this.binding = binding;
        }


        void bindAnswer(AcceptableAnswer answer) {
            this.answer = answer;

            // The live data must already hold a value, because the result is used without a null
            // check.
            RankSwapSwitch rankSwitch = inputListener.getRankSwitchLiveData().getValue();
            boolean selected = rankSwitch.getAcceptableAnswerId() == answer.getId();
            // The answer is stored as the tag so onItemClick can recover it from the clicked
            // layout.
            rootLayout.setTag(answer);


            binding.setSelected(selected);
            binding.setAnswer(answer);

            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // show the previous answer.
            binding.executePendingBindings();
        }

        private int findFirstUnranked() {
            // Returns the index of the first unranked answer; for example, ranked, ranked,
            // unranked gives 2. If every answer is ranked, the loop ends on the last index, and an
            // empty list leaves -1.
            int position = -1;
            for (AcceptableAnswer answer : answers) {
                position++;
                if (!answer.isRanked()) {
                    break;
                }
            }
            return position;
        }

        @OnClick(R.id.rank_root_layout)
        public void onItemClick(RelativeLayout layout) {
            AcceptableAnswer answer = (AcceptableAnswer) layout.getTag();

            // indexOf finds the first element equal to the tagged answer.
            int position = answers.indexOf(answer);
            //if I have any pending swap-out..
            RankSwapSwitch rankSwitch = inputListener.getRankSwitchLiveData().getValue();
            // A pending swap for this same question takes priority over all other click handling.
            if (rankSwitch.matchesQuestion(answer.getQuestionId())) {
                //Swap in if the call is from same question.
                AcceptableAnswer anotherAnswer = answers.get(rankSwitch.getPosition());
                // The two answers trade places and take rank orders from their new 1-based
                // indexes. For example, with the pending position at 0 and an unranked row tapped
                // at 3, the tapped answer moves to 0, gets rank 1 and becomes ranked, while the
                // other moves to 3, becomes unranked and gets rank -1.
                Collections.swap(answers, position, rankSwitch.getPosition());
                answer.setRankOrder(answers.indexOf(answer) + 1);
                anotherAnswer.setRankOrder(answers.indexOf(anotherAnswer) + 1);
                if (!answer.isRanked()) {
                    answer.setRanked(true);
                    anotherAnswer.setRanked(false);
                    anotherAnswer.setRankOrder(-1);
                }
                // Both answers are written back, so the map shows the swap for each of them.
                QuestionUtils.setChoiceAnswer(answersByQuestion, answer.getQuestionId(), answer.getId(), String.valueOf(answer.getRankOrder()), answer.isRanked(), false, inputListener);

                QuestionUtils.setChoiceAnswer(answersByQuestion, anotherAnswer.getQuestionId(), anotherAnswer.getId(), String.valueOf(anotherAnswer.getRankOrder()), anotherAnswer.isRanked(), false, inputListener);
                // Both affected rows are redrawn: the one at the pending position and the one that
                // was tapped.
                int previouslySelectedPosition = rankSwitch.getPosition();
                inputListener.onNextClicked();
                notifyItemChanged(previouslySelectedPosition);
                notifyItemChanged(position);

                return;

            }
            // Without a matching swap, an enabled switch is passed to onNextClicked before the
            // click is handled.
            if (inputListener.getRankSwitchLiveData().getValue().isEnabled())
                inputListener.onNextClicked();

            // A ranked row is reported to the listener with its current position and then redrawn.
            if (answer.isRanked()) {
                inputListener.onRankChanged(answer.getQuestionId(), answer.getId(), position);
                notifyItemChanged(position);
            } else {
                // Add it to the first unranked position!
                int unrankedPosition = findFirstUnranked();
                if (unrankedPosition > -1 && unrankedPosition < answers.size()) {
                    // Remove the item from original position in the adapter.
                    answers.remove(answer);
                    // Each list change is paired with its own notification, so the view follows
                    // the move from the old index to the new one.
                    notifyItemRemoved(position);

                    // Insert the item in new position.
                    answers.add(unrankedPosition, answer);
                    notifyItemInserted(unrankedPosition);
                    answer.setRankOrder(unrankedPosition + 1);
                    answer.setRanked(true);
                    QuestionUtils.setChoiceAnswer(answersByQuestion, answer.getQuestionId(), answer.getId(), String.valueOf(answer.getRankOrder()), true, false, inputListener);
                    // When the new rank equals size minus 1, only one unranked answer is left, and
                    // it is ranked last automatically. For example, with A and B ranked and C and
                    // D unranked, tapping D moves it to index 2 with rank 3; since 3 equals 4
                    // minus 1, C at index 3 gets rank 4.
                    if (answer.getRankOrder() == answers.size() - 1) {
                        //Second last has automatically become last!
                        AcceptableAnswer last = answers.get(answers.size() - 1);
                        last.setRankOrder(answers.size());
                        last.setRanked(true);
                        QuestionUtils.setChoiceAnswer(answersByQuestion, last.getQuestionId(), last.getId(), String.valueOf(last.getRankOrder()), true, true, inputListener);
                        notifyItemChanged(answers.size() - 1);
                    }
                }
            }
        }

        @Override
        public void onChanged(RankSwapSwitch rankSwapSwitch) {
            // A null value clears the highlight; only the selected flag is updated, and the rest
            // of the row is left as it is.
            boolean selected = (rankSwapSwitch != null) && (rankSwapSwitch.getAcceptableAnswerId() == answer.getId());
            binding.setSelected(selected);
        }
    }

}

/*
 * Binds each answer choice of a like/dislike question into its own data-bound row. Building the
 * binder creates a LikeDislikeBindingAdapter, which resets that class's static answer map and
 * listener for every row. Each row then gets the answer, the list adapter from getAdapter and the
 * question as layout variables, and is flushed at once.
 */
package com.fenvelia.brewsurvey.binder.likedislike;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class LikeDislikeNestedBinder extends ItemViewBinder<AcceptableAnswer,
        LikeDislikeNestedBinder.ViewHolder> {
    public final UserInputListener listener;
    public LikeDislikeBindingAdapter adapter;
    public final QuestionWithAnswers question;

    public LikeDislikeNestedBinder(LinkedHashMap<Long, List<FeedbackAnswer>> feedbackMap,
                                   QuestionWithAnswers question,
                                   UserInputListener incomingListener) {
        if (adapter == null) {
            adapter = new LikeDislikeBindingAdapter(feedbackMap,
                                                    incomingListener);
        }
        this.question = question;
        this.listener = incomingListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.like_dislike_row_layout,
                viewGroup,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,
                                 AcceptableAnswer answer) {
        viewHolder.bindAnswer(answer);
    }

    /**
     * Inner so each row can read the question this binder was built for.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            ButterKnife.bind(this, itemView.getRoot());
            this.binding = itemView;
        }

        public void bindAnswer(AcceptableAnswer answer) {
            // Data binding variable ids: 1 answer, 2 adapter, 12 question
            binding.setVariable(1,
                    answer);
            // getAdapter returns the enclosing binder's MultiTypeAdapter, not the adapter field
            // declared above.
            binding.setVariable(2,
                    getAdapter());
            binding.setVariable(12,
                    question);
            // Applies the variables right away, so a row rebound by notifyDataSetChanged shows its
            // new checked state without waiting a frame.
            binding.executePendingBindings();
        }
    }
}

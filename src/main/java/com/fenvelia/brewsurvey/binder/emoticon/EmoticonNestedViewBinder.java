/*
 * Builds one emoticon row per acceptable answer from a data-bound layout. Each row holder tints
 * its radio button once, when it is created. On every bind it passes the answer, the shared
 * adapter and the binding adapter to the layout as binding variables, then applies them at once.
 * The adapter is the one owned by the outer question holder, so a click in any row can refresh the
 * whole list.
 */
package com.fenvelia.brewsurvey.binder.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class EmoticonNestedViewBinder extends ItemViewBinder<AcceptableAnswer, EmoticonNestedViewBinder.ViewHolder> {

    public final MultiTypeAdapter adapter;
    public EmoticonBindingAdapter bindingAdapter;

    public EmoticonNestedViewBinder(LinkedHashMap<Long, List<FeedbackAnswer>> answersMap,
                                    MultiTypeAdapter adapter,
                                    final UserInputListener inputListener) {
        // The field is still null inside the constructor, so this always builds a new
        // EmoticonBindingAdapter, which also replaces the static map and listener that class
        // holds.
        if (bindingAdapter == null) {
            bindingAdapter = new EmoticonBindingAdapter(answersMap, inputListener);
        }
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public EmoticonNestedViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent)
    {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater,R.layout.emoticon_row_layout, parent, false);
        return new EmoticonNestedViewBinder.ViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull EmoticonNestedViewBinder.ViewHolder holder,
                     @NonNull AcceptableAnswer item)
    {
        holder.bind(item);
    }

    /**
     * An inner class, so bind can pass the outer binder's adapter and bindingAdapter into the
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public final ViewDataBinding binding;
        public final Context context;
        @BindView(R.id.question_radiobutton)
        public AppCompatRadioButton radioButton;

        public ViewHolder(@NonNull ViewDataBinding itemView) {
            super(itemView.getRoot());
            // Binding must come before the next lines, which read radioButton.
            ButterKnife.bind(this, itemView.getRoot());
            this.binding = itemView;
            context = radioButton.getContext();
            // The tint is applied once per holder, not on every bind, so recycled rows keep it.
            CommonSurveyHelper.getInstance().applyRadioButtonTint(radioButton, CommonSurveyHelper.getInstance().getCheckedColorStateList(context));
        }

        public void bind(@NonNull AcceptableAnswer item){
            // Data binding variable ids used by the row layout
            binding.setVariable(1, item);
            binding.setVariable(2, adapter);
            binding.setVariable(6, bindingAdapter);
            // Applies the new values immediately rather than on the next frame, so a recycled row
            // does not briefly show the previous answer.
            binding.executePendingBindings();
        }
    }
}

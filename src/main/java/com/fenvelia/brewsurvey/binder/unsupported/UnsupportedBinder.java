/*
 * Shows a notice row for a question type the list cannot render. The holder binds its text and
 * icon with ButterKnife and styles them once. Binding an item only clears that question's
 * mandatory flag, so nothing in the row depends on which question it shows.
 */
package com.fenvelia.brewsurvey.binder.unsupported;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Fallback row for question types the survey screen does not know. It shows a fixed notice
 * instead of an input, as UnSupportedSubQuestion does for sub-questions.
 */
public class UnsupportedBinder extends ItemViewBinder<QuestionWithAnswers, UnsupportedBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Plain inflation, since this layout takes no data-binding variables.
        View view = layoutInflater.inflate(R.layout.unsupported_fragment_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull QuestionWithAnswers item) {
        holder.markOptional(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.unsupported_text)
        public TextView unsupportedText;

        @BindView(R.id.unsupported_icon)
        public ImageView unsupportedIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the two styling calls below, because they use the fields it fills
            // and would otherwise get null.
            ButterKnife.bind(this, itemView);
            BrandManager.getInstance().setNavigationActiveImageViewParameters(unsupportedIcon);
            CommonSurveyHelper.getInstance().styleTextView(unsupportedText);
        }

        /**
         * A question that cannot be answered here must not block the survey.
         */
        public void markOptional(QuestionWithAnswers question) {
            // Changes the question object rather than the view, so the flag stays false after the
            // row is gone; doing it again on a later bind changes nothing.
            question.getQuestion().setMandatory(false);
        }
    }
}

/*
 * Base class for sub-question rows in a RecyclerView. The constructor binds the header view with
 * ButterKnife and keeps the row's context. The final bindSubQuestion fills the header and sets its
 * title gravity, then calls the subclass's bindContent. Subclasses supply the survey through
 * getCompositeSurvey and bind their own input views.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.ui.widget.SubQuestionHeaderView;

public abstract class BaseSubQuestionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sub_question_header_view)
    public SubQuestionHeaderView questionHeaderView;

    public final Context context;

    public BaseSubQuestionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public final void bindSubQuestion(SubQuestion subQuestion) {
        questionHeaderView.setSubQuestion(subQuestion);

        final CompositeSurvey compositeSurvey = getCompositeSurvey();
        questionHeaderView.setTitleGravity(getTitleGravity(compositeSurvey));

        bindContent(subQuestion);
    }

    /**
     * Returns Gravity.START whatever survey is passed, so every header title is start-aligned.
     */
    public final int getTitleGravity(CompositeSurvey compositeSurvey) {
        return Gravity.START;
    }

    public abstract CompositeSurvey getCompositeSurvey();

    public abstract void bindContent(SubQuestion subQuestion);

}

package com.fenvelia.brewsurvey.binder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.constant.SurveyLayoutType;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.widget.QuestionHeaderView;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

/**
 * Base for question rows that show a QuestionHeaderView above their own content. Subclasses
 * supply the survey, the playing-question LiveData and the media control, and bind the answers.
 */
public abstract class BaseQuestionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.question_header_view)
    public QuestionHeaderView questionHeaderView;

    public final Context context;

    /**
     * The same context, for holders whose binder has a context field of its own.
     */
    public final Context itemContext;

    public BaseQuestionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        itemContext = context;
    }

    /**
     * The header gets its media control and question before bindAnswers runs, and before the row
     * is attached, where the header starts observing the playing question.
     */
    public final void bindQuestion(QuestionWithAnswers question) {
        questionHeaderView.setMedia(getMediaControl(), getSelectedIdLiveData());
        questionHeaderView.setQuestion(question);
        questionHeaderView.setTitleGravity(getGravity());

        bindAnswers(question);
    }

    public final void bind(QuestionWithAnswers question) {
        bindQuestion(question);
    }

    public final boolean isCardLayout() {
        return SurveyLayoutType.CARD.equals(getCompositeSurvey().getSurvey().getLayout());
    }

    /**
     * Centred in the card layout, at the start in the form layout.
     */
    public final int getGravity() {
        return isCardLayout() ? Gravity.CENTER_HORIZONTAL : Gravity.START;
    }

    public abstract CompositeSurvey getCompositeSurvey();

    public abstract MutableLiveData<Long> getSelectedIdLiveData();

    public abstract MediaControlInterface getMediaControl();

    public abstract void bindAnswers(QuestionWithAnswers question);
}

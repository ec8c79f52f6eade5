/*
 * A header view that shows a question's title through data binding, plus an optional media button
 * for the question's attachment. setQuestion and setMedia must be called before the view attaches,
 * because attaching starts observing the shared playing id and decides whether the media button is
 * shown. While the view is attached, every change of that id refreshes the button's state;
 * detaching stops the observation.
 */
package com.fenvelia.brewsurvey.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.databinding.LayoutQuestionTitleBinding;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaButton;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import timber.log.Timber;

public class QuestionHeaderView extends RelativeLayout implements Observer<Long>{

    @BindView(R.id.question_header_title)
    public AppCompatTextView questionTitle;
    @BindView(R.id.media_button)
    public MediaButton mediaButton;

    public final LayoutQuestionTitleBinding binding;
    public QuestionWithAnswers question;
    public MediaControlInterface mediaController;
    public MutableLiveData<Long> playingId;

    public QuestionHeaderView(Context context) {
        this(context, null);
    }

    public QuestionHeaderView(Context context, AttributeSet attrs) {
        // Inflation attaches the layout to this view before the title is styled; the bind must run
        // before styling, or questionTitle is still null.
        super(context, attrs);

        LayoutInflater mInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(mInflater, R.layout.layout_question_title, this,
                true);
        ButterKnife.bind(this, binding.getRoot());

        CommonSurveyHelper.getInstance().styleTextView(questionTitle);
    }

    public void setMediaCentered(boolean centered){
        // Each call adds a rule to the button's existing parameters rather than replacing them,
        // and setting the parameters back requests a new layout.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mediaButton.getLayoutParams();
        if(centered)
            layoutParams.addRule(CENTER_IN_PARENT, TRUE);
        else
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, TRUE);

        mediaButton.setLayoutParams(layoutParams);
    }

    @Override
    public void onChanged(Long playingId) {
        Timber.d("Debug - playing id changed %s",playingId);
        mediaButton.refreshState();
    }

    public void setQuestion(QuestionWithAnswers question) {
        this.question = question;
        binding.setAnswers(question);
    }

    public final void updateMediaButton(){
        // The button shows only when the question has an attachment that is not still waiting to
        // download; question must already be set, or this line throws.
        if(question.hasAttachment() && !question.isDownloadPending()) {
            mediaButton.setVisibility(VISIBLE);
            mediaButton.setQuestion(question);
            mediaButton.setController(mediaController);
        }else{
            mediaButton.setVisibility(GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(playingId != null)
            playingId.observeForever(this);

        updateMediaButton();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(playingId != null)
            playingId.removeObserver(this);
    }

    public void setMedia(MediaControlInterface controller, MutableLiveData<Long> data){
        mediaController = controller;
        playingId = data;
    }

    public void setTitleGravity(int gravity){
        questionTitle.setGravity(gravity);
    }
}

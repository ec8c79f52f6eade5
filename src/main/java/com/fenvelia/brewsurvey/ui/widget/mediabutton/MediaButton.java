/*
 * A play/pause button for a single question that sends clicks to a MediaControlInterface. A click
 * calls pause or playQuestion depending on the current status. The status itself changes only in
 * refreshState, which marks the button as playing when the controller's current question has the
 * same id. updateButton then sets the label and a tinted icon to match.
 */
package com.fenvelia.brewsurvey.ui.widget.mediabutton;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;

import timber.log.Timber;

public class MediaButton extends AppCompatButton {

    public QuestionWithAnswers question;
    public MediaStatus        status;
    public MediaControlInterface controller;

    public enum MediaStatus {
        /**
         * The int value is what isPlaying compares, not the enum constant.
         */
        PAUSED(0),
        PLAYING(1);

        public final int value;

        private MediaStatus(int value) {
            this.value = value;
        }

        public boolean isPlaying() {
            return value == PLAYING.value;
        }
    }

    public MediaButton(Context context) {
        this(context, null);
    }

    public MediaButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        status = MediaStatus.PAUSED;
        Timber.d("Debug - init %s %s", status.name(), getId());

        // The override below ignores its argument, so this installs the internal click handler;
        // any listener set later is replaced by it too.
        setOnClickListener(null);

        BrandManager.getInstance().setMediaButton(this);
    }

    /**
     * Questions match by id; false if either one is null.
     */
    public final boolean isCurrentQuestion(@Nullable QuestionWithAnswers question) {
        return null != this.question
                && null != question
                && this.question.getQuestionId() == question.getQuestionId();
    }

    private void onButtonClick(View view) {
        togglePlayback();
    }

    /**
     * Needs a controller. The status is not flipped here; the label changes only when refreshState
     * runs.
     */
    public final void togglePlayback() {
        if (status.isPlaying()) {
            controller.pause();
        } else {
            controller.playQuestion(question);
        }
    }

    public void refreshState() {
        if (null == controller) {
            return;
        }

        // The controller's current question is null unless playback is ready, so a loading or
        // stopped player shows the play state.
        status = isCurrentQuestion(controller.getCurrentQuestion()) ? MediaStatus.PLAYING : MediaStatus.PAUSED;
        updateButton();
    }

    public final void updateButton() {
        Drawable drawable;

        if (status.isPlaying()) {
            setText(R.string.pause);
            drawable = getResources().getDrawable(android.R.drawable.ic_media_pause);
        } else {
            setText(R.string.play);
            drawable = getResources().getDrawable(android.R.drawable.ic_media_play);
        }

        // Tints the icon with the brand navigation font color, keeping only the icon's shape.
        drawable.setColorFilter(new PorterDuffColorFilter(BrandManager.getInstance().getNavigationFontColor(), PorterDuff.Mode.SRC_IN));
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Timber.d("Debug - onAttachedToWindow mediaState %s", status.name());
        // Syncs the label with the controller whenever the button is shown again, for example on
        // rebind.
        refreshState();
    }

    public void setController(MediaControlInterface controller) {
        this.controller = controller;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(this::onButtonClick);
    }

    public void setQuestion(QuestionWithAnswers question) {
        this.question = question;

        // Only redraws; the label does not reflect the new question until refreshState runs.
        invalidate();
    }
}

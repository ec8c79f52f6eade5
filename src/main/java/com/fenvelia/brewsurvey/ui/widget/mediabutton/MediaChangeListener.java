package com.fenvelia.brewsurvey.ui.widget.mediabutton;

import androidx.annotation.Nullable;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

/**
 * Listener for media status change
 *
 */
public interface MediaChangeListener {

    /**
     * This method is invoked when media is ready to playing
     */
    void onMediaReady(@Nullable QuestionWithAnswers question);

    /**
     * This method is invoked when media stops playing
     */
    void onMediaStopped(@Nullable QuestionWithAnswers question);
}

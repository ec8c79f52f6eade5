/*
 * Playback contract that a media button uses to start, pause and query a question;
 * getCurrentQuestion may return null.
 */
package com.fenvelia.brewsurvey.ui.widget.mediabutton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public interface MediaControlInterface {
    @Nullable
    QuestionWithAnswers getCurrentQuestion();

    void playQuestion(@NonNull QuestionWithAnswers question);

    void pause();
}

/*
 * The View half is what the survey screen exposes to its presenter: survey display, progress,
 * errors, the welcome screen and the theme's background and overlay layers. The Presenter half
 * covers saving feedback and its answers.
 */
package com.fenvelia.brewsurvey.ui.survey;

import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;

/**
 * Contract between SurveyActivity and SurveyActivityPresenter; SurveyFragment records its feedback
 * through the same presenter.
 */
public interface SurveyActivityContract {

    interface View extends BrewPresenter.View {

        void showSurvey(CompositeSurvey compositeSurvey);

        void showError(String message);

        /**
         * SurveyActivity dismisses any open dialog before it shows a new one, so repeated calls
         * leave a single dialog on screen.
         */
        void showProgressResource(int messageRes);

        void dismissProgress();

        void reloadSurvey();

        void loadWelcomeFragment();

        void checkLocationAndPermissions();

        /**
         * In SurveyActivity these four set or clear the background and overlay image views through
         * BrandManager.
         */
        void clearBackground();

        void applyBackgroundColor();

        void applyWallpaper();

        void applyOverlayImage();

        /**
         * Registered with the survey repository; true after TrailExpiredJob, false after the
         * attachment downloads.
         */
        void onSurveyRepositoryUpdated(boolean firstLoad);
    }

    interface Presenter {

        long insertFeedback(Feedback feedback);

        void updateFeedback(Feedback feedback);

        void updateFeedbackProgress(Feedback feedback);

        void completeFeedback(Feedback feedback, boolean autoSubmit);

        void submitFeedback(Feedback feedback);

        long saveFeedbackAnswer(CustomFeedBackAnswer customFeedBackAnswer);

        void onSurveyStarted(Survey survey);
    }
}

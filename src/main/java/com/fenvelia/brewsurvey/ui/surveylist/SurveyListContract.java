package com.fenvelia.brewsurvey.ui.surveylist;

import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;

import java.util.List;

/**
 * Contract between the survey list screens (SurveyListActivity, ExploreSurveyActivity) and
 * SurveyListPresenter.
 */
public interface SurveyListContract {

    interface View extends BrewPresenter.View {

        void showUserSurveys(List<CompositeSurvey> surveys);

        void showSampleSurveys(List<CompositeSurvey> surveys);

        /**
         * Asks the screen to refresh its lists; true fetches from the server.
         */
        void setRefreshing(boolean refresh);

        void showProgress(int messageRes);

        void hideProgress();

        void showUpdate(AppUpdate appUpdate);

        void onSurveysRefreshed(boolean updated);

        void onError(Throwable throwable);
    }

    interface Presenter {

        /**
         * True fetches the surveys from the server behind a progress dialog, then shows the stored
         * lists; false only shows the stored lists.
         */
        void refreshSurveys(boolean showLoader);

        void registerDevice();

        /**
         * True asks the server (from the menu); false reads the stored update.
         */
        void checkForUpdate(boolean interactive);

        /**
         * The update dialog was put off: it is not shown again by the automatic check today.
         */
        void dispose();
    }
}

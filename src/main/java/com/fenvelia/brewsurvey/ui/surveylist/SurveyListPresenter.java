package com.fenvelia.brewsurvey.ui.surveylist;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.repository.SurveyDataSource;
import com.fenvelia.brewsurvey.database.repository.UpdateDataSource;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import timber.log.Timber;

/**
 * Presenter of the survey list screens. Surveys are fetched from the server into the database and
 * the lists are always shown from the database, sample surveys (default) and the user's own apart.
 * Errors go to the view, which also checks there whether the subscription has expired; the expiry
 * flag is set and cleared by the network layer and SurveyRepository only.
 */
public class SurveyListPresenter extends BrewPresenter implements SurveyListContract.Presenter {

    public final SurveyListContract.View view;
    public final SurveyDataSource surveyDataSource;
    public final UpdateDataSource updateDataSource;
    public final AccountManager accountManager;

    public SurveyListPresenter(SurveyListContract.View view,
                               SurveyDataSource surveyDataSource,
                               UpdateDataSource updateDataSource,
                               AccountManager accountManager) {
        this.view = view;
        this.surveyDataSource = surveyDataSource;
        this.updateDataSource = updateDataSource;
        this.accountManager = accountManager;

        // Finished downloads (false) and an expired trial or subscription (true) make the screen
        // refresh its lists.
        surveyDataSource.addListener(view::setRefreshing);
    }

    @Override
    public void refreshSurveys(boolean showLoader) {
        if (!showLoader) {
            showStoredSurveys();
            return;
        }
        view.showProgress(R.string.loading);
        surveyDataSource.observeSurveys(true)
                .compose(view.<List<Survey>>getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<List<Survey>>() {
                    @Override
                    public void onNext(List<Survey> surveys) {
                        Timber.d("Debug - SurveyListPresenter$refreshSurveys %s surveys", surveys.size());
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.onError(t);
                        showStoredSurveys();
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                        view.onSurveysRefreshed(true);
                        showStoredSurveys();
                    }
                });
    }

    /**
     * Reads both lists from the database; default surveys are the samples.
     */
    public final void showStoredSurveys() {
        surveyDataSource.observeCompositeSurveys(true)
                .compose(view.<List<CompositeSurvey>>getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showSampleSurveys, view::onError);
        surveyDataSource.observeCompositeSurveys(false)
                .compose(view.<List<CompositeSurvey>>getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showUserSurveys, view::onError);
    }

    @Override
    public void registerDevice() {
        accountManager.syncDeviceInfo()
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Timber.d("Debug - SurveyListPresenter$registerDevice done");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }
                });
    }

    /**
     * The automatic check shows a stored forced update always and any other stored update unless
     * it was put off today; the menu check asks the server and shows whatever update it gets.
     * Errors are only logged, as no update is an error reply of the server.
     */
    @Override
    public void checkForUpdate(boolean interactive) {
        updateDataSource.getAppUpdate(interactive)
                .filter(appUpdate -> interactive || appUpdate.isForceUpdate() || updateDataSource.hasUpdate())
                .compose(view.<AppUpdate>getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableMaybeObserver<AppUpdate>() {
                    @Override
                    public void onSuccess(AppUpdate appUpdate) {
                        view.showUpdate(appUpdate);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "Debug - SurveyListPresenter$checkForUpdate");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void dispose() {
        updateDataSource.clearUpdate();
    }
}

/*
 * Connects a survey screen's view to the survey and feedback data sources. Feedback rows get end
 * times in whole Unix seconds and answers are added or removed, and submitting marks the row
 * pending sync before a FeedbackJob is queued in the background. Composite surveys are loaded on
 * the io scheduler and delivered on the main thread. updateSurvey uses the survey's loop and
 * archived flags to either re-show the survey with its theme or close the activity. applyTheme
 * pushes the theme into the BrandManager singleton and then picks a wallpaper or a solid
 * background.
 */
package com.fenvelia.brewsurvey.ui.survey;

import android.app.Activity;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.repository.FeedbackDataSource;
import com.fenvelia.brewsurvey.database.repository.SurveyDataSource;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.FeedbackJob;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.utils.Ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import timber.log.Timber;

public class SurveyActivityPresenter extends BrewPresenter implements SurveyActivityContract.Presenter {

    public final SurveyActivityContract.View view;
    public final SurveyDataSource surveyDataSource;
    public final FeedbackDataSource feedbackDataSource;
    public final JobManager jobManager;

    public SurveyActivityPresenter(SurveyActivityContract.View view,
                                   SurveyDataSource surveyDataSource, FeedbackDataSource feedbackDataSource, JobManager jobManager
                                   ) {
        this.view = view;
        this.surveyDataSource = surveyDataSource;
        this.feedbackDataSource = feedbackDataSource;
        this.jobManager = jobManager;

        // The view is registered as a repository listener as soon as the presenter exists, and no
        // method of this class removes it.
        surveyDataSource.addListener(view::onSurveyRepositoryUpdated);

    }

    @Override
    public long insertFeedback(Feedback feedback) {
        // The end time is stamped on the object before the insert so that the stored row carries
        // it; the return value is passed through from insertOrReplaceFeedback.
        final long endTime = currentTimeSeconds();
        feedback.setEndTime(endTime);
        return feedbackDataSource.insertOrReplaceFeedback(feedback);
    }

    @Override
    public void completeFeedback(Feedback feedback, boolean autoSubmit) {
        // Only the autoSubmit flag is recorded, by feedback id; no end time is set and no job is
        // queued here.
        feedbackDataSource.setAutoSubmit(feedback.getId(), autoSubmit);
    }

    @Override
    public void updateFeedbackProgress(Feedback feedbackId) {
        // The end time is written through the data source by id; the Feedback object passed in is
        // not changed.
        setFeedbackEndTime(feedbackId);
    }

    @Override
    public void submitFeedback(Feedback feedback) {
        // The order is end time, then the pending-sync mark, then the queued job; the FeedbackJob
        // is built with no reference to this feedback.
        setFeedbackEndTime(feedback);
        persistFeedback(feedback);
        jobManager.addJobInBackground(new FeedbackJob());
    }

    @Override
    public long saveFeedbackAnswer(CustomFeedBackAnswer customFeedBackAnswer) {
        // The selected flag chooses between adding and removing the wrapped FeedbackAnswer.
        return feedbackDataSource.addOrRemoveAnswer(customFeedBackAnswer.getFeedbackAnswer(), customFeedBackAnswer.isSelected());
    }

    @Override
    public void onSurveyStarted(Survey survey) {
        // Starting a survey records the current second as its last-used time.
        surveyDataSource.updateLastUsed(survey.getId(), currentTimeSeconds());
    }

    @Override
    public void updateFeedback(Feedback feedback) {
        feedbackDataSource.updateFeedback(feedback);
    }

    public void fetchSurvey(long surveyId) {
        // Progress is shown on subscribe through showLoading. On success the survey is shown
        // before progress is dismissed. On error the failure is logged, progress is dismissed and
        // nothing is shown.
        surveyDataSource.getCompositeSurvey(surveyId)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribeWith(new DisposableSingleObserver<CompositeSurvey>() {

                    @Override
                    public void onSuccess(CompositeSurvey compositeSurvey) {
                        Timber.d("Debug - SurveyActivityPresenter$fetchSurvey onSuccess");
                        view.showSurvey(compositeSurvey);
                        view.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Debug - SurveyActivityPresenterPresenter$fetchSurvey onError");
                        e.printStackTrace();
                        view.dismissProgress();
                    }
                });
    }

    /**
     * The view's context is cast to Activity, so a context of any other kind throws
     * ClassCastException here.
     */
    public final void closeActivity() {
        ((Activity) view.getContext()).finish();
    }

    public void loadSurveys(boolean force) {
        // Each emitted list only triggers reloadSurvey and its contents are not read. Progress is
        // dismissed only on error, together with the message, or on completion.
        surveyDataSource.observeSurveys(force)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<List<Survey>>() {
                    @Override
                    public void onNext(List<Survey> surveys) {
                        view.reloadSurvey();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissProgress();
                        view.showError(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.dismissProgress();
                    }
                });

    }

    /**
     * synchronized covers only building the subscription; onSuccess and onError run later on the
     * main thread.
     */
    public synchronized void updateSurvey(boolean displayDisclosure, Survey survey) {
        surveyDataSource.getCompositeSurvey(survey.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.getLifecycleTransformer())
                .subscribe(new DisposableSingleObserver<CompositeSurvey>() {
                    @Override
                    public void onSuccess(CompositeSurvey compositeSurvey) {
                        Survey updatedSurvey = compositeSurvey.getSurvey();
                        // A looping survey that is not archived is always re-shown, and the
                        // permission check runs only when displayDisclosure is set.
                        if (updatedSurvey.isRunInLoop() && !updatedSurvey.isArchived()) {
                            view.showSurvey(compositeSurvey);
                            applyTheme(compositeSurvey.getTheme());
                            view.loadWelcomeFragment();
                            Ui.showToast(view.getContext(), view.getContext().getString(R.string.survey_updated));
                            view.dismissProgress();
                            if (displayDisclosure) {
                                view.checkLocationAndPermissions();
                            }
                        } else if (updatedSurvey.isRunInLoop()) {
                            view.dismissProgress();
                            closeActivity();
                        } else if (!updatedSurvey.isArchived() && !displayDisclosure) {
                            view.showSurvey(compositeSurvey);
                            applyTheme(compositeSurvey.getTheme());
                            view.loadWelcomeFragment();
                            if (displayDisclosure) {
                                view.checkLocationAndPermissions();
                            }
                            Ui.showToast(view.getContext(), view.getContext().getString(R.string.survey_updated));
                            view.dismissProgress();
                        } else {
                            view.dismissProgress();
                            closeActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any load failure closes the activity after dismissing progress.
                        e.printStackTrace();
                        view.dismissProgress();
                        closeActivity();
                    }
                });
    }


    public final long currentTimeSeconds() {
        // Integer division truncates, so 12999 ms gives 12 s.
        return System.currentTimeMillis() / 1000;
    }

    public void applyTheme(Theme mTheme) {
        // Brand, wallpaper and logo are set, and branding is initialised, before the background
        // branch is chosen.
        BrandManager.getInstance().setBrand(mTheme);
        BrandManager.getInstance().setWallpaper(mTheme.getBackground().getWallpaper());
        BrandManager.getInstance().setLogo(mTheme.getLogo());
        BrandManager.getInstance().initBranding(view.getContext());
        // The literal comes first, so a null theme type is compared safely and falls to the else
        // branch; the match is case-sensitive.
        if ("image".equals(mTheme.getThemeType())) {
            // This line assumes the background and wallpaper are non-null; a null at either step
            // throws NullPointerException.
            if (mTheme.getBackground().getWallpaper().getLocalPath() == null) {
                if (!BrandManager.getInstance().areAssetsDownloaded()) {
                    // The caller's Theme object itself is switched to "solid" and set again as the
                    // brand when its assets are missing.
                    mTheme.setThemeType("solid");
                    BrandManager.getInstance().setBrand(mTheme);
                }
                BrandManager.getInstance().setWallpaperDownloaded(false);
                view.clearBackground();
                view.applyOverlayImage();
            } else {
                BrandManager.getInstance().setWallpaperDownloaded(true);
                view.applyWallpaper();
                view.applyOverlayImage();
            }

        } else {
            BrandManager.getInstance().setWallpaperDownloaded(false);
            // The brand is set again here even though it was already set above.
            BrandManager.getInstance().setBrand(mTheme);
            view.applyOverlayImage();
            view.applyBackgroundColor();
            view.clearBackground();
        }
    }

    public void onSurveyResult(CompositeSurvey compositeSurvey) {
        // The welcome fragment loads only for ids above zero, and progress is dismissed in every
        // case.
        if (compositeSurvey.getSurvey().getId() > 0) {
            view.loadWelcomeFragment();
        }
        view.dismissProgress();
    }

    public final void persistFeedback(Feedback feedback) {
        // Persisting only marks the feedback pending sync; sending is left to the queued job.
        feedbackDataSource.markPendingSync(feedback);
    }

    /**
     * This signature matches the Consumer callback that doOnSubscribe expects.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showProgressResource(R.string.loading_survey);
    }

    public final void setFeedbackEndTime(Feedback feedback) {
        // The end time is updated by id only, using the current second.
        feedbackDataSource.updateEndTime(feedback.getId(), currentTimeSeconds());
    }
}

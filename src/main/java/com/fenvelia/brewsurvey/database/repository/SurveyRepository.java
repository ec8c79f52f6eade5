/*
 * Keeps local surveys in step with the server and reads survey data back for callers.
 * observeSurveys fetches the list, deletes local rows by the fetched ids, fills in theme file
 * paths on reload, saves each survey, then queues an ImageDownloadJob. A JobManager callback
 * registered in the constructor chains the downloads. After an ImageDownloadJob runs, an
 * AttachmentDownloadJob is queued, and after that runs, listeners get onUpdate(false); a
 * TrailExpiredJob run gives onUpdate(true).
 */
package com.fenvelia.brewsurvey.database.repository;

import android.content.Context;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.fenvelia.brewsurvey.database.dao.SurveyDao;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.rest.errorhandler.UnAuthorizeErrorHandler;
import com.fenvelia.brewsurvey.rest.response.SurveysListResponseModel;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.AttachmentDownloadJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.ImageDownloadJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.TrailExpiredJob;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class SurveyRepository implements SurveyDataSource {

    public final SurveyDao surveyDao;

    public final RestApi restApi;

    public final Context context;

    public final JobManager jobManager;

    /**
     * A HashSet, so adding an equal listener again has no effect, and the order of notification is
     * unspecified.
     */
    public Set<SurveyRepositoryListener> listeners;

    public SurveyRepository(Context context,
                            SurveyDao surveyDao,
                            RestApi restApi,
                            JobManager jobManager) {
        this.context = context;
        this.surveyDao = surveyDao;
        this.restApi = restApi;
        this.jobManager = jobManager;

        listeners = new HashSet<>();
        // Registration happens per instance, so each SurveyRepository built adds one more callback
        // to the JobManager it was given.
        registerJobCallbacks();
    }

    /**
     * When reload is false, surveys are still fetched, pruned and saved, but no theme paths are
     * set and no image job is queued.
     */
    @Override
    public Flowable<List<Survey>> observeSurveys(boolean reload) {
        // The order matters. Rows for ids not fetched are deleted first. Each survey then gets its
        // theme paths before being saved. The image job is queued only after all saves.
        return restApi.getAllSurveys()
                .map(SurveysListResponseModel::getSurveyList)
                .map(this::removeSurveysAndReturn)
                .flatMap(Flowable::fromIterable)
                .doOnNext(survey -> prepareSurveyTheme(reload, survey))
                .doOnNext(getSurveyDao()::saveSurvey)
                .toList()
                .doOnSuccess(surveyIds -> scheduleImageDownload(reload, surveyIds))
                .toFlowable();
    }

    /**
     * Emits the DAO's list once on the subscriber's thread, and unlike getCompositeSurvey does not
     * sort questions or answers.
     */
    @Override
    public Flowable<List<CompositeSurvey>> observeCompositeSurveys(boolean reload) {
        return Flowable.fromCallable(() -> loadCompositeSurveys(reload));
    }

    @Override
    public void addListener(SurveyRepositoryListener listener) {
        listeners.add(listener);
    }

    @Override
    public void clearSurveys() {
        getSurveyDao().deleteAll();
    }

    /**
     * The loaded survey is sorted in place before it is emitted; a null from the DAO would end the
     * Single with an error, since fromCallable does not allow null.
     */
    @Override
    public Single<CompositeSurvey> getCompositeSurvey(long surveyId) {
        return Single.fromCallable(() -> loadCompositeSurvey(surveyId))
                .map(this::sortSurveyContent);
    }

    /**
     * Schedules the last-used write on the io scheduler and returns; the outcome is only logged.
     */
    @Override
    public void updateLastUsed(long surveyId, long lastUsed) {
        Completable.fromAction(() -> updateLastUsedRecord(surveyId, lastUsed))
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Timber.d("updated last used for survey: %s", surveyId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Debug - Error updating survey last for survey: %s",
                                surveyId);
                    }
                });
    }

    private CompositeSurvey loadCompositeSurvey(long surveyId) throws Exception {
        return getSurveyDao().getCompositeSurvey(surveyId);
    }

    /**
     * Returns a raw List that observeCompositeSurveys emits as List<CompositeSurvey>.
     */
    private List loadCompositeSurveys(boolean reload) throws Exception {
        return fetchCompositeSurveys(reload);
    }

    /**
     * Runs for every fetched survey: the expiration is cleared each time, and when reload is true,
     * survey.getTheme() must be non-null.
     */
    private void prepareSurveyTheme(boolean reload, Survey survey) throws Exception {
        UnAuthorizeErrorHandler.clearExpiration();

        if (reload) {
            prepareTheme(survey.getTheme());
        }
    }

    /**
     * surveyIds holds the saved Survey objects from toList, and only its emptiness is checked: one
     * job for any number of surveys, and none for an empty fetch or when reload is false.
     */
    private void scheduleImageDownload(boolean reload, List surveyIds) throws Exception {
        if (reload) {
            UnAuthorizeErrorHandler.clearExpiration();
            if (!surveyIds.isEmpty()) {
                jobManager.addJobInBackground(new ImageDownloadJob());
            }
        }
    }

    /**
     * Copies the ids into a Long[] of the same size for the DAO; fetched ids 3 and 7 become {3L,
     * 7L}.
     */
    private void deleteSurveyIds(List<Long> surveyIds) throws Exception {
        surveyDao.deleteByIds(surveyIds.toArray(new Long[surveyIds.size()]));
    }

    private void updateLastUsedRecord(long surveyId, long lastUsed) throws Exception {
        surveyDao.updateLastUsed(surveyId, lastUsed);
    }

    public final SurveyDao getSurveyDao() {
        return surveyDao;
    }

    /**
     * Only onAfterJobRun acts; it picks by job class and ignores resultCode, so it reacts after
     * every run of those jobs whatever the code.
     */
    public final void registerJobCallbacks() {
        jobManager.addCallback(new JobManagerCallback() {
            @Override
            public void onJobAdded(Job job) {

            }

            @Override
            public void onJobRun(Job job, int resultCode) {

            }

            @Override
            public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {

            }

            @Override
            public void onDone(Job job) {

            }

            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                // Attachment downloads are queued only once an image download job has run.
                if (job instanceof ImageDownloadJob) {
                    jobManager.addJobInBackground(new AttachmentDownloadJob());
                }

                if (job instanceof AttachmentDownloadJob) {
                    notifyListeners(false);
                }

                if (job instanceof TrailExpiredJob) {
                    notifyListeners(true);
                }
            }
        });
    }

    public final Observable<List<Long>> buildSurveyIdsObservable(List<Survey> surveys) {
        // Deletes the local rows whose ids are not among the given surveys (those the server no
        // longer has). Rows for the given ids are kept.
        return Observable.fromCallable(() -> surveys)
                .flatMap(Observable::fromIterable //Flatten the list into single surveys
                ).map(Survey::getId) // Map the list of surveys into list of survey Ids
                .toList()
                .toObservable()
                .doOnNext(this::deleteSurveyIds);
    }

    /**
     * Mutates and returns the same instance; the question list must be set, as the loop reads it
     * directly.
     */
    public final CompositeSurvey sortSurveyContent(CompositeSurvey compositeSurvey) {
        compositeSurvey.sortQuestions();

        for (QuestionWithAnswers questionWithAnswers : compositeSurvey.getQuestionAnswerList()) {
            questionWithAnswers.sortAcceptableAnswers();
        }

        return compositeSurvey;
    }

    public final List<CompositeSurvey> fetchCompositeSurveys(boolean reload) {
        return getSurveyDao().getCompositeSurveys(reload);
    }

    /**
     * Blocks until the delete finishes, so rows are removed before any fetched survey is saved;
     * the list passes on unchanged.
     */
    private List<Survey> removeSurveysAndReturn(List<Survey> surveys) {
        buildSurveyIdsObservable(surveys).blockingSubscribe();
        return surveys;
    }

    /**
     * Only image themes with a wallpaper get a path, built from the theme id and the wallpaper
     * checksum.
     */
    public final void setWallpaperLocalPath(Theme theme) {
        if (theme.isImageType() &&
                theme.getBackground().getWallpaper() != null) {
            String wallpaperPath =
                    FileUtils.getWallpaperPath(context, theme.getId(),
                    theme.getBackground().getWallpaper().getChecksum());
            theme.getBackground().getWallpaper().setLocalPath(wallpaperPath
            );
        }
    }

    /**
     * A theme with no logo is left unchanged.
     */
    public final void setLogoLocalPath(Theme theme) {
        if (theme.getLogo() == null) {
            return;
        }

        String logoPath = FileUtils.getLogoPath(
                context, theme.getId(), theme.getLogo().getChecksum());
        theme.getLogo().setLocalPath(logoPath);
    }

    /**
     * Listeners are called on the calling thread, which for job results is the thread JobManager
     * runs onAfterJobRun on.
     */
    public final void notifyListeners(boolean reload) {
        Timber.d("Debug - Updating to listeners");
        if (!listeners.isEmpty()) {
            for (SurveyRepositoryListener listener : listeners) {
                listener.onUpdate(reload);
            }
        }
    }

    /**
     * Sets wallpaper and logo paths on the theme in place, so the survey holding it is saved with
     * them.
     */
    public final void prepareTheme(Theme theme) {
        setWallpaperLocalPath(theme);
        setLogoLocalPath(theme);
    }
}

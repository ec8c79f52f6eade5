/*
 * Runs one survey session: it shows the questions of the survey held in the activity's
 * SurveyViewModel, either as horizontally paged cards with back and next buttons or as a vertical
 * form with a single submit bar. onAttach, then onFragmentCreated, then onViewCreated must run in
 * that order, because the view setup needs the question list built in onFragmentCreated.
 * startOrInit then creates a Feedback row for signed-in users before startSurvey builds the
 * adapter and layout. Question binders and child activities report answers back through callbacks
 * and onActivityResult, and answers are kept in SurveyFragmentViewModel. For signed-in users, skip
 * logic can extend questionAnswers as answers arrive, an idle timer and a resume dialog watch for
 * inactivity, and saveAndFinish attaches a location when permitted, submits the feedback and
 * closes the survey.
 */
package com.fenvelia.brewsurvey.ui.survey;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.binder.QuestionUtils;
import com.fenvelia.brewsurvey.binder.acceptreject.AcceptRejectBinder;
import com.fenvelia.brewsurvey.binder.datafield.DataFieldBinder;
import com.fenvelia.brewsurvey.binder.datepicker.DatePickerBinder;
import com.fenvelia.brewsurvey.binder.dropdown.DropDownBinder;
import com.fenvelia.brewsurvey.binder.email.EmailBinder;
import com.fenvelia.brewsurvey.binder.emoticon.EmoticonBinder;
import com.fenvelia.brewsurvey.binder.imageupload.ImageBinder;
import com.fenvelia.brewsurvey.binder.likedislike.LikeDislikeBinder;
import com.fenvelia.brewsurvey.binder.matrix.MatrixQuestionBinder;
import com.fenvelia.brewsurvey.binder.multichoice.MultiChoiceBinder;
import com.fenvelia.brewsurvey.binder.numeric.NumericBinder;
import com.fenvelia.brewsurvey.binder.phone.PhoneBinder;
import com.fenvelia.brewsurvey.binder.rangebinder.RangeBinder;
import com.fenvelia.brewsurvey.binder.ranking.RankQuestionBinder;
import com.fenvelia.brewsurvey.binder.ranking.RankSwapSwitch;
import com.fenvelia.brewsurvey.binder.rating.RatingBinder;
import com.fenvelia.brewsurvey.binder.singlechoice.SingleChoiceBinder;
import com.fenvelia.brewsurvey.binder.text.TextBinder;
import com.fenvelia.brewsurvey.binder.unsupported.UnsupportedBinder;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.LocationAddress;
import com.fenvelia.brewsurvey.database.entity.Question;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.events.ResumeDialogTimerEvent;
import com.fenvelia.brewsurvey.sdk.interfaces.OnSurveyFinish;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.GeoCoderUtils;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.ResumeDialogTimer;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.UserInActiveTimer;
import com.fenvelia.brewsurvey.skiplogic.SkipLogicParser;
import com.fenvelia.brewsurvey.ui.BrewBaseFragment;
import com.fenvelia.brewsurvey.ui.acceptReject.AcceptRejectActivity;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.countrycode.CountryCodeActivity;
import com.fenvelia.brewsurvey.ui.dropdown.DropDownActivity;
import com.fenvelia.brewsurvey.ui.widget.CardLayoutManager;
import com.fenvelia.brewsurvey.ui.widget.camera.CameraActivity;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.ExoPlayerComponent;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaChangeListener;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;
import com.fenvelia.brewsurvey.utils.CustomScrollView;
import com.fenvelia.brewsurvey.utils.LocationHelper;
import com.fenvelia.brewsurvey.utils.PermissionsUtil;
import com.fenvelia.brewsurvey.utils.PrefsHelper;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.fenvelia.brewsurvey.utils.Ui;
import com.fenvelia.brewsurvey.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

/**
 * Activities that contain this fragment must implement {@link OnSurveyFinish}.
 */

public class SurveyFragment extends BrewBaseFragment implements
        SurveyActivity.OnFragmentInteractionListener,
        ResumeDialogTimer.ResumeDialogTimerCallback,
        MediaChangeListener,
        SurveyFragmentContract {

    @BindView(R.id.back_text)
    public AppCompatImageButton backButton;
    @BindView(R.id.next_text)
    public AppCompatImageButton nextButton;
    @BindView(R.id.survey_name)
    public TextView surveyName;
    @BindView(R.id.submit_survey)
    public TextView submitSurvey;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.root_view)
    public RelativeLayout rootView;
    @BindView(R.id.brand_logo)
    public ImageView brandLogo;
    @BindView(R.id.card_bottom)
    public RelativeLayout cardBottomView;
    @BindView(R.id.form_bottom)
    public RelativeLayout formBottomView;
    @BindView(R.id.nested_scrollview)
    public CustomScrollView nestedScrollView;
    @BindView(R.id.progressbar_parent)
    public LinearLayout headerParent;
    public AccountManager accountManager;
    public SkipLogicParser skipLogicParser;
    public MultiTypeAdapter adapter;
    public SurveyFragmentViewModel surveyFragmentViewModel;
    public CompositeSurvey compositeSurvey;
    /**
     * In card layout this is the index of the card on screen. checkCurrentQuestion sets it from
     * the first visible item and onBackClick lowers it. It stays 0 in form layout.
     */
    public int currentPosition;
    public BrandManager brandManager;
    /**
     * The questions in the current flow, in display order. It starts from the skip-logic start set
     * or a copy of every question, and onFeedbackAnswer appends to it when skip logic picks a
     * branch.
     */
    public List<QuestionWithAnswers> questionAnswers = new ArrayList<>();
    public List<Country> countriesList;
    /**
     * Carries the delayed auto-advance. Back, next and a new schedule all clear it, so at most one
     * advance is pending at a time.
     */
    public Handler handler;
    public SurveyViewModel surveyViewModel;
    public OnSurveyFinish mListener;
    /**
     * True between onPause or onSaveInstanceState and the next onResume or activity result. While
     * it is set, finishSurveyIfNeeded does not close the survey.
     */
    public boolean paused;
    public ExoPlayerComponent mediaComponent;
    public SurveyActivityContract.Presenter activityPresenter;
    public MaterialDialog progressDialog;
    /**
     * Only the form-submit validation adds to this, and onDestroy disposes it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set once a signed-in user's feedback has been handed off for submission. onResume uses it to
     * finish a survey that was saved while the fragment was paused.
     */
    public boolean feedbackSaved;
    public Country selectedCountry;
    /**
     * The same ImageBinder instance that is registered in the adapter, kept so a camera result
     * reaches the binder that draws the image question.
     */
    public ImageCapture imageCapture;

    /**
     * Returns the new row id from the presenter's insert. createFeedback calls it on an io thread,
     * and a thrown exception reaches that observer's onError.
     */
    private Long saveFeedback(Feedback feedback) throws Exception {
        return activityPresenter.insertFeedback(feedback);
    }

    /**
     * Target of the 500 ms delayed post in scheduleAutoNext, so an auto-advance follows the same
     * path as tapping next.
     */
    private void autoAdvance() {
        onNextClick();
    }

    /**
     * Any scroll of the form's outer scroll view restarts the idle countdown. resetIdleTimer
     * itself skips signed-out users and playing media.
     */
    private void onNestedScroll(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        resetIdleTimer();
    }

    /**
     * Rebinds every row whenever the text-answer map changes, such as a country code stored after
     * result 201, so each binder reads the latest values.
     */
    private void refreshAnswers(LinkedHashMap<Long, String> answers) {

        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Geocoding and the database update both block, so this only runs through
     * updateLocationCompletable on an io thread. An exception here goes to that Completable's
     * onError.
     */
    private void updateFeedbackLocation(Feedback feedback) throws Exception {
        Timber.d("Debug - Feedback Location updating");
        feedback.setLocation(getCurrentLocationAddress());
        activityPresenter.updateFeedback(feedback);
    }

    public SurveyFragment() {
        // Required empty public constructor
    }


    public static SurveyFragment newInstance() {

        return new SurveyFragment();
    }

    /**
     * The icon is refreshed as well, so the last question shows the done icon instead of the
     * chevron.
     */
    public final void enableNextButton() {
        nextButton.setEnabled(true);
        nextButton.setClickable(true);
        updateNextButtonIcon();
        BrandManager.getInstance().activeImageButtonDrawable(nextButton);
    }

    /**
     * For signed-in users, feedbackSaved is set before the asynchronous submit. With location
     * permission, the submit waits for the location update and still goes ahead if that update
     * fails. finishSurveyIfNeeded runs straight away and does not wait for the submit. Signed-out
     * users skip saving and only get the bottom bars made unclickable before finishing.
     */
    public final void saveAndFinish() {

        if (accountManager.isSignedIn()) {
            feedbackSaved = true;

            Feedback feedback = surveyFragmentViewModel.getFeedback();
            if (!PermissionsUtil.hasLocationPermission(getContext())) {
                Timber.d("Debug - Saving feedback without location");
                activityPresenter.submitFeedback(feedback);
            } else {
                Timber.d("Debug - Adding location to feedback");
                updateLocationCompletable(feedback)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                                Timber.d("Debug - Location updating completed");
                                activityPresenter.submitFeedback(feedback);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e, "Debug - Location updating error");
                                activityPresenter.submitFeedback(feedback);
                            }
                        });
            }
            stopUserTimer();
        }

        // The bottom bar of the active layout stops taking clicks, so the survey is not submitted
        // a second time while it closes.
        if (compositeSurvey.getSurvey().getLayout().equals("card")) {
            if (recyclerView != null) {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(null);
            }
            if (cardBottomView != null) {
                cardBottomView.setClickable(false);
            }
        } else if (formBottomView != null) {
            formBottomView.setClickable(false);
        }
        finishSurveyIfNeeded();
    }

    /**
     * Joins every address line of the first geocoder match with ", ". For example, lines "1 Main
     * St" and "Springfield" give "1 Main St, Springfield". The result is an empty string when
     * there is no match.
     */
    public final String resolveAddress(Double latitude, Double longitude) {
        List<Address> addresses = GeoCoderUtils.getInstance().getAddresses(getContext(), latitude, longitude);
        StringBuilder address = new StringBuilder();
        if (addresses != null && !addresses.isEmpty()) {
            Address geoAddress = addresses.get(0);
            for (int i = 0; i <= geoAddress.getMaxAddressLineIndex(); i++) {
                if (i > 0) {
                    address.append(", ");
                }
                address.append(geoAddress.getAddressLine(i));
            }
        }
        return address.toString();
    }

    /**
     * Wraps updateFeedbackLocation so that it runs on the io scheduler. The caller chooses where
     * the result is observed.
     */
    public final Completable updateLocationCompletable(Feedback feedback) {
        return Completable.fromAction(() -> updateFeedbackLocation(feedback))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Falls back to 0, 0 and an empty address when the fragment has no activity or no last known
     * fix exists. Otherwise the coordinates are rounded through the shared Utils decimal format
     * before being parsed back and geocoded.
     */
    public final LocationAddress getCurrentLocationAddress() {
        double latitude = 0;
        double longitude = 0;
        String address = "";
        if (getActivity() != null) {
            Location location = LocationHelper.getLastKnownLocation(getContext());
            if (location != null) {
                DecimalFormat df = Utils.getDecimalFormat();
                latitude = Double.valueOf(df.format(location.getLatitude()));
                longitude = Double.valueOf(df.format(location.getLongitude()));
                address = resolveAddress(latitude, longitude);
            }
        }
        return new LocationAddress(latitude, longitude, address);
    }

    /**
     * Adds the left and top of view, then of each ancestor in turn, stopping after the one whose
     * parent is parent. For an item at top 40 inside a list at top 300 inside the scroll view,
     * offset.y ends at 340. parent must be an ancestor, and every parent on the way is cast to
     * ViewGroup.
     */
    public final void accumulateOffset(final ViewGroup parent, final ViewParent child, final View view, Point offset) {
        ViewGroup childGroup = (ViewGroup) child;
        offset.x += view.getLeft();
        offset.y += view.getTop();
        if (childGroup.equals(parent)) {
            return;
        }
        accumulateOffset(parent, childGroup.getParent(), childGroup, offset);
    }

    /**
     * Opens the country-code picker. The idle timer stops and the UI stays locked while it is
     * open, and the chosen code returns as result 201.
     */
    @Override
    public void onTextAnswer(String letterBook, long questionId) {
        UserInActiveTimer.getInstance().cancelTimer();
        Ui.lock(getActivity());
        mediaComponent.pauseIfPlaying();
        CountryCodeActivity.launch(getActivity(), questionId, compositeSurvey.getSurvey(), letterBook);
    }

    /**
     * Gives -1 for an empty list, so position checks against it fail for every index.
     */
    public final int getLastIndex() {
        return questionAnswers.size() - 1;
    }

    @Override
    public LiveData<RankSwapSwitch> getRankSwitchLiveData() {
        return surveyFragmentViewModel.getRankSwapLiveData();
    }

    /**
     * The submit label falls back to R.string.submit when the survey's end-screen label is empty.
     * The timers are only set up for signed-in users, and the default country is chosen here, so
     * countriesList must already be filled.
     */
    public final void initHeader() {

        Typeface font = Typeface.createFromAsset(getResources().getAssets(), "fonts/RobotoSlab-Regular.ttf");
        surveyName.setTypeface(font);
        surveyName.setText(compositeSurvey.getSurvey().getStartScreenTitle());

        if (TextUtils.isEmpty(compositeSurvey.getSurvey().getLabels().getEndScreen().getSubmitButton())) {
            submitSurvey.setText(R.string.submit);
        } else {
            submitSurvey.setText(compositeSurvey.getSurvey().getLabels().getEndScreen().getSubmitButton());
        }


        if (accountManager.isSignedIn()) {
            ResumeDialogTimer.getInstance().setup(getActivity(), compositeSurvey.getSurvey(), this);
            UserInActiveTimer.getInstance().setTimeoutMode(compositeSurvey.getSurvey().isSubmitWhenIdle());
        }

        selectDefaultCountry();
    }

    /**
     * Stops the idle countdown while media plays and publishes the question id, so binders
     * watching getSelectedId know which question is playing.
     */
    @Override
    public void onMediaReady(final QuestionWithAnswers question) {
        stopUserTimer();
        surveyFragmentViewModel.setSelectedId(question.getQuestionId());
    }

    /**
     * Gives the adapter the live questionAnswers list, so later additions show up after a notify
     * without setting the items again.
     */
    public final void setAdapterItems() {
        adapter.setItems(questionAnswers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inserts an "in_survey" Feedback whose start and end times are both now, on an io thread.
     * onNext stores the new id, keeps the feedback in the view model and starts the survey, and
     * then onComplete tells the presenter the survey has started. On error only the dialog is
     * hidden, so the survey never starts.
     */
    public final void createFeedback() {
        Timber.d("Debug - SurveyFragment$initFeedback");
        final Feedback feedback = new Feedback();
        feedback.setSyncStatus("in_survey");
        feedback.setSurveyId((int) compositeSurvey.getSurvey().getId());
        feedback.setStartTime(Utils.getCurrentTime());
        feedback.setEndTime(Utils.getCurrentTime());

        Observable.fromCallable(() -> saveFeedback(feedback))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("Debug - Feedback creating.");
                        showProgressDialog(getString(R.string.starting_survey));
                    }

                    @Override
                    public void onNext(Long id) {
                        Timber.d("Debug - Feedback created with id %s", id);
                        feedback.setId(id);
                        surveyFragmentViewModel.setFeedback(feedback);
                        Timber.d("Debug - SurveyFragment$initFeedback$onNext");

                        hideProgressDialog();
                        startSurvey();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Debug - Feedback creating error");
                        hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Debug - Feedback onComplete");
                        activityPresenter.onSurveyStarted(compositeSurvey.getSurvey());
                    }
                });
    }

    /**
     * Any scroll of the question list restarts the idle countdown for signed-in users. setupLayout
     * adds it after both layout branches.
     */
    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (accountManager.isSignedIn()) {
                    resetIdleTimer();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * -1 clears the playing-question selection, and the idle countdown resumes.
     */
    @Override
    public void onMediaStopped(final QuestionWithAnswers question) {
        resetIdleTimer();
        surveyFragmentViewModel.setSelectedId(-1L);
    }

    /**
     * Sets the resume dialog and idle timeout up again and restarts the countdown. This runs after
     * a child activity that asked for it or returned result 101 without finishing.
     */
    public final void restartTimers() {
        if (accountManager.isSignedIn()) {
            ResumeDialogTimer.getInstance().setup(getActivity(), compositeSurvey.getSurvey(), this);
            UserInActiveTimer.getInstance().setTimeoutMode(compositeSurvey.getSurvey().isSubmitWhenIdle());
            resetIdleTimer();
        }
    }

    /**
     * Hands the question off to the accept/reject screen. The timer is cancelled and the UI locked
     * until the result comes back through onActivityResult.
     */
    @Override
    public void onQuestionSubmitted(QuestionWithAnswers question, LinkedHashMap<Long, List<FeedbackAnswer>> answers, Survey survey) {

        UserInActiveTimer.getInstance().cancelTimer();
        Ui.lock(getActivity());
        mediaComponent.pauseIfPlaying();
        AcceptRejectActivity.start(getActivity(), question, answers, survey);
    }

    /**
     * Compares case-insensitively, so "Form" and "FORM" both count as form layout.
     */
    public final boolean isFormLayout() {
        return "form".equals(compositeSurvey.getSurvey().getLayout().toLowerCase());
    }

    @Override
    public CompositeSurvey getCompositeSurvey() {
        return (CompositeSurvey) surveyViewModel.getSurveyLiveData().getValue();
    }

    /**
     * true marks the view model ready and enables navigation, while false marks it not ready and
     * disables next through updateBackButton. The idle countdown is not restarted while the resume
     * dialog is showing.
     */
    @Override
    public void setLoading(final boolean status) {
        if (accountManager.isSignedIn() && !ResumeDialogTimer.getInstance().isDialogShown()) {
            resetIdleTimer();
        }
        if (status) {
            surveyFragmentViewModel.setReady(true);
            enableNavButtons();
        } else {
            surveyFragmentViewModel.setReady(false);
            updateBackButton();
        }
    }

    /**
     * setRetainInstance keeps questionAnswers, currentPosition and the feedback across
     * configuration changes. The fragment's own view model holds the answers, and the
     * activity-scoped one supplies the survey. Surveys without skip logic get a fresh ArrayList,
     * so appending to the flow does not touch the composite's list.
     */
    @Override
    public void onFragmentCreated() {
        super.onFragmentCreated();
        setRetainInstance(true);

        surveyFragmentViewModel = ViewModelProviders.of(this).get(SurveyFragmentViewModel.class);
        surveyViewModel = ViewModelProviders.of(getActivity()).get(SurveyViewModel.class);
        surveyViewModel.setSurveyStarted(true);

        handler = new Handler();

        compositeSurvey = (CompositeSurvey) surveyViewModel.getSurveyLiveData().getValue();
        skipLogicParser.setQuestions(compositeSurvey.getQuestionAnswerList());

        if (compositeSurvey.hasSkipLogic()) {
            questionAnswers = skipLogicParser.getInitialQuestions();
        } else {
            questionAnswers = new ArrayList<>(compositeSurvey.getQuestionAnswerList());
        }

        brandManager = BrandManager.getInstance();
        mediaComponent = new ExoPlayerComponent(getContext(), this);
        getLifecycle().addObserver(mediaComponent);
    }

    /**
     * Only card layout auto-advances, and never from the last question. Earlier pending posts are
     * dropped, so answering quickly twice produces one advance 500 ms after the last answer.
     */
    public void scheduleAutoNext() {
        if (isFormLayout())
            return;
        if (currentPosition < getLastIndex()) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::autoAdvance, 500);
        }
    }

    /**
     * Signed-out users start at once. A signed-in user reuses a feedback already in the view
     * model, as after a view rebuild on a retained instance, and otherwise one is created first
     * and startSurvey runs from its callback.
     */
    public final void startOrInit() {
        if (!accountManager.isSignedIn()) {
            startSurvey();
        } else {
            final Feedback feedback = surveyFragmentViewModel.getFeedback();
            if (feedback != null) {
                startSurvey();
            } else {
                createFeedback();
            }
        }
    }

    @Override
    public MutableLiveData<LinkedHashMap<Long, String>> getTextAnswers() {
        return surveyFragmentViewModel.getTextAnswersLiveData();
    }

    /**
     * Asks the parser whether the last question now in the flow ends the survey, meaning the flow
     * cannot grow further. The list must hold at least one question.
     */
    public final boolean isLastQuestion() {
        return skipLogicParser.isFinalQuestion(questionAnswers.get(questionAnswers.size() - 1));
    }

    @Override
    public MutableLiveData<Long> getSelectedId() {
        return surveyFragmentViewModel.getSelectedIdLiveData();
    }

    /**
     * Only an explicit true "reset_timer" extra restarts the timers. A missing or false flag
     * leaves them alone.
     */
    public final void handleResetTimerExtra(final Bundle extras) {
        if (extras != null && extras.containsKey("reset_timer") && extras.getBoolean("reset_timer", false)) {
            restartTimers();
        }
    }

    /**
     * Playing media keeps the inactivity countdown from starting, so a long video does not trigger
     * the idle timeout.
     */
    public final void resetIdleTimer() {
        if (accountManager.isSignedIn() && !mediaComponent.isPlaying()) {
            UserInActiveTimer.getInstance().startTimer();
        }
    }

    /**
     * Reuses the first stored answer for that question or makes a new one, copies the result's
     * fields into it and stores it as the only answer for the question. It then goes through
     * onFeedbackAnswer like an in-list answer, so saving, skip logic and auto-advance all apply.
     */
    public final void handleFeedbackResult(final Bundle extras) {
        if (extras != null && extras.containsKey("feedback")) {
            final FeedBackAnswerResult feedBackAnswerResult = extras.getParcelable("feedback");
            final LinkedHashMap<Long, List<FeedbackAnswer>> answers = surveyFragmentViewModel.getAnswers();
            final FeedbackAnswer answer;
            if (answers.containsKey(feedBackAnswerResult.getQuestionId())
                    && !answers.get(feedBackAnswerResult.getQuestionId()).isEmpty()) {
                answer = answers.get(feedBackAnswerResult.getQuestionId()).get(0);
            } else {
                answer = new FeedbackAnswer();
            }

            answer.setQuestionId(feedBackAnswerResult.getQuestionId());

            answer.setChoiceId(feedBackAnswerResult.getChoiceId());
            answer.setOther(feedBackAnswerResult.isOther());
            answer.setAnswer(feedBackAnswerResult.getAnswer());
            answer.setQuestionType(feedBackAnswerResult.getQuestionType());
            answers.put(feedBackAnswerResult.getQuestionId(), Collections.singletonList(answer));
            onFeedbackAnswer(new CustomFeedBackAnswer(answer, true, feedBackAnswerResult.isAutoAdvance()));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Records where a rank option moved, and the rank binders read it back through
     * getRankSwitchLiveData.
     */
    @Override
    public void onRankChanged(long questionId, long optionId, int index) {
        surveyFragmentViewModel.setRankSwap(questionId, optionId, index);
    }

    /**
     * Runs after every layout pass, such as a snapped page change, so currentPosition and the
     * navigation buttons follow the visible card.
     */
    public final void addLayoutListener() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkCurrentQuestion());
    }

    /**
     * Opens the camera for an image question. Without a camera a short snackbar is shown and
     * nothing else happens, and a capture returns as result 118.
     */
    @Override
    public void onTextChanged(String answer, long id) {

        if (Utils.isCameraAvailable(getContext())) {
            mediaComponent.pauseIfPlaying();
            CameraActivity.start(getContext(), id, answer);
            Ui.lock(getActivity());
        } else {
            Snackbar.make(recyclerView, R.string.camera_issue, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the stored ISO code or "US" when none is stored, and matches codes exactly.
     * selectedCountry keeps its earlier value when no country matches.
     */
    public final void selectDefaultCountry() {
        String otpProvider = PrefsHelper.getCountryIsoCode();
        if (StringUtils.isEmpty(otpProvider)) {
            otpProvider = "US";
        }
        for (Country country : countriesList) {
            if (country.getCode().equals(otpProvider)) {
                selectedCountry = country;
                break;
            }
        }
    }

    public final void setCardLayoutManager() {
        CardLayoutManager cardLayoutManager = new CardLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(cardLayoutManager);
    }

    /**
     * Navigation is refreshed first, then a signed-in answer is stamped with the feedback id and
     * saved together with the progress. When the answered question has skip logic and the answer's
     * isMandatory flag is set, the parser processes the skipped questions and resolves the index
     * for the chosen choice, and the questions from that index are appended. The submit bar and
     * next icon are updated because the last question may have changed.
     */
    @Override
    public void onFeedbackAnswer(CustomFeedBackAnswer customAnswer) {
        checkCurrentQuestion();
        mediaComponent.pauseIfPlaying();
        if (accountManager.isSignedIn()) {
            surveyFragmentViewModel.setReady(true);
            resetIdleTimer();
            // Update feedback answer with feedback id
            customAnswer.setAnswerFeedbackId(surveyFragmentViewModel.getFeedback().getId());
            // Save feedback data
            activityPresenter.updateFeedbackProgress(surveyFragmentViewModel.getFeedback());
            activityPresenter.saveFeedbackAnswer(customAnswer);
        }

        QuestionWithAnswers parentQuestion = skipLogicParser
                .findQuestionById(
                        customAnswer.getFeedbackAnswer().getQuestionId(),
                        questionAnswers);
        if ((parentQuestion != null) && parentQuestion.hasSkipLogic()) {
            Timber.d("%s has skip logic applied", parentQuestion.getQuestion().getTitle());
            if (customAnswer.isMandatory()) {
                skipLogicParser.processSkippedQuestions(
                        parentQuestion,
                        questionAnswers,
                        surveyFragmentViewModel);
                int retrievalIndex = skipLogicParser
                        .resolveNextIndex(
                                parentQuestion.getQuestion().getSkipLogic(),
                                customAnswer.getFeedbackAnswer().getChoiceId());
                final List<QuestionWithAnswers> additional = skipLogicParser.getQuestionsFrom(retrievalIndex);
                questionAnswers.addAll(additional);
                adapter.notifyDataSetChanged();
            }
            updateFormBottom();
            updateNextButtonIcon();
        }
        if (customAnswer.isAutoAdvance()) {
            Timber.d("Debug - loading next question for %s", customAnswer.getFeedbackAnswer().getQuestionType());
            scheduleAutoNext();
        }
    }

    /**
     * Only for signed-in users. Letting the scroll view take focus before its children and request
     * it on touch moves focus off an input when the user touches elsewhere. Returning false keeps
     * the touch for scrolling, and every scroll restarts the idle countdown.
     */
    public final void configureNestedScroll() {
        if (accountManager.isSignedIn()) {
            nestedScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            nestedScrollView.setFocusable(true);
            nestedScrollView.setFocusableInTouchMode(true);
            nestedScrollView.setOnTouchListener((v, event) -> {
                v.requestFocusFromTouch();
                return false;
            });
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onNestedScroll);
        }
    }

    /**
     * Opens the drop-down picker screen, with the timer stopped, media paused and the UI locked
     * until it returns.
     */
    @Override
    public void onQuestionUpdated(QuestionWithAnswers question, LinkedHashMap<Long, List<FeedbackAnswer>> answers, Survey survey) {

        Ui.lock(getActivity());
        stopUserTimer();
        mediaComponent.pauseIfPlaying();
        DropDownActivity.start(getActivity(), question, answers, survey);
    }

    @SuppressLint("ResourceAsColor")
    public final void applyBrandStyling() {

        brandManager.setBrandLogo(brandLogo, getContext());
        brandManager.setTextViewParameters(surveyName);
        brandManager.setNavigationActiveTextParameters(submitSurvey);
        brandManager.setNavigationBackgroundParameters(submitSurvey, true);
        brandManager.activeImageButtonDrawable(nextButton);
        brandManager.activeImageButtonDrawable(backButton);
        brandManager.setNavigationBackgroundParameters(cardBottomView, false);
        brandManager.setScrollbarParameters(nestedScrollView);
    }

    /**
     * Form layout gives a vertical list with spacing and disables nested scrolling so the outer
     * scroll view scrolls. Card layout gives a horizontal manager that snaps one page at a time
     * and listens for layout. startSurvey reads the layout manager right after this, so each
     * layout must set one. A layout value other than these two gets only the scroll listener.
     */
    public final void setupLayout() {
        final String layoutStyle = compositeSurvey.getSurvey().getLayout().toLowerCase();
        switch (layoutStyle) {
            case "form":
                updateFormBottom();
                setupFormHeader();
                recyclerView.addItemDecoration(new CustomRecyclerViewItemDecoration());
                stopRecyclerScroll();
                configureNestedScroll();
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                break;
            case "card":
                cardBottomView.setVisibility(View.VISIBLE);
                attachSnapHelper();
                addLayoutListener();
                setCardLayoutManager();
                stopRecyclerScroll();
                setupCardHeader();
                break;
        }
        addScrollListener();
    }

    /**
     * PagerSnapHelper installs itself as the fling listener and refuses to attach where one is
     * already set, so the check lets setupLayout run again on the same list.
     */
    public final void attachSnapHelper() {
        if (recyclerView.getOnFlingListener() == null) {
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(recyclerView);
        }
    }

    public final void stopUserTimer() {
        if (accountManager.isSignedIn()) {
            UserInActiveTimer.getInstance().cancelTimer();
        }
    }

    /**
     * Every item is a QuestionWithAnswers, so the class linker picks a binder from the question's
     * type string, matched case-sensitively, with UnsupportedBinder for any other type. The
     * text-answer observer is tied to the fragment's lifecycle.
     */
    public final void setupAdapter() {
        imageCapture = new ImageBinder(this);
        adapter.register(QuestionWithAnswers.class)
                .to(new MultiChoiceBinder(this),
                        new SingleChoiceBinder(this),
                        new RatingBinder(this),
                        new RangeBinder(this),
                        new EmailBinder(this),
                        new PhoneBinder(this),
                        new TextBinder(this),
                        new NumericBinder(this),
                        new LikeDislikeBinder(this),
                        (ImageBinder) imageCapture,
                        new DropDownBinder(this),
                        new AcceptRejectBinder(this),
                        new DatePickerBinder(this),
                        new EmoticonBinder(this),
                        new DataFieldBinder(this),
                        new RankQuestionBinder(this),
                        new MatrixQuestionBinder(this),
                        new UnsupportedBinder())
                .withClassLinker((int position, QuestionWithAnswers item) -> {
                    final String type = item.getQuestion().getType();
                    switch (type) {
                        case "MatrixQuestion":
                            return MatrixQuestionBinder.class;
                        case "Calendar":
                            return DatePickerBinder.class;
                        case "Dropdown":
                            return DropDownBinder.class;
                        case "MultipleChoice":
                            return MultiChoiceBinder.class;
                        case "SingleChoice":
                            return SingleChoiceBinder.class;
                        case "Rating":
                            return RatingBinder.class;
                        case "NumericScale":
                            return RangeBinder.class;
                        case "Email":
                            return EmailBinder.class;
                        case "PhoneNumber":
                            return PhoneBinder.class;
                        case "Text":
                            return TextBinder.class;
                        case "NumericQuestion":
                            return NumericBinder.class;
                        case "LikeDislike":
                            return LikeDislikeBinder.class;
                        case "Rank":
                            return RankQuestionBinder.class;
                        case "ImageUpload":
                            return ImageBinder.class;
                        case "Emoticon":
                            return EmoticonBinder.class;
                        case "DataField":
                            return DataFieldBinder.class;
                        case "AcceptReject":
                            return AcceptRejectBinder.class;
                        default:
                            return UnsupportedBinder.class;
                    }
                });

        recyclerView.setAdapter(adapter);
        surveyFragmentViewModel.getTextAnswersLiveData().observe(this, this::refreshAnswers);
    }

    @Override
    public MediaControlInterface getMediaControl() {
        return mediaComponent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.survey_fragment;
    }

    /**
     * Only form layout has this bar, and it is shown only once the flow has reached its final
     * question.
     */
    public final void setFormBottomVisible(boolean status) {
        if (isFormLayout() && formBottomView != null)
            formBottomView.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    public final void setupFormHeader() {
        headerParent.setGravity(Gravity.START);
        brandLogo.setVisibility(View.VISIBLE);
        surveyName.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the done icon on the last index and the chevron elsewhere, and both button enable
     * paths call it.
     */
    public final void updateNextButtonIcon() {
        if (currentPosition == getLastIndex()) {
            nextButton.setImageResource(R.drawable.ic_done);
        } else {
            nextButton.setImageResource(R.drawable.ic_chevron_right);
        }
    }

    public final void setupCardHeader() {
        headerParent.setGravity(Gravity.CENTER_HORIZONTAL);
        brandLogo.setVisibility(View.VISIBLE);
        surveyName.setVisibility(View.GONE);
    }

    /**
     * paused is cleared because control has returned from a child activity, which lets a later
     * finish go ahead. Result code 101 finishes the survey for request codes 200, 400 or 500 and
     * restarts the timers otherwise. 118 passes a camera image on, 500 and 401 unlock the UI and
     * apply a returned answer, and 201 stores a country code as a text answer.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        paused = false;
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        final Bundle extras = data.getExtras();

        switch (resultCode) {
            case 101:
                if (requestCode == 200 || requestCode == 400 || requestCode == 500) {
                    saveAndFinish();
                } else {
                    restartTimers();
                }
                break;
            case 118:
                if (extras != null) {
                    final String uuid = extras.getString("camera_image_uuid");
                    final long questionId = extras.getLong("camera_question_id", 0);
                    imageCapture.capture(uuid, questionId);
                }
                break;
            case 500:
                Ui.unlock(getActivity());
                if (extras == null) {
                    resetIdleTimer();
                    adapter.notifyDataSetChanged();
                } else {
                    handleResetTimerExtra(extras);
                    handleFeedbackResult(extras);
                }
                break;
            case 401:
                handleResetTimerExtra(extras);
                Ui.unlock(getActivity());
                handleFeedbackResult(extras);
                break;
            case 201:

                if (extras == null) {
                    break;
                }

                if (extras.containsKey("country_code_question_id") && extras.containsKey("country_code")) {
                    final long questionId = extras.getLong("country_code_question_id", 0);
                    final String letterCode = extras.getString("country_code");
                    surveyFragmentViewModel.putTextAnswer(questionId, letterCode);
                    handleResetTimerExtra(extras);
                }
        }
    }

    /**
     * Throws at once when the host does not implement OnSurveyFinish, since finishing the survey
     * relies on that listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnSurveyFinish) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnSurveyFinish interface ");
        }
    }

    /**
     * Stops media, drops any pending auto-advance and clears the rank swap before moving back one
     * card. Nothing moves on the first card, but the view model is still marked ready.
     */
    @OnClick(R.id.back_text)
    public void onBackClick() {
        mediaComponent.resetPlayback();
        handler.removeCallbacksAndMessages(null);
        clearCurrentAnswer();
        if (currentPosition > 0) {
            --currentPosition;
            recyclerView.scrollToPosition(currentPosition);
        }
        surveyFragmentViewModel.setReady(true);
    }

    /**
     * findInvalidQuestion is evaluated on the calling thread as the argument to Single.just, and
     * the schedulers only move the delivery. No invalid index means everything is answered and the
     * feedback is saved. Otherwise the first unanswered mandatory question is flashed and scrolled
     * to.
     */
    @OnClick(R.id.submit_survey)
    public void onFormSurveySubmit() {
        Single.just(findInvalidQuestion())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SingleObserver<InvalidQuestionPosition>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            // The background runs from white to gray and back over two 500 ms passes because of
            // REVERSE with one repeat, and is then set to the colour read before the animation.
            private void highlightHolder(RecyclerView.ViewHolder holder) {
                // Show a simple message
                Ui.showMessage(recyclerView, getString(R.string.answer_mandatory));
                if (holder != null && holder.itemView != null) {
                    int colorStart = holder.itemView.getDrawingCacheBackgroundColor();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofInt(holder.itemView, "backgroundColor",
                            Color.WHITE,
                            Color.GRAY);
                    objectAnimator.setDuration(500);
                    objectAnimator.setEvaluator(new ArgbEvaluator());
                    objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    objectAnimator.setRepeatCount(1);
                    objectAnimator.start();
                    objectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.itemView.setBackgroundColor(colorStart);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            }

            // For a DataField question the row inside its nested list is highlighted, using the
            // sub-question index. The scroll target is the row's summed top offset within the
            // nested scroll view.
            private void showInvalidQuestion(InvalidQuestionPosition position) {
                Point point = new Point();
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position.getInvalidQuestionIndex());
                // A data field question holds its sub questions in a nested list
                if ("DataField".equals(position.getQuestionType()) && holder instanceof DataFieldBinder.ViewHolder) {
                    final RecyclerView childRecyclerView = ((DataFieldBinder.ViewHolder) holder).getNestedRecyclerView();
                    if (childRecyclerView != null) {
                        holder = childRecyclerView.findViewHolderForAdapterPosition(position.getInvalidSubQuestionIndex());
                    }
                }
                highlightHolder(holder);
                accumulateOffset(nestedScrollView, holder.itemView.getParent(), holder.itemView, point);
                nestedScrollView.scrollTo(0, point.y);
            }

            @Override
            public void onSuccess(InvalidQuestionPosition invalidQuestionPosition) {
                if (invalidQuestionPosition.isQuestionIndexUnset()) {
                    Timber.d("Submit feedback in Form view");
                    saveAndFinish();
                } else {
                    Timber.d("Highlight invalid question %s", invalidQuestionPosition.toString());
                    showInvalidQuestion(invalidQuestionPosition);
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e.getMessage());
            }
        });
    }

    /**
     * currentPosition is not changed here. The scroll triggers a layout, and checkCurrentQuestion
     * then updates it. Next is disabled until that check finds the new card answered or optional.
     * On the last question the survey is saved instead.
     */
    @OnClick(R.id.next_text)
    public void onNextClick() {
        mediaComponent.resetPlayback();
        handler.removeCallbacksAndMessages(null);
        clearCurrentAnswer();
        if (currentPosition < getLastIndex()) {
            recyclerView.scrollToPosition(currentPosition + 1);
            surveyFragmentViewModel.setReady(true);
            disableNextButton();
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {
            surveyFragmentViewModel.setReady(false);
            saveAndFinish();
        }
    }

    @Override
    public void onPause() {
        Timber.d("Debug - SurveyFragment$onPause");
        super.onPause();
        paused = true;
    }

    /**
     * A survey saved while paused, for example by the idle timer, finishes on return. The unlock
     * undoes the lock taken when a child activity was opened, and a pending resume dialog is shown
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (paused && feedbackSaved) {
            mListener.finishSurvey();
        }
        paused = false;
        Ui.unlock(getActivity());
        resumeTimerIfNeeded();
    }

    public final void resumeTimerIfNeeded() {
        if (accountManager.isSignedIn() && ResumeDialogTimer.getInstance().isDialogShown()) {
            ResumeDialogTimer.getInstance().show();
        }
    }

    /**
     * Each move to the next card drops the stored rank swap, so a rank binder does not apply it to
     * another question.
     */
    @Override
    public void onNextClicked() {
        surveyFragmentViewModel.resetRankSwap();
    }

    /**
     * Card layout only. Nothing happens while the activity is gone or finishing, or when no item
     * is visible. A mandatory question keeps next disabled until isQuestionAnswered passes, while
     * optional questions enable both directions.
     */
    public final void checkCurrentQuestion() {
        if (getActivity() == null || getActivity().isFinishing() || recyclerView == null)
            return;
        if (isFormLayout()) {
            return;
        }
        currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (currentPosition == RecyclerView.NO_POSITION) {
            return;
        }
        QuestionWithAnswers q = questionAnswers.get(currentPosition);
        if (q != null && q.getQuestion().isMandatory()) {
            if (isQuestionAnswered(q)) {
                enableNavButtons();
            } else {
                updateBackButton();
            }
        } else {
            if (getActivity() == null || getActivity().isFinishing() || recyclerView == null)
                return;
            enableNavButtons();
        }
    }

    public final void updateFormBottom() {
        setFormBottomVisible(isLastQuestion());
    }

    /**
     * Rules by type: MultipleChoice needs a non-empty list in which every entry has text when the
     * question is mandatory, DataField needs every mandatory sub-question answered, Matrix needs
     * every sub-question answered, and Rank needs any entry. Other types need text in the first
     * entry. DataField and Matrix start from false, so a question with no qualifying sub-question
     * counts as unanswered.
     */
    public final boolean isQuestionAnswered(QuestionWithAnswers q) {
        LinkedHashMap<Long, List<FeedbackAnswer>> answers = surveyFragmentViewModel.getAnswers();
        final Question question = q.getQuestion();
        final List<FeedbackAnswer> answerList = answers.get(question.getId());
        boolean isAnswered = false;
        if ("MultipleChoice".equals(question.getType())) {
            if (answerList == null || answerList.isEmpty()) {
                return isAnswered;
            }
            // Every selected answer has to be filled in
            for (final FeedbackAnswer answer : answerList) {
                if ((question.isMandatory() && StringUtils.isEmpty(answer.getAnswer()))
                        || (question.isMandatory() && answer.isOther() && StringUtils.isEmpty(answer.getAnswer()))) {
                    isAnswered = false;
                    break;
                }
                isAnswered = true;
            }
        } else if ("DataField".equals(question.getType())) {
            for (final SubQuestion subQuestion : question.getSubQuestions()) {
                if (subQuestion.getMandatory()) {
                    isAnswered = QuestionUtils.isAnswered(answers, subQuestion);
                } else {
                    continue;
                }
                if (!isAnswered) {
                    break;
                }
            }
        } else if ("MatrixQuestion".equals(question.getType())) {
            for (final SubQuestion subQuestion : question.getSubQuestions()) {
                isAnswered = QuestionUtils.isAnswered(answers, subQuestion);
                if (isAnswered) {
                    continue;
                } else {
                    break;
                }
            }
        } else if ("Rank".equals(question.getType())) {
            isAnswered = !(answerList == null
                    || answerList.isEmpty());
        } else {
            isAnswered = !(answers.get(question.getId()) == null
                    || answers.get(question.getId()).isEmpty())
                    && StringUtils.isNotEmpty(answers.get(question.getId()).get(0).getAnswer());
        }
        return isAnswered;
    }

    /**
     * The idle countdown only starts when the view model is not yet ready and the resume dialog is
     * hidden. Each call builds a new adapter and sets up the layout and binders again, and an
     * empty flow leaves the list without an adapter.
     */
    public final void startSurvey() {

        if (accountManager.isSignedIn() && !ResumeDialogTimer.getInstance().isDialogShown()) {
            if (!surveyFragmentViewModel.isReady()) {
                resetIdleTimer();
            }
        }

        if (!questionAnswers.isEmpty()) {
            adapter = new MultiTypeAdapter();
            setupLayout();
            recyclerView.getLayoutManager().setItemPrefetchEnabled(true);
            setupAdapter();
            setAdapterItems();
        }
    }

    /**
     * A dialog that is already showing only gets its text changed. A failure to create one is
     * logged and swallowed, and the UI is locked either way.
     */
    public final void showProgressDialog(final String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setContent(message);
        } else {
            try {
                progressDialog = Ui.showProgressDialog(getContext(), message);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        Ui.lock(getActivity());
    }

    /**
     * Dismisses only while the fragment is added, which guards the calls from onStop and
     * onDestroy. The UI is always unlocked, which pairs with showProgressDialog.
     */
    public final void hideProgressDialog() {
        Timber.d("Debug - SurveyFragment$hideProgressDialog");
        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
            Timber.d("Debug - SurveyFragment$hideProgressDialog calling dialog dismiss");
            progressDialog.dismiss();
        }

        Ui.unlock(getActivity());
    }

    public final void disableBackButton() {
        backButton.setEnabled(false);
        backButton.setClickable(false);
        BrandManager.getInstance().inActiveImageButtonDrawable(backButton);
    }

    /**
     * The back button follows the position, enabled anywhere but the first card, while next is
     * always disabled. This is the state for an unanswered mandatory card.
     */
    public final void updateBackButton() {
        if (currentPosition == 0) {
            disableBackButton();
        } else {
            enableBackButton();
        }
        disableNextButton();
    }

    public final void disableNextButton() {
        nextButton.setEnabled(false);
        nextButton.setClickable(false);
        updateNextButtonIcon();
        BrandManager.getInstance().inActiveImageButtonDrawable(nextButton);
    }

    @Override
    public LinkedHashMap<Long, List<FeedbackAnswer>> getAnswers() {
        return surveyFragmentViewModel.getAnswers();
    }

    /**
     * Only the rank swap is reset, and stored answers stay as they are.
     */
    public final void clearCurrentAnswer() {
        // Reset rank swap switch;
        surveyFragmentViewModel.resetRankSwap();
    }

    public final void stopRecyclerScroll() {
        recyclerView.stopScroll();
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public Country getCountry() {
        return selectedCountry;
    }

    public final void enableBackButton() {
        backButton.setEnabled(true);
        backButton.setClickable(true);
        BrandManager.getInstance().activeImageButtonDrawable(backButton);
    }

    /**
     * Walks the flow in order and stops at the first mandatory question that is not complete,
     * leaving its index, and for DataField the sub-question index, in the result. reset() marks no
     * index. For example, with an optional question A, an unanswered mandatory B and then C, A
     * resets and B stops the walk with index 1. A complete final question ends reset, so no index
     * means everything passed.
     */
    public final InvalidQuestionPosition findInvalidQuestion() {
        final InvalidQuestionPosition validity = new InvalidQuestionPosition();
        for (int i = 0; i < questionAnswers.size(); i++) {
            final Question question = questionAnswers.get(i).getQuestion();
            validity.updateQuestion(i, question.getType());
            if (!question.isMandatory()) {
                validity.reset();
                continue;
            } else {
                List<FeedbackAnswer> answerList = surveyFragmentViewModel.getAnswers().get(question.getId());
                boolean isCompleted = false;
                if ("DataField".equals(question.getType())) {
                    for (int j = 0; j < question.getSubQuestions().size(); j++) {
                        final SubQuestion item = question.getSubQuestions().get(j);
                        if (item.getMandatory()) {
                            isCompleted = QuestionUtils.isAnswered(surveyFragmentViewModel.getAnswers(), item);
                        } else {
                            isCompleted = true;
                            validity.reset();
                        }
                        if (!isCompleted) {
                            validity.update(i, j, question.getType());
                            break;
                        }
                    }
                } else if ("MatrixQuestion".equals(question.getType())) {
                    for (int j = 0; j < question.getSubQuestions().size(); j++) {
                        final SubQuestion item = question.getSubQuestions().get(j);
                        isCompleted = QuestionUtils.isAnswered(surveyFragmentViewModel.getAnswers(), item);
                        if (!isCompleted) {
                            validity.updateQuestion(i, question.getType());
                            break;
                        } else {
                            validity.reset();
                        }
                    }
                } else if ("Rank".equals(question.getType())) {
                    isCompleted = !(answerList == null
                            || answerList.isEmpty());
                } else {
                    // Complete when at least one entry has text, but an "other" entry without text
                    // fails the question at once. An empty or missing list stays incomplete.
                    if (answerList != null && !answerList.isEmpty()) {
                        for (final FeedbackAnswer feedbackAnswer : answerList) {
                            if (StringUtils.isNotEmpty(feedbackAnswer.getAnswer())) {
                                isCompleted = true;
                            } else if (feedbackAnswer.isOther() && StringUtils.isEmpty(feedbackAnswer.getAnswer())) {
                                isCompleted = false;
                                break;
                            }
                        }
                    }
                }
                if (!isCompleted) {
                    break;
                } else {
                    // We are done
                    if (i == questionAnswers.size() - 1) {
                        validity.reset();
                    }
                }
            }
        }
        return validity;
    }

    /**
     * When the resume-dialog countdown runs out, the feedback is flagged as auto-submitted and
     * completed before the normal save path runs. Resuming from the dialog restarts the idle
     * countdown.
     */
    @Override
    public void onEvent(ResumeDialogTimerEvent timerEvent) {
        if (accountManager.isSignedIn()) {
            if (timerEvent.isTimerFinished()) {
                surveyFragmentViewModel.getFeedback().setAutoSubmitted(true);
                activityPresenter.completeFeedback(surveyFragmentViewModel.getFeedback(), true);
                saveAndFinish();
            } else if (timerEvent.isDialogResumed()) {
                resetIdleTimer();
            }
        }
    }

    /**
     * Finishing is held back while paused. onResume then finishes once feedbackSaved is set.
     */
    public final void finishSurveyIfNeeded() {
        if (!paused) {
            mListener.finishSurvey();
            paused = false;
        }
    }

    /**
     * Counts as paused so finishSurveyIfNeeded waits until the fragment resumes.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        paused = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * The back button depends on currentPosition, with the first card never going back, and next
     * is always enabled.
     */
    public final void enableNavButtons() {
        if (currentPosition > 0) {
            enableBackButton();
        } else {
            disableBackButton();
        }
        enableNextButton();
    }

    @Override
    public void setPresenter(SurveyActivityPresenter presenter) {
        this.activityPresenter = presenter;
    }

    /**
     * Disposes the pending validation subscription and detaches the media component that
     * onFragmentCreated registered, with the dialog closed first.
     */
    @Override
    public void onDestroy() {
        Timber.d("Debug - SurveyFragment$onDestroy");
        hideProgressDialog();
        disposables.dispose();
        getLifecycle().removeObserver(mediaComponent);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        Timber.d("Debug - SurveyFragment$onStop");
        hideProgressDialog();
        super.onStop();
    }

    /**
     * Without a survey nothing can be shown, so the host activity is finished. Otherwise the
     * header and branding are applied before the survey starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (compositeSurvey != null) {
            initHeader();
            applyBrandStyling();
            startOrInit();
        } else {
            if (getActivity() != null)
                getActivity().finish();
        }
    }

    /**
     * Inner class, so it reads the fragment's questionAnswers size. The first item gets no
     * spacing, middle items get space above, and the last gets space above and below. On a 1920 px
     * tall screen the offset is 240 px.
     */
    public class CustomRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
        // Spacing of an eighth of the screen height between form questions
        public int heightOffset = getResources().getDisplayMetrics().heightPixels / 8;

        private CustomRecyclerViewItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            if (position == questionAnswers.size() - 1) {
                outRect.set(0, heightOffset, 0, heightOffset);
            } else if (position != 0) {
                outRect.set(0, heightOffset, 0, 0);
            }

        }
    }

    /**
     * Lets a camera result reach the image binder. The path is the "camera_image_uuid" extra and
     * the id is the question id.
     */
    public interface ImageCapture {
        void capture(String path, long id);
    }

}

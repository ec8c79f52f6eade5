/*
 * Static helpers that drive an image-upload question's views from the shared answers map. They
 * choose which of the preview, retake and take-photo controls is visible, load the stored photo,
 * and wire the take, retake and remove clicks. All state lives in two static fields set by the
 * constructor, so an ImageBindingAdapter must be constructed before any helper runs. Take and
 * retake both end in openCamera, which passes a chosen path to the listener. Remove drops the
 * answer, tells the listener and deletes the file on an IO thread.
 */
package com.fenvelia.brewsurvey.binder.imageupload;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.Question;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.sdk.utils.ScaleImageView;
import com.fenvelia.brewsurvey.utils.Utils;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.UserInActiveTimer;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;

import timber.log.Timber;

public class ImageBindingAdapter {

    /**
     * Static, so every helper reads whichever map the latest constructor call supplied.
     */
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;
    public static UserInputListener inputListener;

    // Shares the answers and listener with the static binding methods below
    public ImageBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion, UserInputListener inputListener) {
        ImageBindingAdapter.answersByQuestion = answersByQuestion;
        ImageBindingAdapter.inputListener = inputListener;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity appears. Returns
     * null when the chain ends without one, for example for an application context.
     */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Returns the first stored answer for the question, or a new unsaved FeedbackAnswer when there
     * is no entry or the list is empty, so callers need not handle a missing key.
     */
    public static FeedbackAnswer getFeedbackAnswer(long questionId) {
        if (answersByQuestion.containsKey(questionId) && !answersByQuestion.get(questionId).isEmpty()) {
            return answersByQuestion.get(questionId).get(0);
        }
        return new FeedbackAnswer();
    }

    public static String getImageFilePath(Context context, String fileName) {
        return FileUtils.getImageFile(context, fileName).getAbsolutePath();
    }

    /**
     * Expects a non-empty list for questionId; bindPreview checks for one before calling.
     */
    public static String getAnswerText(long questionId) {
        return answersByQuestion.get(questionId).get(0).getAnswer();
    }

    /**
     * Using the current time as the signature gives each load a new Glide cache key, so a retaken
     * photo written to the same path is fetched again instead of served from cache.
     */
    public static void loadImage(String path, ScaleImageView preview) {
        Glide.with(preview.getContext())
                .load(path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .signature(new ObjectKey(Long.toString(System.currentTimeMillis())))
                .fitCenter()
                .into(preview);
    }

    public static void bindRemoveClick(LinearLayout deleteParent, LinearLayout takeParent,
                                       QuestionWithAnswers questionWithAnswers, ScaleImageView preview,
                                       LinearLayout retakeParent) {
        // The views switch to the empty state on every click, even when no answer is stored.
        deleteParent.setOnClickListener(v -> {
            takeParent.setVisibility(View.VISIBLE);
            preview.setVisibility(View.GONE);
            retakeParent.setVisibility(View.GONE);

            if (answersByQuestion.get(questionWithAnswers.getQuestionId()) != null &&
                    !answersByQuestion.get(questionWithAnswers.getQuestionId()).isEmpty() &&
                    answersByQuestion.get(questionWithAnswers.getQuestionId()).get(0) != null) {
                // Read before removeAnswer removes the map entry, because the file name is still
                // needed for the deletion below.
                FeedbackAnswer currentAnswer = answersByQuestion.get(questionWithAnswers.getQuestionId()).get(0);
                removeAnswer(questionWithAnswers.getQuestion());

                // The file deletion runs on the IO scheduler to keep it off the main thread;
                // failures are only logged.
                Completable.fromAction(() -> FileUtils.deleteFile(FileUtils.getImageFile(
                        findActivity(v.getContext()),
                        currentAnswer.getAnswer()).getAbsolutePath()))
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                        }, throwable -> {
                            Timber.e(throwable, "Debug - ImageBindingAdapter#onremoveImageClick");
                        });
            }
        });
    }

    public static void bindTakePhotoClick(LinearLayout takeParent, ScaleImageView preview,
                                          QuestionWithAnswers questionWithAnswers) {
        takeParent.setOnClickListener(v -> {
            openCamera(questionWithAnswers.getQuestionId());
        });
    }

    /**
     * Shares openCamera with take-photo; because an answer already exists at this point, its file
     * name becomes the camera path.
     */
    public static void bindRetakeClick(LinearLayout reTakeParent, ScaleImageView preview,
                                       QuestionWithAnswers questionWithAnswers) {
        reTakeParent.setOnClickListener(v -> {
            openCamera(questionWithAnswers.getQuestionId());
        });
    }

    /**
     * Cancels the inactivity timer before the camera is requested, then passes a target path and
     * the question id to the listener's onTextChanged.
     */
    public static void openCamera(long questionId) {
        UserInActiveTimer.getInstance().cancelTimer();

        FeedbackAnswer feedbackAnswer = getFeedbackAnswer(questionId);

        String path;
        //check if the answer is getting override.
        if (TextUtils.isEmpty(feedbackAnswer.getAnswer())) {
            // No stored file name yet, so a new default path is used; otherwise the existing name
            // is passed again, so a retake targets the same file name.
            path = Utils.getDefaultImagePath();
        } else {
            path = feedbackAnswer.getAnswer();
        }
        Timber.d("openCameraActivity for file: %s", path);
        inputListener.onTextChanged(path, questionId);
    }

    /**
     * Fetches the answer before removing the entry, so the listener receives what was stored, or a
     * blank answer when nothing was. It is wrapped with flags false, false, where capture uses
     * true, false.
     */
    public static void removeAnswer(Question question) {
        FeedbackAnswer feedbackAnswer = getFeedbackAnswer(question.getId());
        answersByQuestion.remove(question.getId());
        inputListener.onFeedbackAnswer(new CustomFeedBackAnswer(feedbackAnswer, false, false));
    }

    public static void bindPreview(ScaleImageView preview, LinearLayout retakeParent, LinearLayout takeParent,
                                   QuestionWithAnswers questionWithAnswers) {
        // An answer counts only when the list exists, is non-empty and its first element is
        // non-null. Example: an entry for question 3 holding one answer shows the preview and
        // retake controls and hides take-photo. After remove deletes that entry, the else branch
        // brings take-photo back.
        if (answersByQuestion.get(questionWithAnswers.getQuestionId()) != null &&
                !answersByQuestion.get(questionWithAnswers.getQuestionId()).isEmpty() &&
                answersByQuestion.get(questionWithAnswers.getQuestionId()).get(0) != null) {
            String fileName = getAnswerText(questionWithAnswers.getQuestionId());
            String imagePath = getImageFilePath(findActivity(preview.getContext()), fileName);

            Timber.d("set image preview of %s", imagePath);
            loadImage(imagePath, preview);

            preview.setVisibility(View.VISIBLE);
            retakeParent.setVisibility(View.VISIBLE);
            takeParent.setVisibility(View.GONE);
        } else {
            takeParent.setVisibility(View.VISIBLE);
            retakeParent.setVisibility(View.GONE);
            preview.setVisibility(View.GONE);
        }
    }

}

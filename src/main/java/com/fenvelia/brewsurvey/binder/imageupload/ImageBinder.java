/*
 * Renders image-upload survey questions in a MultiType list and stores the captured photo as that
 * question's answer. onCreateViewHolder inflates the picture question layout through data binding
 * and remembers its context, and onBindViewHolder hands each item to the holder, which pushes it
 * into the binding. The constructor takes the answers map, selected-question live data, survey and
 * media control from the survey fragment contract, and creates an ImageBindingAdapter that keeps
 * the answers and listener in static fields. When the fragment reports a finished photo through
 * capture, the answer is written into the map and sent to the listener, and the list is redrawn.
 */
package com.fenvelia.brewsurvey.binder.imageupload;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.sdk.utils.ScaleImageView;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragment;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;
import com.fenvelia.brewsurvey.utils.Ui;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ImageBinder extends ItemViewBinder<QuestionWithAnswers, ImageBinder.ViewHolder> implements
        SurveyFragment.ImageCapture {
    /**
     * Answers keyed by question id, taken from the fragment contract; after capture the question
     * it handled holds exactly one answer.
     */
    public final LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;
    public MutableLiveData<Long> questionIdLiveData;
    public final CompositeSurvey survey;
    public MediaControlInterface mediaControl;
    public UserInputListener inputListener;
    public ImageBindingAdapter adapter;

    public ImageBinder(SurveyFragmentContract interfaceMethods) {
        this.mediaControl = interfaceMethods.getMediaControl();
        this.answersByQuestion = interfaceMethods.getAnswers();
        this.questionIdLiveData = interfaceMethods.getSelectedId();
        this.survey = interfaceMethods.getCompositeSurvey();
        this.inputListener = interfaceMethods;

        if (adapter == null) {
            // Publishes the answers and listener to ImageBindingAdapter's static fields;
            // constructing another ImageBinder overwrites them.
            adapter = new ImageBindingAdapter(interfaceMethods.getAnswers(), interfaceMethods);
        }
    }

    /**
     * Records fileName as the single answer to questionId. An existing first answer is reused so
     * its other fields survive; otherwise a fresh FeedbackAnswer is filled in. Example: with no
     * entry for question 5, a new answer carrying id 5, the file name and type ImageUpload is
     * stored as a one-element list.
     */
    @Override
    public void capture(String fileName, long questionId) {
        FeedbackAnswer feedbackAnswer;
        if (this.answersByQuestion.containsKey(questionId) && !this.answersByQuestion.get(questionId).isEmpty()) {
            feedbackAnswer = this.answersByQuestion.get(questionId).get(0);
        } else {
            feedbackAnswer = new FeedbackAnswer();
        }
        feedbackAnswer.setQuestionId(questionId);
        feedbackAnswer.setAnswer(fileName);
        feedbackAnswer.setQuestionType("ImageUpload");
        // singletonList replaces whatever list was there, so any extra answers are dropped and the
        // stored list cannot be changed in place; ImageBindingAdapter only reads or removes the
        // entry.
        this.answersByQuestion.put(questionId, Collections.singletonList(feedbackAnswer));

        this.inputListener.onFeedbackAnswer(new CustomFeedBackAnswer(feedbackAnswer, true, false));

        // context is set only by onCreateViewHolder, so capture expects a view holder to have been
        // created already, and the cast requires that context to be an Activity.
        Ui.refresh((Activity) context);
        // Rebinds the items so they are drawn again against the updated answers map.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Context of the most recently inflated item view; capture depends on it.
     */
    public Context context;

    @Override
    public void onBindViewHolder(ViewHolder holder, QuestionWithAnswers item) {
        holder.bindQuestion(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.picture_question_fragment, parent, false);
        context = binding.getRoot().getContext();
        return new ViewHolder(binding);
    }

    /**
     * Inner class, so the getters below give the base holder the enclosing binder's survey,
     * selected-id live data and media control.
     */
    public class ViewHolder extends BaseQuestionViewHolder {

        public final ViewDataBinding binding;

        @BindView(R.id.retake_remove_parent)
        public LinearLayout retakeRemoveParent;

        @BindView(R.id.take_picture_parent)
        public LinearLayout takePictureParent;

        @BindView(R.id.retake_picture_parent)
        public LinearLayout reTakeParent;

        @BindView(R.id.camera_image)
        public ScaleImageView cameraPicture;

        @BindView(R.id.remove_picture_parent)
        public LinearLayout deleteParent;

        @BindView(R.id.remove_text)
        public TextView deleteText;

        @BindView(R.id.delete_icon)
        public ImageView deleteIcon;

        @BindView(R.id.photo_icon)
        public ImageView cameraIcon;

        @BindView(R.id.retake_text)
        public TextView reTakeText;

        @BindView(R.id.take_text)
        public TextView takeText;

        @BindView(R.id.take_photo_icon)
        public ImageView takePhoto;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Views must be bound before applyBrandStyling, which reads the bound fields;
            // reversing the order would pass null views to the styling calls.
            ButterKnife.bind(this, binding.getRoot());
            applyBrandStyling();
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return survey;
        }

        @Override
        public MutableLiveData<Long> getSelectedIdLiveData() {
            return questionIdLiveData;
        }

        @Override
        public MediaControlInterface getMediaControl() {
            return mediaControl;
        }

        @Override
        public void bindAnswers(QuestionWithAnswers questionWithAnswers) {
            // 12 is the generated binding variable id of the question item
            binding.setVariable(12, questionWithAnswers);
            // executePendingBindings applies the new variable immediately instead of on the next
            // frame, so the row is current when it is measured and drawn.
            binding.executePendingBindings();
        }

        /**
         * Styles the three labels, then applies brand parameters to the action backgrounds and
         * icons; itemContext comes from the base holder.
         */
        public final void applyBrandStyling() {
            CommonSurveyHelper.getInstance().styleTextView(deleteText);
            CommonSurveyHelper.getInstance().styleTextView(reTakeText);
            CommonSurveyHelper.getInstance().styleTextView(takeText);

            BrandManager.getInstance().setCameraNavigationBackgroundParameters(deleteParent, itemContext);
            BrandManager.getInstance().setActiveImageViewParameters(deleteIcon);
            BrandManager.getInstance().setActiveImageViewParameters(cameraIcon);
            BrandManager.getInstance().setCameraNavigationBackgroundParameters(reTakeParent, itemContext);
            BrandManager.getInstance().setCameraNavigationBackgroundParameters(takePictureParent, itemContext);
            BrandManager.getInstance().setActiveImageViewParameters(takePhoto);
        }
    }
}

package com.fenvelia.brewsurvey.ui.survey;

import static com.fenvelia.brewsurvey.AppTestSupport.advance;
import static com.fenvelia.brewsurvey.AppTestSupport.awaitFeedbackSent;
import static com.fenvelia.brewsurvey.AppTestSupport.feedbacksOf;
import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.openSignedIn;
import static com.fenvelia.brewsurvey.AppTestSupport.question;
import static com.fenvelia.brewsurvey.AppTestSupport.returnResult;
import static com.fenvelia.brewsurvey.AppTestSupport.startSurvey;
import static com.fenvelia.brewsurvey.AppTestSupport.startedScreen;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static com.fenvelia.brewsurvey.AppTestSupport.touch;
import static com.fenvelia.brewsurvey.AppTestSupport.type;
import static com.fenvelia.brewsurvey.AppTestSupport.views;
import static com.fenvelia.brewsurvey.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.ImageUpload;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.ui.acceptReject.AcceptRejectActivity;
import com.fenvelia.brewsurvey.ui.dropdown.DropDownActivity;
import com.fenvelia.brewsurvey.ui.widget.camera.CameraActivity;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The question types that open their own screen or keep several answers: survey 201's "Yes" way
 * through dropdown, rank, matrices, picture, accept/reject and a question with an audio attachment.
 */
@RunWith(RobolectricTestRunner.class)
// A phone wide enough for the matrix's three 120dp columns.
@Config(qualifiers = "w540dp-h900dp")
public class QuestionTypesTest {

    static View rankRow(View question, String choice) {
        return (View) withText(question, choice).getParent();
    }

    /**
     * A matrix cell, looked up anew (a pick redraws the table's cells), after a pause: two quick
     * taps close together make a double tap, which the table does not report.
     */
    static <T extends android.widget.CompoundButton> T cell(SurveyFragment questions, int position, Class<T> type, int index) {
        advance(400);
        List<T> cells = views(question(questions, position), type, v -> true);
        assertEquals(position == 3 ? 9 : 4, cells.size());
        return cells.get(index);
    }

    static List<String> answersOf(SurveyFragment questions, long questionId) {
        return questions.getAnswers().get(questionId).stream()
                .map(a -> (a.getSubQuestionId() != 0 ? a.getSubQuestionId() + ":" : "") + a.getChoiceId() + "=" + a.getAnswer())
                .collect(Collectors.toList());
    }

    @Test
    public void eachQuestionTypeStoresItsAnswerThroughItsScreen() throws Exception {
        String email = "question-types@example.com";
        SurveyActivity activity = openSignedIn(email, 201);
        assertFalse(activity.compositeSurvey.getQuestionAnswerList().get(7).isDownloadPending());
        // The image theme with its wallpaper: the theme's light text.
        assertEquals(0xFFFFFFFF, withText(activity.getWindow().getDecorView(), "New Roast Feedback").getCurrentTextColor());
        SurveyFragment questions = startSurvey(activity);
        tap(withText(question(questions, 0), "Yes"));
        advance(600);

        // Dropdown: its screen returns the pick; opened again, back keeps it.
        tap((View) withText(question(questions, 1), activity.getString(R.string.dropdown_hint)).getParent());
        DropDownActivity dropdown = startedScreen(activity, DropDownActivity.class);
        tap(withText(dropdown.recyclerView, "Dark roast"));
        returnResult(activity, dropdown);
        tap(questions.backButton);
        tap((View) withText(question(questions, 1), "Dark roast").getParent());
        dropdown = startedScreen(activity, DropDownActivity.class);
        assertTrue(((RadioButton) withText(dropdown.recyclerView, "Dark roast")).isChecked());
        dropdown.onBackPressed();
        returnResult(activity, dropdown);
        withText(question(questions, 1), "Dark roast");
        tap(questions.nextButton);

        // Rank: tap order ranks; a ranked row tapped, then another, swap; the last ranks itself.
        View rank = question(questions, 2);
        tap(rankRow(rank, "Taste"));
        tap(rankRow(rank, "Aroma"));
        tap(rankRow(rank, "Taste"));
        tap(rankRow(rank, "Aroma"));
        tap(rankRow(rank, "Price"));
        assertEquals(List.of("20133=1", "20131=2", "20132=3", "20134=4"), answersOf(questions, 2013));
        advance(600);

        // Matrix, one choice per row (cells in row order): a second pick in a row replaces the first.
        for (int cell : new int[] {2, 4, 6}) {
            touch(cell(questions, 3, RadioButton.class, cell));
        }
        assertTrue(questions.nextButton.isEnabled());
        touch(cell(questions, 3, RadioButton.class, 1));
        assertTrue(cell(questions, 3, RadioButton.class, 1).isChecked());
        assertFalse(cell(questions, 3, RadioButton.class, 2).isChecked());
        assertEquals(List.of("20142:201422=null", "20143:201431=null", "20141:201412=null"), answersOf(questions, 2014));
        tap(questions.nextButton);
        // Matrix, several choices per row: a second tap takes a choice back.
        for (int cell : new int[] {0, 1, 3, 1}) {
            touch(cell(questions, 4, CheckBox.class, cell));
        }
        assertEquals(List.of("20181:201811=null", "20182:201822=null"), answersOf(questions, 2018));
        tap(questions.nextButton);

        // Picture: the camera screen captures a preview frame into the app's files.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        tap(views(question(questions, 5), View.class, v -> v.getId() == R.id.take_picture_parent).get(0));
        CameraActivity camera = startedScreen(activity, CameraActivity.class);
        // The system creates the preview's surface.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(camera.cameraPreview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        Camera.Size size = camera.cameraPreview.camera.getParameters().getPreviewSize();
        shadowOf(camera.cameraPreview.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        idleUntil("a preview frame", () -> camera.capturedBitmap != null);
        tap(camera.btnCapture);
        idleUntil("the picture saved", camera::isFinishing);
        returnResult(activity, camera);
        String uuid = camera.getIntent().getStringExtra("camera_image_uuid");
        assertTrue(FileUtils.getImageFile(activity, uuid).length() > 0);
        assertEquals(uuid, questions.getAnswers().get(2015L).get(0).getAnswer());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camera_image).getVisibility());
        FeedbackRepository feedbacks = (FeedbackRepository) activity.presenter.feedbackDataSource;
        List<ImageUpload> uploads = offMain(() -> feedbacks.imageUploadDao.getAll());
        assertEquals(uuid, uploads.get(0).getUuid());
        assertEquals("in_survey", uploads.get(0).getUploadStatus());
        tap(questions.nextButton);

        // Accept/reject: its screen returns the choice.
        tap(views(question(questions, 6), TextView.class, TextView::hasOnClickListeners).get(0));
        AcceptRejectActivity consent = startedScreen(activity, AcceptRejectActivity.class);
        tap(withText(consent.recyclerView, "Reject"));
        returnResult(activity, consent);

        // Audio attachment: the media button plays it and, tapped while it plays, pauses it. The
        // half-second clip plays as the clock moves, so the tap comes from the survey's
        // playing-question updates, which the button follows.
        MediaButton media = views(question(questions, 7), MediaButton.class, v -> true).get(0);
        List<String> seen = new ArrayList<>();
        Observer<Long> user = id -> {
            seen.add(id + ":" + media.getText());
            if (Long.valueOf(2017L).equals(id)) {
                media.performClick();
            }
        };
        questions.getSelectedId().observeForever(user);
        tap(media);
        idleUntil("the audio playing", () -> {
            advance(10);
            return seen.contains("2017:" + activity.getString(R.string.pause));
        });
        questions.getSelectedId().removeObserver(user);
        assertEquals(activity.getString(R.string.play), media.getText().toString());
        assertTrue(questions.mediaComponent.paused);
        type(views(question(questions, 7), EditText.class, v -> true).get(0), "Bright");
        tap(questions.nextButton);

        awaitFeedbackSent(activity, email);
        assertEquals(List.of("2011=Yes", "2012=Dark roast", "2013=2", "2013=1", "2013=3", "2013=4", "20142=null", "20143=null",
                "20141=null", "20181=null", "20182=null", "2015=" + uuid, "2016=Reject", "2017=Bright"),
                TakeSurveyTest.answers(feedbacksOf(email).get(0)));
    }
}

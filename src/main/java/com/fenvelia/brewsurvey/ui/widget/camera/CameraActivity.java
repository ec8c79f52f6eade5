/*
 * Lets the user take a photo for a survey question. It asks for camera permission, shows a live
 * preview, keeps the latest preview frame as a bitmap and, on capture, saves that bitmap as a JPEG
 * to a file chosen by the image uuid extra. Each preview frame is converted on a background thread
 * and swapped into capturedBitmap under a lock that the save step also holds. A successful save
 * returns result code 118 with the launch intent and finishes; a failure rebuilds the preview so
 * the user can try again.
 */
package com.fenvelia.brewsurvey.ui.widget.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.sdk.utils.ImageUtils;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.utils.Ui;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import timber.log.Timber;

public class CameraActivity extends BrewBaseActivity {
    @BindView(R.id.camera_frame)
    public FrameLayout cameraFrame;
    @BindView(R.id.button_capture)
    public Button btnCapture;

    public CameraPreview cameraPreview;
    public Bitmap capturedBitmap;

    /**
     * Request code 118 is also the result code set by returnResult; context must be a
     * FragmentActivity, or the cast throws.
     */
    public static void start(Context context, long questionId, String imageUuid) {
        Intent starter = new Intent(context, CameraActivity.class);
        starter.putExtra("camera_question_id", questionId);
        starter.putExtra("camera_image_uuid", imageUuid);
        ((FragmentActivity) context).startActivityForResult(starter, 118);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_camera;
    }

    @Override
    public void onContentViewReady(Bundle savedInstanceState) {
        super.onContentViewReady(savedInstanceState);

        // Without permission, the preview starts from onRequestPermissionsResult instead, once the
        // user grants it.
        if(hasCameraPermission())
            startPreview();
        else
            requestCameraPermission();
    }

    @OnClick(R.id.button_capture)
    public void onCaptureClick(){
        MaterialDialog loadingDialog = Ui.showLoadingDialog(CameraActivity.this, R.string.loading);
        // Orientation is read here on the main thread and passed in, so the background save uses
        // the orientation at the moment of the tap.
        final File imageFile = FileUtils.getImageFile(this, getIntent().getStringExtra("camera_image_uuid"));
        final int orientation = getResources().getConfiguration().orientation;
        Single.fromCallable(() -> saveCapturedImage(imageFile, orientation))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess(uri -> onImageSaved(uri))
            .subscribeWith(new SingleObserver<Uri>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Ui.disableTouchEvents(CameraActivity.this);
                    loadingDialog.show();
                    // The camera is released before the save runs; onError builds a fresh preview
                    // rather than reusing this one.
                    cameraPreview.releaseCamera();
                    btnCapture.setClickable(false);
                    btnCapture.setEnabled(false);
                }

                @Override
                public void onSuccess(Uri uri) {
                    if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    Ui.enableTouchEvents(CameraActivity.this);
                }

                @Override
                public void onError(Throwable e) {
                    if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();

                    Ui.showErrorMessage(CameraActivity.this, getString(R.string.something_went_wrong));
                    Ui.enableTouchEvents(CameraActivity.this);
                    // The released preview is removed from the frame before startPreview adds a
                    // new one, so only one preview sits in the frame.
                    cameraFrame.removeView(cameraPreview);
                    startPreview();
                    btnCapture.setClickable(true);
                    btnCapture.setEnabled(true);
                    e.printStackTrace();
                }
            });
    }

    @OnClick(R.id.button_cancel)
    public void onCancelClick(){
        finish();
    }

    public final boolean hasCameraPermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final void requestCameraPermission(){
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 101:{
                // An empty grantResults array, as when the request is interrupted, is handled like
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startPreview();
                }else{
                    // If the system would show a rationale, the user gets an Allow option that
                    // asks again; otherwise the only choice offered is to go back, which finishes
                    // the activity.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA)) {
                        showPermissionRationale();
                    }else{
                        showPermissionSettingsDialog();
                    }
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void showPermissionRationale(){
        // The dialog cannot be cancelled and autoDismiss is off, so it closes only through the
        // handlers: Allow dismisses it and asks again, and Go back finishes.
        new MaterialDialog.Builder(this)
                .title(R.string.generic_permission_title)
                .content(R.string.camera_permission_content)
                .positiveText(R.string.allow)
                .negativeText(R.string.go_back)
                .cancelable(false)
                .autoDismiss(false)
                .onPositive(this::onPermissionRationalePositive)
                .onNegative(this::onPermissionRationaleNegative)
                .show();
    }

    private void onPermissionRationalePositive(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        requestCameraPermission();
    }

    private void onPermissionRationaleNegative(MaterialDialog dialog, DialogAction action) {
        finish();
    }

    public final void showPermissionSettingsDialog(){
        new MaterialDialog.Builder(this)
                .title(R.string.generic_permission_title)
                .content(R.string.camera_permission_settings)
                .negativeText(R.string.go_back)
                .cancelable(false)
                .autoDismiss(false)
                .onNegative(this::onSettingsDialogNegative)
                .show();
    }

    private void onSettingsDialogNegative(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        finish();
    }

    /**
     * The preview callback is attached only once CameraPreview reports that its camera is ready.
     */
    public final void startPreview(){
        setupCameraPreview();
        cameraPreview.setCameraReadyListener(this::setupPreviewCallback);
    }

    public final void setupCameraPreview(){
        cameraPreview = new CameraPreview(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        cameraPreview.setLayoutParams(layoutParams);
        cameraFrame.addView(cameraPreview);
    }

    private void setupPreviewCallback(Camera camera){
        // The camera captured at ready time supplies the preview size for every frame.
        Camera.PreviewCallback previewCallback = (byteArray, camera1) ->
                onPreviewFrame(camera, byteArray, camera1);
        camera.setPreviewCallback(previewCallback);
    }

    private void onPreviewFrame(Camera camera, byte[] byteArray, Camera camera1){
        // The size is read on the callback's thread before the frame goes to the io scheduler.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();

        // Each frame starts its own background conversion; a failure is only logged and leaves the
        // previous bitmap in place.
        Completable.fromAction(() -> convertPreviewToBitmap(byteArray, previewSize))
        .subscribeOn(Schedulers.io())
        .subscribe(() -> {}, e -> Timber.e(e, "Debug - CameraActivity#setupCameraPreview"));
    }

    private void convertPreviewToBitmap(byte[] byteArray, Camera.Size size) throws Exception {
        // The frame is read as NV21, compressed to a full-frame JPEG at quality 90 and decoded
        // back, so a 640x480 frame becomes a 640x480 Bitmap.
        YuvImage yuvImage = new YuvImage(byteArray, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        Rect rect = new Rect(0, 0, size.width, size.height);
        yuvImage.compressToJpeg(rect, 90, outstr);
        byte[] isArray = outstr.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(isArray, 0, isArray.length);
        // The lock keeps this swap from overlapping a save; the replaced bitmap is recycled, so
        // nothing else may still hold it.
        synchronized (this) {
            if(capturedBitmap != null)
                capturedBitmap.recycle();
            capturedBitmap = bitmap;
        }
    }

    private Uri saveCapturedImage(File imageFile, int orientation) throws Exception{
        // The file is opened outside the lock and closed in finally, even when compression throws.
        final FileOutputStream out = new FileOutputStream(imageFile);

        try {
            synchronized (this) {
                // In portrait, the bitmap is turned 90 degrees, so a 640x480 frame is stored as
                // 480x640. If no frame has been converted yet, capturedBitmap is null and this
                // block throws, which leads to onError.
                if(orientation == Configuration.ORIENTATION_PORTRAIT)
                    capturedBitmap = rotateBitmap(capturedBitmap);

                capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            out.flush();
        } finally {
            out.close();
        }

        // The returned Uri comes from ImageUtils; onImageSaved ignores it, and returnResult sends
        // back the launch intent.
        return ImageUtils.getInstance().getImageUri(Uri.fromFile(imageFile), getApplicationContext());
    }

    public final Bitmap rotateBitmap(Bitmap source){
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // The final true enables filtering, which smooths the pixels of the rotated image.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void onImageSaved(Uri uri) throws Exception {
        returnResult();
    }

    public final void returnResult(){
        // The launch intent, which still carries the question id and image uuid extras, is
        // returned as the result data with code 118.
        setResult(118, getIntent());
        finish();
    }

    @Override
    public void onDestroy() {
        // cameraPreview is not cleared after a capture, so after a successful save releaseCamera
        // runs here a second time.
        if(cameraPreview != null) {
            cameraPreview.releaseCamera();
            cameraPreview = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar home arrow finishes without setting a result, like the cancel button.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

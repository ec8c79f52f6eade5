/*
 * Opens the back camera when the surface appears and shows its preview on this view, if the CAMERA
 * permission is granted. surfaceCreated opens the camera, binds it to the holder and hands it to
 * the ready listener. surfaceChanged sets the orientation and the largest supported preview size,
 * then starts the preview and, on devices with auto-focus, a loop that refocuses every 500 ms.
 * surfaceDestroyed stops that loop and releases the camera.
 */
package com.fenvelia.brewsurvey.ui.widget.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public interface CameraReadyListener {
        void onCameraReady(Camera camera);
    }

    /**
     * Null until surfaceCreated opens a camera, and null again after releaseCamera; surfaceChanged
     * returns early while it is null.
     */
    public Camera camera;
    /**
     * Called once per opened camera, after the display is bound but before the preview starts.
     */
    public CameraReadyListener readyListener = null;

    public CameraPreview(Context context) {
        super(context);
        init();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Removes the pending auto-focus runnable first so it cannot run against a released camera.
     * The preview stops before release, and nulling the field makes repeated calls do nothing.
     */
    public void releaseCamera() {
        if (this.camera != null) {
            CameraPreview.this.removeCallbacks(autoFocusRunnable);
            this.camera.cancelAutoFocus();
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
            this.camera.release();
            this.camera               = null;
        }
    }

    public final void init() {
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registers this view so the surface callbacks below drive the camera's lifecycle.
        getHolder().addCallback(this);

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public void setCameraReadyListener(CameraReadyListener listener) {
        this.readyListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Frees a camera still held from an earlier surface before opening a new one.
        if (null != camera) {
            camera.release();
            camera = null;
        }

        final Context context = getContext();

        // Without the permission the camera stays null, so surfaceChanged does nothing and the
        // listener is never called.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        try {
            // An IOException is only printed; the listener is still notified with the camera.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (null != readyListener) {
            readyListener.onCameraReady(camera);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    // Re-triggers auto-focus every 500 ms while the preview is running
    public Runnable autoFocusRunnable = new Runnable() {
        // Reposts the loop 500 ms after every focus pass, whether or not it succeeded.
        private void onAutoFocusDone(boolean success, Camera camera) {
            CameraPreview.this.postDelayed(autoFocusRunnable, 500L);
        }

        @Override
        public void run() {
            try {
                // If this throws, for example because the camera was released, the exception is
                // logged and no callback is registered, so the loop stops until surfaceChanged
                // posts it again.
                CameraPreview.this.camera.cancelAutoFocus();
                CameraPreview.this.camera.autoFocus(this::onAutoFocusDone);
            } catch (Exception e) {
                Timber.e(e, "Debug - CameraPreview#doAutoFocusRunnable");
            }
        }
    };

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }

        // The view must be hosted in an AppCompatActivity, or this cast throws.
        final WindowManager windowManager = ((AppCompatActivity)getContext()).getWindowManager();

        int rotation = windowManager.getDefaultDisplay().getRotation();

        if (rotation == 1) {
            camera.setDisplayOrientation(90);
        }

        Camera.Parameters parameters = camera.getParameters();

        if (rotation == 0) {
            parameters.setPreviewSize(height, width);
            camera.setDisplayOrientation(90);
        }

        if (rotation == 1) {
            parameters.setPreviewSize(height, width);
            camera.setDisplayOrientation(0);
        }

        if (rotation == 3) {
            parameters.setPreviewSize(width, height);
            camera.setDisplayOrientation(180);
        }

        // if the device does not have auto-focus feature, we remove the AF loop
        final boolean hasAutoFocus = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);

        // Picks the size with the most pixels, replacing any size set above; on a tie the earlier
        // entry wins. For example, 1920x1080 (2,073,600) beats 1280x720 (921,600).
        final List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        Camera.Size largestPreviewSize = previewSizes.get(0);
        int largestPreviewPixels = largestPreviewSize.width * largestPreviewSize.height;

        for (Camera.Size previewSize : previewSizes) {
            int pixelCount = previewSize.width * previewSize.height;

            if (pixelCount > largestPreviewPixels) {
                largestPreviewPixels = pixelCount;
                largestPreviewSize = previewSize;
            }
        }

        parameters.setPreviewSize(largestPreviewSize.width, largestPreviewSize.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Parameters must be applied before startPreview so the chosen size and format take
        // effect.
        camera.setParameters(parameters);
        camera.startPreview();

        if (hasAutoFocus) {
            // Removing before posting keeps repeated surface changes from running two focus loops
            // at once.
            CameraPreview.this.removeCallbacks(autoFocusRunnable);
            CameraPreview.this.postDelayed(autoFocusRunnable, 500L);
        }
    }
}

/*
 * Keeps one Camera and opens it on the first device whose facing matches cameraFacing. openCamera
 * sets the display rotation, continuous focus when supported and the stored flash mode, then
 * starts the preview on the given SurfaceTexture and keeps the view size for handleFocus. Facing
 * and flash mode outlive each open, so they are applied again on the next openCamera. Recording
 * shares the open camera: startRecord unlocks it for VideoRecorder, and stopRecord, which
 * closeCamera also calls, stops the recorder and locks the camera back.
 */
package com.sydatra.ssclubm.nim.widget.takevideo.camera;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.sydatra.mz.LogUtil;

import java.util.Collections;

/** Drives android.hardware.Camera: preview on a SurfaceTexture, flash, zoom, focus, photo and clip. */
public class CameraController {
    /**
     * Indexed by flashMode, so the order must stay auto, on, off to match getFlashMode's values.
     */
    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF};
    private static CameraController instance;
    private final Application application;
    private Camera camera;
    /**
     * Reused for every camera the loop examines. After a successful openCamera it describes the
     * opened camera, and startRecord passes its orientation as the recording hint.
     */
    private final Camera.CameraInfo info = new Camera.CameraInfo();
    private int cameraFacing;
    private int flashMode;
    /**
     * Set only after the preview has started. While they are zero, handleFocus does nothing.
     */
    private int previewWidth, previewHeight;
    private boolean recording;

    private CameraController(Application application) {
        this.application = application;
    }

    /**
     * Only the Application from the first call is kept; later arguments are ignored.
     */
    public static synchronized CameraController getInstance(Application application) {
        if (instance == null) {
            instance = new CameraController(application);
        }
        return instance;
    }

    /** 0 back, 1 front (Camera.CameraInfo facing). */
    public void setCameraFacing(int facing) {
        cameraFacing = facing;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public boolean isFlashSupported() {
        return application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public boolean isSwitchCameraSupported() {
        return Camera.getNumberOfCameras() > 1;
    }

    /** 0 auto, 1 on, 2 off. */
    public int getFlashMode() {
        return flashMode;
    }

    public void openCamera(Activity activity, SurfaceTexture surface, int width, int height) {
        // Closing first also ends any recording still running on the old camera.
        closeCamera();
        // If no camera has the wanted facing, the loop ends without opening one, camera stays
        // null, and the other methods do nothing.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != cameraFacing) {
                continue;
            }
            try {
                camera = Camera.open(id);
                // getRotation returns 0 to 3, so this gives 0, 90, 180 or 270 degrees.
                int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
                // Back camera with sensor 90 and display 90: (90 - 90 + 360) % 360 = 0. Front
                // camera with sensor 270 and display 0: 360 - 270 = 90, which accounts for the
                // mirrored front preview.
                camera.setDisplayOrientation(cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - (info.orientation + degrees) % 360) % 360
                        : (info.orientation - degrees + 360) % 360);
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                // These parameters are committed before applyFlashMode, which reads a fresh copy
                // from the camera.
                camera.setParameters(parameters);
                applyFlashMode();
                camera.setPreviewTexture(surface);
                camera.startPreview();
                previewWidth = width;
                previewHeight = height;
            } catch (Exception e) {
                LogUtil.e("openCamera: " + e);
                // On any failure the half-opened camera is released, so camera becomes null again.
                closeCamera();
            }
            // Returns after the first matching id whether or not it opened, so other cameras with
            // the same facing are never tried.
            return;
        }
    }

    public void closeCamera() {
        stopRecord();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void switchCamera(Activity activity, SurfaceTexture surface, int width, int height) {
        // Toggles between 0 and 1 and reopens the camera. If no camera faces that way, the camera
        // is left closed.
        cameraFacing = 1 - cameraFacing;
        openCamera(activity, surface, width, height);
    }

    public void switchFlashMode(SurfaceTexture surface, int width, int height) {
        // Cycles 0→1→2→0. The index is stored even when the camera is closed or lacks the mode, so
        // it is applied at the next open.
        flashMode = (flashMode + 1) % FLASH_MODES.length;
        applyFlashMode();
    }

    private void applyFlashMode() {
        Camera.Parameters parameters = camera == null ? null : camera.getParameters();
        // getSupportedFlashModes returns null on cameras without a flash, so the check runs before
        // contains.
        if (parameters != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(FLASH_MODES[flashMode])) {
            parameters.setFlashMode(FLASH_MODES[flashMode]);
            camera.setParameters(parameters);
        }
    }

    public void handleZoom(boolean zoomIn) {
        Camera.Parameters parameters = camera == null ? null : camera.getParameters();
        if (parameters != null && parameters.isZoomSupported()) {
            // One step per call, clamped to 0..getMaxZoom. At zoom 0, a zoom-out step stays at 0.
            int zoom = parameters.getZoom() + (zoomIn ? 1 : -1);
            parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), zoom)));
            camera.setParameters(parameters);
        }
    }

    /** Focuses on a point of the preview (view pixels), mapped to the camera's -1000..1000 area. */
    public void handleFocus(float x, float y) {
        if (camera == null || previewWidth == 0 || previewHeight == 0) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            // With a preview 1080 wide, x = 540 gives 0 and x = 1080 gives 1000, which is clamped
            // to 900. That keeps the ±100 rectangle inside -1000..1000.
            int cx = Math.max(-900, Math.min(900, (int) (x / previewWidth * 2000 - 1000)));
            int cy = Math.max(-900, Math.min(900, (int) (y / previewHeight * 2000 - 1000)));
            Rect rect = new Rect(cx - 100, cy - 100, cx + 100, cy + 100);
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
        }
        // Any running focus is cancelled before a new one starts. This also happens when focus
        // areas are unsupported, and the null callback means the result is not reported.
        camera.cancelAutoFocus();
        camera.autoFocus(null);
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            // The camera stops its preview after a picture; restartPreview starts it again.
            camera.takePicture(null, null, callback);
        }
    }

    public void restartPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /** Records the preview with sound to path until stopRecord. */
    public void startRecord(String path) {
        if (camera == null) {
            return;
        }
        try {
            // Unlocking lets MediaRecorder use the camera. recording is set before record, so if
            // record throws, stopRecord still stops the recorder and relocks the camera.
            camera.unlock();
            recording = true;
            VideoRecorder.getInstance(application).record(camera, info.orientation, path);
        } catch (Exception e) {
            LogUtil.e("startRecord: " + e);
            stopRecord();
        }
    }

    public void stopRecord() {
        if (recording) {
            recording = false;
            // VideoRecorder.stop also ends any clip playback.
            VideoRecorder.getInstance(application).stop();
            // Takes the camera back from MediaRecorder. This is why closeCamera calls stopRecord
            // before releasing the camera.
            camera.lock();
        }
    }
}

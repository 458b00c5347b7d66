/*
 * Camera screen that takes a photo, or records a video of at most 10 seconds on a long press of
 * the progress bar, then shows the capture and hands its file path back to the caller. The
 * application-wide CameraController drives preview, focus, zoom, flash and recording, and the
 * VideoRecorder plays a recorded clip on the same TextureView. State lives in videoPath, photoPath
 * and photoTaken: a non-null videoPath makes resume play the clip instead of opening the camera,
 * close discards the current capture and reopens the preview (or finishes when there is none), and
 * choose sets the result and finishes. onPause cancels the timers, ends any recording and releases
 * both camera and player.
 */
package com.sydatra.ssclubm.nim.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sydatra.mz.FileUtil;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.widget.takevideo.camera.CameraController;
import com.sydatra.ssclubm.nim.widget.takevideo.camera.CameraProgressBar;
import com.sydatra.ssclubm.nim.widget.takevideo.camera.CameraView;
import com.sydatra.ssclubm.nim.widget.takevideo.camera.VideoRecorder;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 录视频、照相界面
 */
@RouterUri(path = "/take_photo_or_video")
public class CameraActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The progress bar runs from 0 to 100, and each step stands for MAX_RECORD_DURATION /
     * MAX_PROGRESS = 100 ms of recording.
     */
    private static final int MAX_PROGRESS = 100;
    private static final int MAX_RECORD_DURATION = 10 * 1000;
    /**
     * A clip shorter than this, that is progress below 10, is deleted in finishRecording.
     */
    private static final int MIN_RECORD_DURATION = 1 * 1000;

    /**
     * Intent extra keys for the returned file path; a photo comes back with result code 99 and a
     * video with 88.
     */
    public static final String photoTypeKey = "take_photo";
    public static final String videoTypeKey = "take_video";
    public static final int typePhoto = 1;
    public static final int typeVideo = 2;

    private TextureView textureView;
    private CameraView cameraView;
    private CameraProgressBar progressBar;
    private RelativeLayout controlLayout;
    private ImageView closeButton;
    private ImageView chooseButton;
    private ImageView switchCameraButton;
    private TextView flashButton;
    private TextView tackView;

    private CameraController cameraController;
    private VideoRecorder recorder;

    private String photoPath;
    /**
     * Written with the save result on an io thread; the close button reads it to decide whether to
     * discard a photo.
     */
    private boolean photoTaken;

    /**
     * Non-null while a kept clip exists; onResume and the surface listener use it to choose
     * playback over the camera.
     */
    private String videoPath;
    private int recordDuration;
    /**
     * True from the long-press start until finishRecording; onPause uses it to end a recording
     * still in progress.
     */
    private boolean recording;
    /**
     * Ticker that advances the progress bar while recording; cancelled when recording finishes
     * early or the activity pauses.
     */
    private Subscription videoSubscription;
    private Subscription photoSubscription;
    private boolean useFrontCamera;
    private Context context;

    /**
     * Uses request code 0x01; the caller gets 88 or 99 back with the path under videoTypeKey or
     * photoTypeKey.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, CameraActivity.class);
        context.startActivityForResult(intent, 0x01);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_camera);
        initView();
        initCamera();
    }

    private void initView() {
        textureView = findViewById(R.id.mTextureView);
        cameraView = findViewById(R.id.mCameraView);
        progressBar = findViewById(R.id.mProgressbar);
        controlLayout = findViewById(R.id.rl_camera);
        closeButton = findViewById(R.id.iv_close);
        chooseButton = findViewById(R.id.iv_choice);
        switchCameraButton = findViewById(R.id.iv_facing);
        flashButton = findViewById(R.id.tv_flash);
        tackView = findViewById(R.id.tv_tack);
        tackView.setVisibility(View.GONE);

        closeButton.setOnClickListener(this);
        chooseButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
    }

    /**
     * Takes the shared controller and recorder, selects the camera, shows the flash and switch
     * buttons only where supported, and wires the touch callbacks of the progress bar and camera
     * view.
     */
    public void initCamera() {
        cameraController = CameraController.getInstance(getApplication());
        recorder = VideoRecorder.getInstance(getApplication());
        // useFrontCamera starts false, so the first open uses the back camera.
        cameraController.setCameraFacing(useFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);

        /** 是否显示闪关灯按钮*/
        flashButton.setVisibility(cameraController.isFlashSupported() ? View.VISIBLE : View.GONE);
        updateFlashButton();

        /** 是否显示反转摄像头按钮*/
        switchCameraButton.setVisibility(cameraController.isSwitchCameraSupported() ? View.VISIBLE : View.GONE);

        // The control row is hidden when neither of its buttons would be shown.
        controlLayout.setVisibility(cameraController.isFlashSupported() || cameraController.isSwitchCameraSupported() ? View.VISIBLE : View.GONE);

        progressBar.setMaxProgress(MAX_PROGRESS);

        progressBar.setOnProgressTouchListener(new CameraProgressBar.OnProgressTouchListener() {
            @Override
            public void onLongPressStart(CameraProgressBar view) {
                recording = true;
                videoPath = FileUtil.getVideoPath(context);
                cameraController.startRecord(videoPath);
                // Ticks every 10000 / 100 = 100 ms on the main thread, 100 times; tick n sets
                // progress n + 1, so after 10 s the bar is full at 100 and completion calls
                // finishRecording(true). Errors are ignored.
                videoSubscription = Observable.interval(MAX_RECORD_DURATION / MAX_PROGRESS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .take(MAX_PROGRESS).subscribe(tick -> progressBar.setProgress(tick.intValue() + 1), e -> { }, () -> finishRecording(true));
            }

            @Override
            public void onFocus(float xVal, float yVal) {
                if (textureView != null) {
                    cameraView.setFoucsPoint(new PointF(xVal, yVal));
                }
            }

            @Override
            public void onRecordFinish(CameraProgressBar view) {
                // After a recording the facing goes back to the back camera, so the camera opens
                // with it next time.
                useFrontCamera = false;
                cameraController.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
                // Progress is read before the ticker is cancelled, so a release at progress 25
                // keeps a 2500 ms clip and plays it back.
                finishRecording(true);
                // Cancelling stops further ticks, so the ticker's own completion never calls
                // finishRecording a second time.
                if (videoSubscription != null) {
                    videoSubscription.unsubscribe();
                }
            }

            @Override
            public void onZoom(boolean zoom) {
                cameraController.handleZoom(zoom);
            }

            @Override
            public void onTakePicture(CameraProgressBar progressBar) {
                tackView.setVisibility(View.GONE);

                // The captured bytes arrive in pictureCallback, which saves them and switches the
                // controls.
                cameraController.takePicture(pictureCallback);
            }
        });

        cameraView.setOnViewTouchListener(new CameraView.OnViewTouchListener() {
            @Override
            public void onFocus(float xVal, float yVal) {
                cameraController.handleFocus(xVal, yVal);
            }

            @Override
            public void onZoom(boolean zoom) {
                cameraController.handleZoom(zoom);
            }
        });
    }

    /**
     * Modes 0 and 1 mark the button selected and 2 clears it; any other value leaves its text and
     * state as they were.
     */
    private void updateFlashButton() {
        // 闪光灯模式：0 自动，1 开启，2 关闭
        switch (cameraController.getFlashMode()) {
            case 0:
                flashButton.setSelected(true);
                flashButton.setText("自动");
                break;
            case 1:
                flashButton.setSelected(true);
                flashButton.setText("开启");
                break;
            case 2:
                flashButton.setSelected(false);
                flashButton.setText("关闭");
                break;
        }
    }

    /**
     * Hiding clears both the progress bar and the control row; showing restores the row only when
     * flash or camera switching is supported.
     */
    private void setControlsVisible(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(cameraController.isFlashSupported() || cameraController.isSwitchCameraSupported() ? View.VISIBLE : View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the surface already exists, as on a return from the background, it is used at once;
        // otherwise the listener acts when it appears. A kept videoPath means the clip is replayed
        // rather than the camera reopened.
        if (this.textureView.isAvailable()) {
            if (videoPath != null) {
                chooseButton.setVisibility(View.VISIBLE);
                setControlsVisible(false);
                recorder.play(new Surface(textureView.getSurfaceTexture()), videoPath);
            } else {
                chooseButton.setVisibility(View.GONE);
                setControlsVisible(true);
                cameraController.openCamera(this, textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
            }
        } else {
            this.textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    @Override
    public void onPause() {
        // 停止录制
        if (videoSubscription != null) {
            videoSubscription.unsubscribe();
        }
        if (photoSubscription != null) {
            photoSubscription.unsubscribe();
        }
        // finishRecording(false) stops the recorder and deletes a clip under 1 s but starts no
        // playback; a longer clip keeps videoPath, so the next resume replays it.
        if (recording) {
            finishRecording(false);
        }

        // Camera and player are released on every pause; resume or the surface listener reopens
        // whichever one videoPath calls for.
        cameraController.closeCamera();

        recorder.stop();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        cameraView.release();
        super.onDestroy();
    }


    /**
     * Same branching as onResume, run when the TextureView's surface becomes available.
     */
    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (videoPath != null) {
                chooseButton.setVisibility(View.VISIBLE);
                setControlsVisible(false);
                recorder.play(new Surface(surface), videoPath);
            } else {
                setControlsVisible(true);
                chooseButton.setVisibility(View.GONE);
                cameraController.openCamera(CameraActivity.this, surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * Stops recording and turns bar progress into a duration, e.g. progress 37 gives 37 * 10000 /
     * 100 = 3700 ms. Under 1000 ms the file is deleted and videoPath cleared so the camera
     * controls return; otherwise, when stop is true and the surface is ready, the camera closes
     * and the clip plays on the TextureView with the choose button shown.
     */
    private void finishRecording(boolean stop) {
        recording = false;
        cameraController.stopRecord();
        recordDuration = progressBar.getProgress() * MAX_RECORD_DURATION / MAX_PROGRESS;
        // The bar is reset only after its progress has been read into recordDuration.
        progressBar.reset();
        if (recordDuration < MIN_RECORD_DURATION) {
            if (videoPath != null) {
                FileUtil.deleteFile(new File(videoPath));
                videoPath = null;
                recordDuration = 0;
            }
            setControlsVisible(true);
        } else {
            if (stop && textureView != null && textureView.isAvailable()) {
                setControlsVisible(false);
                progressBar.setVisibility(View.GONE);
                chooseButton.setVisibility(View.VISIBLE);
                cameraController.closeCamera();
                recorder.play(new Surface(textureView.getSurfaceTexture()), videoPath);
            }
        }
    }

    /**
     * Runs when the controller delivers the picture: controls hide, the bytes are saved on an io
     * thread with the current camera facing, and on the main thread a successful save shows the
     * choose button while a failed one brings the controls back.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {
            setControlsVisible(false);
            photoSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    if (!subscriber.isUnsubscribed()) {
                        String path = FileUtil.getPhotoPath(context);
                        photoTaken = FileUtil.savePicture(path, data, cameraController.getCameraFacing());
                        if (photoTaken) {
                            // photoPath is set only on a successful save, so choose never returns
                            // a path that was not written.
                            CameraActivity.this.photoPath = path;
                        }
                        // A single value is emitted and no completion follows; onPause cancels the
                        // subscription if it is still pending.
                        subscriber.onNext(photoTaken);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(Boolean saved) {
                    if (saved != null && saved) {
                        chooseButton.setVisibility(View.VISIBLE);
                    } else {
                        CameraActivity.this.setControlsVisible(true);
                    }
                }
            });
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_facing:
                cameraController.switchCamera(CameraActivity.this, textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
                break;
            case R.id.iv_close:
                // Close first discards a recorded clip, deleting its file and reopening the
                // camera; failing that it drops a taken photo and restarts the preview; only with
                // nothing captured does it finish the activity.
                if (videoPath != null) {
                    FileUtil.deleteFile(new File(videoPath));
                    videoPath = null;
                    recordDuration = 0;
                    recorder.stop();
                    setControlsVisible(true);
                    chooseButton.setVisibility(View.GONE);
                    cameraController.openCamera(CameraActivity.this, textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
                } else if (photoTaken) {
                    photoPath = null;
                    photoTaken = false;
                    chooseButton.setVisibility(View.GONE);
                    setControlsVisible(true);
                    cameraController.restartPreview();
                } else {
                    finish();
                }
                break;
            case R.id.iv_choice:
                // A video takes precedence over a photo; with neither, finish runs with no result
                // set, so the caller receives RESULT_CANCELED.
                if (videoPath != null) {
                    Intent intent = new Intent();
                    intent.putExtra(videoTypeKey, videoPath);
                    setResult(88, intent);
                } else if (photoPath != null) {
                    returnPhotoResult();
                }
                finish();
                break;
            case R.id.tv_flash:
                // The flash change gets the surface and its size, and the label is then refreshed
                // from getFlashMode.
                cameraController.switchFlashMode(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
                updateFlashButton();
                break;
            default:
                break;
        }
    }

    /**
     * Result code 99 marks a photo here, while onClick uses 88 for a video.
     */
    private void returnPhotoResult() {
        Intent intent = new Intent();
        intent.putExtra(photoTypeKey, photoPath);
        setResult(99, intent);

    }

}

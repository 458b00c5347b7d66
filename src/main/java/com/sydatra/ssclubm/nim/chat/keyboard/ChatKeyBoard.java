/*
 * Chat input bar that switches between typed text and hold-to-talk voice recording, hosts an
 * emoticon panel and other keyed panels in a FuncLayout next to the soft keyboard, and turns user
 * actions into IM messages sent through the Container's proxy. The constructor inflates the layout
 * and wires the buttons. The host must then call setContainer and setChatRootView before
 * recording, calls, location or media sending, because those paths read the container and the
 * record overlay views. Recording is driven by touch events on the record button together with the
 * recorder's callbacks, which share the flags recordStarted, touchRecording and cancelRecordTip.
 * Album and camera results come back through handleActivityResult, which the host activity must
 * forward. Images and videos then carry a chosen price in their remote extension.
 */
package com.sydatra.ssclubm.nim.chat.keyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.mz.ChatLocationProvider;
import com.sydatra.mz.ClickGuard;
import androidx.databinding.DataBindingUtil;
import com.sydatra.mz.EmojiEntity;
import com.sydatra.mz.EmoticonClickListener;
import com.sydatra.mz.EmoticonEntity;
import com.sydatra.mz.LogUtil;
import com.sydatra.mz.PageSetAdapter;
import com.sydatra.mz.PageSetEntity;
import com.sydatra.mz.PermissionItem;
import com.sydatra.mz.PhoneValidator;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.RouterRequest;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.SoftInputUtils;
import com.sydatra.mz.StringUtils;
import com.sydatra.mz.ViewChatKeyboardBinding;
import com.sydatra.mz.ViewFuncEmoticonBinding;
import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.chat.ChatActivity;
import com.sydatra.ssclubm.nim.utils.EmoticonHelper;
import com.sydatra.ssclubm.nim.widget.FuncLayout;
import com.sydatra.ssclubm.ui.login.bean.UserInfo;
import com.sydatra.ssclubm.utils.AlertDialogUtil;
import com.sydatra.ssclubm.utils.AppModeUtil;
import com.sydatra.ssclubm.utils.PermissionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.bean.ChatUserInfo;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class implements the listener interfaces itself, so panel switches, emoticon page indicator
 * events, the edit text's back key, button clicks and recorder callbacks all land on this one
 * object.
 */
public class ChatKeyBoard extends AutoHeightLayout implements EmoticonsFuncView.OnIndicatorListener,
        FuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener,
        View.OnClickListener, IAudioRecordCallback {
    /**
     * handleActivityResult matches this request code on RESULT_OK, reads the lat, lng and poi
     * extras, and sends a location message.
     */
    public static final int REQUEST_CODE_LOCATION = 10000;

    /**
     * Keys that pick a panel inside the FuncLayout. Only the emoticon view is registered in this
     * class; a view for FUNC_KEY_GIFT has to be supplied through addFuncView, or showGiftFunc has
     * nothing to show.
     */
    public static final int FUNC_KEY_GIFT = -2;
    public static final int FUNC_KEY_EMOTICON = -1;

    private ViewChatKeyboardBinding binding;
    private ViewFuncEmoticonBinding funcBinding;
    public LayoutInflater inflater;
    private UserInfo targetUserInfo;
    private Container container;
    /**
     * Set to true by onBackKeyClick when a back press closed an open panel. This class never
     * resets it, so whichever code reads it is responsible for clearing it.
     */
    public boolean funcHiddenPending = false;

    /**
     * Created lazily by initAudioRecorder on the first touch-down on the record button. It stays
     * null until then, which is why isAudioRecording, releaseRecorder and stopRecordAndHideFunc
     * check it.
     */
    public AudioRecorder audioRecorder;
    /**
     * This view and the three below are looked up in chatRootView by findRecordViews, so they are
     * null until setChatRootView has been called.
     */
    private Chronometer recordTimer;
    private TextView timerTip;
    private LinearLayout timerTipContainer;
    private View chatRootView;
    /**
     * Requested together with SECOND_ONE_KEY_PERMISSION in takePhotoOrVideo; its explanation text
     * is read from application resources when the field is initialised.
     */
    private PermissionItem cameraPermission = new PermissionItem(1, Manifest.permission.CAMERA, "相机说明",
            MyApplication.provideApplication().getString(R.string.str_take_video_or_picture));
    public View layoutPlayAudio;
    /**
     * Set from the price dialog in choosePhotoOrVideo; when it is above zero,
     * sendMessageWithPayExtra attaches it to image and video messages. Nothing resets it after a
     * send, so later media sends carry the last chosen price until another one is picked.
     */
    private int payPhotoVideoPrice = 0;


    /**
     * True from onRecordStart until finishRecord; it gates cancel-tip updates and the failure
     * toast.
     */
    private boolean recordStarted = false;
    /**
     * The cancel state currently shown, so setCancelTipUi runs only when the finger crosses the
     * boundary in either direction.
     */
    private boolean cancelRecordTip = false;
    /**
     * True while a finger is held on the record button. It stops a repeated ACTION_DOWN from
     * starting a second recording, and onRecordStart checks it to skip the overlay if the finger
     * lifted before the recorder started.
     */
    private boolean touchRecording = false;
    private boolean recordEnabled = true;


    /**
     * When true, choosePhotoOrVideo skips the price dialog and opens the picker or camera
     * directly.
     */
    private boolean isOnlineServer = false;

    /**
     * Inflation in initInputView must come before initAll, because initFuncView and initListeners
     * read binding.
     */
    public ChatKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        initInputView();

        initAll();
    }

    /**
     * Inflates the emoticon panel with no parent so that FuncLayout can add it itself. It stores
     * funcBinding, which setAdapter and the page indicator callbacks depend on.
     */
    public View createFuncView() {
        funcBinding = DataBindingUtil.inflate(inflater, R.layout.view_func_emoticon, null, false);
        funcBinding.emoticonsFuncView.setOnIndicatorListener(this);
        return funcBinding.getRoot();
    }

    /**
     * The record overlay views live in the chat screen's root, outside this view. The record
     * button's touch handler is installed only here, so hold-to-talk does nothing until this is
     * called.
     */
    public void setChatRootView(View rootView) {
        this.chatRootView = rootView;
        findRecordViews();
    }

    /**
     * Supplies the account, session type, activity and message proxy that every send, call and
     * recorder creation reads; it must be set before any of those run.
     */
    public void setContainer(Container container) {
        this.container = container;
    }

    public void setIsOnlineServer(boolean isOnlineServer) {
        this.isOnlineServer = isOnlineServer;
    }

    /**
     * Builds the recorder only once, taking the record type and maximum duration from the UI kit
     * options and passing this object as the callback. It dereferences container, so setContainer
     * must have run first.
     */
    private void initAudioRecorder() {
        if (audioRecorder == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            audioRecorder = new AudioRecorder(container.activity, options.audioRecordType, options.audioRecordMaxTime, this);
        }
    }

    private void initInputView() {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_chat_keyboard, this, true);

        AppModeUtil.isRestricted();
        ServiceLocator.get(PrivacyPolicy.class).getUserInfo();
        // 文字输入监听

        binding.etChat.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Send appears only when the trimmed text is non-empty. For example, typing three
            // spaces trims to length 0, so the button is set to GONE; typing "a" makes it VISIBLE.
            @Override
            public void afterTextChanged(Editable s) {
                lastText.length();
                if (s.toString().trim().length() > 0) {
                    if (binding.tvSend.getVisibility() != View.VISIBLE) {
                        binding.tvSend.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvSend.setVisibility(View.GONE);
                }
            }
        });

        // 输入框焦点监听
        binding.etChat.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChange(v, hasFocus));
        // Back presses received by the edit text are routed to onBackKeyClick.
        binding.etChat.setOnBackKeyClickListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRecordTouch() {
        // Maps the touch sequence onto the recorder: down starts recording, up or cancel finishes
        // it (discarding the clip if the finger is outside the button area), and move toggles the
        // cancel tip. Returning false lets the button's own press handling still run.
        binding.btnRecordAudio.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !touchRecording) {
                    touchRecording = true;
                    initAudioRecorder();
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || (event.getAction() == MotionEvent.ACTION_UP && touchRecording)) {
                    touchRecording = false;
                    finishRecord(isTouchOutside(v, event));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && touchRecording) {
                    touchRecording = true;
                    updateCancelState(isTouchOutside(v, event));
                }

                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        binding.etChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!binding.etChat.isFocused()) {
                    // Tapping an unfocused field closes any open panel so the soft keyboard shows
                    // alone. Returning false lets the field take focus.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        binding.etChat.setFocusable(true);
                        binding.etChat.setFocusableInTouchMode(true);
                        resetFuncState();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Registers the emoticon panel under FUNC_KEY_EMOTICON and builds its adapter with
     * emoticonListener, which is non-null here because field initialisers run before the
     * constructor body. It routes every input bar button to onClick. In restricted mode it hides
     * all three button groups.
     */
    private void initFuncView() {
        View funcView = createFuncView();
        binding.funcLayout.addFuncView(FUNC_KEY_EMOTICON, funcView);
        funcBinding.emoticonsFuncView.setOnIndicatorListener(this);
        binding.funcLayout.setOnFuncChangeListener(this);
        funcBinding.emoticonsFuncView.setAdapter(EmoticonHelper.createAdapter(mContext, emoticonListener));
        binding.tvSend.setOnClickListener(this);
        binding.ivSendGift.setOnClickListener(this);
        binding.ivSendLocation.setOnClickListener(this);
        binding.ivSelecteAlbum.setOnClickListener(this);
        binding.ivPublishVideo.setOnClickListener(this);
        binding.ivEmotion.setOnClickListener(this);
        binding.ivAudioCall.setOnClickListener(this);
        binding.ivVideoCall.setOnClickListener(this);
        binding.ivChatSwitchAudio.setOnClickListener(this);
        binding.ivChatSwitchText.setOnClickListener(this);
        if (AppModeUtil.isRestricted()) {
            binding.llFuncStart.setVisibility(View.GONE);
            binding.llFuncEnd.setVisibility(View.GONE);
            binding.llFuncMiddle.setVisibility(View.GONE);
        }
    }

    /**
     * 输入框右侧事件监听
     */
    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped for every button, so a double tap neither sends twice nor
        // opens two pickers.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_selecte_album:// 选择图片或视频
                choosePhotoOrVideo(true);
                break;
            case R.id.iv_chat_switch_audio:// 语音按钮
                switchInputMode(true);
                break;
            case R.id.iv_chat_switch_text:// 切换文字输入
                switchInputMode(false);
                break;
            case R.id.tv_send:// 发送按钮
                sendText();
                break;
            case R.id.iv_emotion:// 表情按钮
                showEmoticonFunc();
                break;
            case R.id.iv_publish_video:// 手机拍照或者视频
                choosePhotoOrVideo(false);
                break;
            case R.id.iv_send_location:// 发送位置信息
                sendLocation();
                break;
            case R.id.iv_send_gift:// 礼物面板
                showGiftFunc();
                break;
            case R.id.iv_audio_call:// 语音通话
                // The cast requires the host activity to be a ChatActivity; any other host throws
                // ClassCastException on a call button tap. The callee is the current session
                // account.
                ChatUserInfo callee = new ChatUserInfo();
                callee.userId = container.account;
                ((ChatActivity) container.activity).startCall(callee, false);
                break;
            case R.id.iv_video_call:// 视频通话
                ChatUserInfo videoCallee = new ChatUserInfo();
                videoCallee.userId = container.account;
                ((ChatActivity) container.activity).startCall(videoCallee, true);
                break;
        }
    }

    /**
     * pickFlag true opens the album, false opens the camera route. When the user's sex value is
     * "2" and this is not an online server chat, a price picked from the photo_video_diamond array
     * is stored first. Otherwise the stored price is left as it was.
     */
    private void choosePhotoOrVideo(boolean pickFlag) {
        String sex = ServiceLocator.get(PrivacyPolicy.class).getUserInfo().getSex() + "";
        if ("2".equals(sex) && !isOnlineServer) {
            String[] array = getResources().getStringArray(R.array.photo_video_diamond);
            AlertDialogUtil.showSetPhotoVideoPriceDialog(mContext, Arrays.asList(array), new AlertDialogUtil.PriceSelectListener() {
                @Override
                public void onPriceSelected(int price) {
                    payPhotoVideoPrice = price;
                    if (pickFlag) {
                        openAlbum();
                    } else {
                        takePhotoOrVideo();
                    }
                }
            });
        } else {
            if (pickFlag) {
                openAlbum();
            } else {
                takePhotoOrVideo();
            }
        }
    }

    private void initAll() {
        initFuncView();
        initListeners();
    }

    /**
     * The lookups must run after chatRootView is set; this method then installs the record touch
     * handler.
     */
    private void findRecordViews() {
        layoutPlayAudio = chatRootView.findViewById(R.id.layoutPlayAudio);
        recordTimer = (Chronometer) chatRootView.findViewById(R.id.timer);
        timerTip = (TextView) chatRootView.findViewById(R.id.timer_tip);
        timerTipContainer = (LinearLayout) chatRootView.findViewById(R.id.timer_tip_container);
        setupRecordTouch();
    }

    /**
     * Moves are ignored before the recorder reports a start, and so are moves that keep the same
     * state; the UI changes only on transitions.
     */
    private void updateCancelState(boolean isCancel) {
        if (!recordStarted) {
            return;
        }

        if (cancelRecordTip == isCancel) {
            return;
        }

        cancelRecordTip = isCancel;
        setCancelTipUi(isCancel);
    }

    /**
     * A touch counts as outside if it is left of the view's left edge, right of its right edge, or
     * more than 40 raw pixels above its top; going below the view never counts. For example, with
     * the top at screen y 1000, raw y 970 is inside and raw y 950 is outside, which cancels the
     * recording on release.
     */
    private static boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() ||
                event.getRawY() < (location[1] - 40);
    }

    /**
     * Audio mode is entered only after the permission is granted, and entering it also hides the
     * keyboard and panels. Text mode switches back immediately, with no permission check, and does
     * not open the keyboard.
     */
    private void switchInputMode(boolean showAudio) {
        if (showAudio) {
            List<PermissionItem> list = new ArrayList<>();
            list.add(PermissionHelper.SECOND_ONE_KEY_PERMISSION);
            PermissionHelper.requestPermissions(mContext, list, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    binding.ivChatSwitchText.setVisibility(View.VISIBLE);
                    binding.ivChatSwitchAudio.setVisibility(View.GONE);
                    binding.btnRecordAudio.setVisibility(View.VISIBLE);
                    binding.layoutInput.setVisibility(View.GONE);
                    hideKeyboardAndFunc();
                }
            });

        } else {
            binding.ivChatSwitchText.setVisibility(View.GONE);
            binding.ivChatSwitchAudio.setVisibility(View.VISIBLE);
            binding.btnRecordAudio.setVisibility(View.GONE);
            binding.layoutInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * cancel true discards the clip. This step also clears the keep-screen-on flag set in
     * startRecord, restores the button text and hides the record overlay.
     */
    private void finishRecord(boolean cancel) {
        recordStarted = false;
        container.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.completeRecord(cancel);
        binding.btnRecordAudio.setText(R.string.record_audio);
        resetRecordView();
    }

    /**
     * Does nothing if no recording touch ever happened, because the recorder is created lazily.
     */
    public void releaseRecorder() {
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
    }

    /**
     * Calls finishRecord(true) whenever a recorder exists, even when it is idle, so any recording
     * in progress is discarded.
     */
    public void stopRecordAndHideFunc() {
        hideKeyboardAndFunc();
        if (audioRecorder != null) {
            finishRecord(true);
        }
    }

    /**
     * Calling onFuncChange with Integer.MIN_VALUE matches no key, so the emoticon button loses its
     * selected state while the keyboard is up.
     */
    @Override
    public void onSoftPop(int height) {
        super.onSoftPop(height);
        binding.funcLayout.setVisibility(true);
        onFuncChange(Integer.MIN_VALUE);
    }

    /**
     * If only the keyboard was showing, closing it resets everything; otherwise a panel is open,
     * and the emoticon button is re-synced to the current key.
     */
    @Override
    public void onSoftClose() {
        super.onSoftClose();
        if (binding.funcLayout.isOnlyShowSoftKeyboard()) {

            hideKeyboardAndFunc();
        } else {
            onFuncChange(binding.funcLayout.getCurrentFuncKey());
        }
    }

    public void hideKeyboardAndFunc() {
        SoftInputUtils.hideSoftInput(this);
        resetFuncState();

    }

    /**
     * Missing coordinates default to 0. Longitude is passed first to match the callback's
     * parameter order.
     */
    private void handleLocationResult(Intent data) {
        double lat = data.getDoubleExtra("lat", 0);
        double lng = data.getDoubleExtra("lng", 0);
        String address = data.getStringExtra("poi");

        locationCallback.onSuccess(lng, lat, address);
    }

    /**
     * Both panel buttons go through showFuncLayout, so a second tap on the same button is handled
     * by FuncLayout's toggle.
     */
    private void showGiftFunc() {
        showFuncLayout(FUNC_KEY_GIFT, binding.etChat);
    }

    private void showEmoticonFunc() {
        showFuncLayout(FUNC_KEY_EMOTICON, binding.etChat);
    }

    /**
     * After camera permission and the second permission are granted, navigates through the router
     * with request code 99. The captured media comes back in handleActivityResult, keyed by result
     * code: 88 with a take_video path, or 99 with a take_photo path.
     */
    private void takePhotoOrVideo() {
        List<PermissionItem> list = new ArrayList<>();
        list.add(cameraPermission);
        list.add(PermissionHelper.SECOND_ONE_KEY_PERMISSION);
        PermissionHelper.requestPermissions(container.activity, list, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                RouterRequest config = new RouterRequest(mContext, "tzxs:///take_photo_or_video").setRequestCode(99);
                RouterManager.navigate(config);
            }
        });
    }

    /**
     * 打开相册
     */
    private void openAlbum() {

        // Requests only FOURTH_ONE_KEY_PERMISSION. The picker is started from container.activity,
        // so its result reaches that activity, which must forward it to handleActivityResult.
        List<PermissionItem> list = new ArrayList<>();
        list.add(PermissionHelper.FOURTH_ONE_KEY_PERMISSION);
        PermissionHelper.requestPermissions(mContext, list, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // Single image only, with compression on. CHOOSE_REQUEST must match the case in
                // handleActivityResult.
                PictureSelector
                        .create(container.activity)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .enableCrop(false)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .rotateEnabled(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

    }

    /**
     * Text that is empty after trimming is ignored and left in the field. After a send the field
     * is cleared, which makes the text watcher hide Send.
     */
    private void sendText() {
        if (binding.etChat.getText() != null) {
            String text = binding.etChat.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            IMMessage textMessage = MessageBuilder.createTextMessage(
                    container.account, container.sessionType, text);
            container.proxy.sendMessage(textMessage);
            binding.etChat.setText("");
        }
    }

    /**
     * Runs only when PhoneValidator.check passes and the permission is granted. A null provider
     * from the UI kit means nothing happens. A ChatLocationProvider also receives the target user
     * info before locationCallback is handed over.
     */
    private void sendLocation() {

        if (PhoneValidator.check(mContext)) {
            List<PermissionItem> list = new ArrayList<>();
            list.add(PermissionHelper.THIRD_ONE_KEY_PERMISSION);
            PermissionHelper.requestPermissions(mContext, list, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    LocationProvider locationProvider = NimUIKit.getLocationProvider();
                    if (locationProvider != null) {
                        if (locationProvider instanceof ChatLocationProvider) {
                            ((ChatLocationProvider) locationProvider).setTargetUserInfo(targetUserInfo);
                        }

                        locationProvider.requestLocation(mContext, locationCallback);
                    }
                }
            });
        }
    }

    /**
     * Receives longitude first, but createLocationMessage takes latitude before longitude, so the
     * two are swapped in the call.
     */
    private LocationProvider.Callback locationCallback = new LocationProvider.Callback() {
        @Override
        public void onSuccess(double longitude, double latitude, String locationInfo) {
            IMMessage locationMessage = MessageBuilder.createLocationMessage(container.account, container
                    .sessionType, latitude, longitude, locationInfo);
            container.proxy.sendMessage(locationMessage);
        }
    };

    /**
     * False before the first recording touch, since the recorder does not exist yet.
     */
    public boolean isAudioRecording() {
        return audioRecorder != null && audioRecorder.isRecording();
    }

    @Override
    public void onRecordReady() {
    }

    /**
     * recordStarted is set even when the finger has already lifted; in that case the overlay and
     * timer are skipped, so they never appear after release.
     */
    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        recordStarted = true;
        if (!touchRecording) {
            return;
        }
        binding.btnRecordAudio.setText(R.string.record_audio_end);
        setCancelTipUi(false);
        showRecordTimer();
    }

    /**
     * Sends the recorded file and its length to the current session through the proxy.
     */
    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        IMMessage audioMessage = MessageBuilder.createAudioMessage(
                container.account, container.sessionType, audioFile, audioLength);
        container.proxy.sendMessage(audioMessage);
    }

    /**
     * The screen is kept on for the length of the recording. The cancel tip flag is reset so the
     * first move outside shows the cancel UI.
     */
    private void startRecord() {
        container.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.startRecord();
        cancelRecordTip = false;
    }

    /**
     * Setting the base to now makes the chronometer count from zero.
     */
    private void showRecordTimer() {
        layoutPlayAudio.setVisibility(View.VISIBLE);
        recordTimer.setBase(SystemClock.elapsedRealtime());
        recordTimer.start();
    }

    private void resetRecordView() {
        layoutPlayAudio.setVisibility(View.GONE);
        recordTimer.stop();
        recordTimer.setBase(SystemClock.elapsedRealtime()); // 清除显示
    }

    /**
     * The toast appears only if the recorder had reported a start; a failure before that is
     * silent.
     */
    @Override
    public void onRecordFail() {
        if (recordStarted) {
            ToastHelper.showToast(container.activity, R.string.recording_error);
        }
    }

    @Override
    public void onRecordCancel() {
    }

    /**
     * The overlay is hidden at once. Only OK calls handleEndRecord(true, maxTime); Cancel does
     * nothing.
     */
    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        resetRecordView();

        Activity activity = container.activity;
        EasyAlertDialogHelper.createOkCancelDiolag(activity, "", activity.getString(R.string.recording_max_time), false,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        audioRecorder.handleEndRecord(true, maxTime);
                    }
                }).show();
    }

    /**
     * Uses the P2P session type regardless of container.sessionType, with the file name as the
     * display name. It sends through sendMessageWithPayExtra so the price is attached.
     */
    private void sendImage(LocalMedia imageMsg) {

        File file = new File(imageMsg.getPath());
        IMMessage message = MessageBuilder.createImageMessage(container.account,
                SessionTypeEnum.P2P, file, file.getName());
        sendMessageWithPayExtra(message);
    }

    /**
     * Returns null when MediaPlayer.create fails or throws; sendVideo treats null as unknown
     * metadata.
     */
    private MediaPlayer createMediaPlayer(File file) {
        try {
            return MediaPlayer.create(container.activity, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Duration, width and height come from a temporary MediaPlayer that is released straight away,
     * and are 0 if the file cannot be opened. Any exception in the try block, including from the
     * MD5 step, is reported as a missing video.
     */
    private void sendVideo(String videoPath) {

        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // 视频文件
        File file = new File(videoPath);
        try {
            MediaPlayer mediaPlayer = createMediaPlayer(file);
            long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
            int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
            int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            String md5 = MD5.getStreamMD5(videoPath);
            IMMessage message = MessageBuilder.createVideoMessage(container.account,
                    SessionTypeEnum.P2P, file, duration, width, height, md5);
            sendMessageWithPayExtra(message);
        } catch (Exception e) {
            LogUtil.e("视频不存在");
            ToastHelper.showToast(container.activity, "视频不存在");
        }
    }

    /**
     * Keeps any existing remote extension entries and adds the price as a string. For example,
     * price 50 is stored as "50" under pay_photo_video_price; a price of 0 leaves the extension
     * unchanged.
     */
    private void sendMessageWithPayExtra(IMMessage message) {

        if (payPhotoVideoPrice > 0 && message != null) {
            Map<String, Object> extension = message.getRemoteExtension();
            if (extension == null) {
                extension = new HashMap<>();
            }
            extension.put("pay_photo_video_price", payPhotoVideoPrice + "");
            message.setRemoteExtension(extension);
        }
        container.proxy.sendMessage(message);
    }

    /**
     * Resource 0 clears the red background when the finger moves back inside.
     */
    private void setCancelTipUi(boolean isCancel) {
        if (isCancel) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {

            timerTip.setText(R.string.recording_cancel);
            timerTipContainer.setBackgroundResource(0);
        }
    }

    /**
     * Works in two passes. The first, on RESULT_OK, switches on requestCode for location and album
     * results. The second, when data is non-null, switches on resultCode 88 or 99 for the camera
     * route, whatever the request code. RESULT_OK is -1, so the passes cannot collide. Album items
     * are sent one by one after StringUtils.resolveMedia, classified by MIME type.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        Activity activity = container.activity;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOCATION:
                    handleLocationResult(data);
                    break;
                case PictureConfig.CHOOSE_REQUEST:

                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias != null && localMedias.size() > 0) {
                        for (LocalMedia media : StringUtils.resolveMedia(mContext, localMedias)) {
                            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                sendVideo(media.getPath());
                            } else if (PictureMimeType.isHasImage(media.getMimeType())) {
                                sendImage(media);
                            } else {
                                LogUtil.e("不是图片也不是视频：" + media.getPath());
                            }
                        }
                    }

                    break;
            }
        }

        if (data == null) {
            return;
        }

        switch (resultCode) {
            case 88:
                String videoPath = data.getStringExtra("take_video");
                sendVideo(videoPath);
                break;
            case 99:
                String path = data.getStringExtra("take_photo");
                LocalMedia msg = new LocalMedia();
                msg.setPath(path);
                msg.setMimeType(PictureMimeType.ofJPEG());
                sendImage(msg);
                break;
        }
    }

    /**
     * Lets callers register more panels, such as the gift panel, under their own keys.
     */
    public void addFuncView(int key, View funcView) {

        binding.funcLayout.addFuncView(key, funcView);
    }

    /**
     * 填充 FuncLayout 监听
     */
    public void addFuncListener(FuncLayout.OnFuncKeyBoardListener listener) {
        binding.funcLayout.addListener(listener);
    }

    /**
     * Returns whether a panel, rather than just the keyboard, was showing before everything is
     * hidden.
     */
    public boolean hideFuncAndCheck(boolean hidden) {
        boolean funcShown = !binding.funcLayout.isOnlyShowSoftKeyboard();
        hideKeyboardAndFunc();
        return funcShown;
    }

    private static void onEditFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Closes every panel and clears both button highlights; it does not touch the soft keyboard.
     */
    public void resetFuncState() {
        binding.funcLayout.hideAllFuncView();
        binding.ivEmotion.setSelected(false);
        binding.ivSendGift.setSelected(false);
    }

    /**
     * 填充 EmotionsFuncView
     */
    public void setAdapter(PageSetAdapter emotionsAdapter) {
        funcBinding.emoticonsFuncView.setAdapter(emotionsAdapter);
    }

    /**
     * Only the emoticon button tracks the active key. The gift button's selected state is cleared
     * only in resetFuncState.
     */
    @Override
    public void onFuncChange(int key) {

        binding.ivEmotion.setSelected(key == FUNC_KEY_EMOTICON);
    }

    @Override
    public void onPageSetChanged(PageSetEntity bean) {
    }

    /**
     * The delete button removes through EmoticonHelper. Otherwise the emoji or emoticon content is
     * inserted at the cursor. Objects of other types, and empty content, are ignored.
     */
    public EmoticonClickListener emoticonListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object emoticon, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                EmoticonHelper.deleteEmoticon(binding.etChat);
            } else {

                if (emoticon == null) {
                    return;
                }
                String content = null;
                if (emoticon instanceof EmojiEntity) {
                    content = ((EmojiEntity) emoticon).content;
                } else if (emoticon instanceof EmoticonEntity) {
                    content = ((EmoticonEntity) emoticon).getContent();
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                int index = binding.etChat.getSelectionStart();
                binding.etChat.getText().insert(index, content);
            }
        }
    };
    /**
     * Acts only while the panel is shown; otherwise this handler does nothing.
     */
    @Override
    public void onBackKeyClick() {
        // 功能面板显示时将其隐藏
        if (binding.funcLayout.isShown()) {
            funcHiddenPending = true;
            hideKeyboardAndFunc();
        }
    }

    /**
     * Forwards page moves and selections to the indicator under the emoticon pages.
     */
    @Override
    public void onPageChange(int oldPosition, int newPosition, PageSetEntity bean) {

        funcBinding.emoticonsIndicatorView.updateIndicator(oldPosition, newPosition, bean);
    }

    @Override
    public void onPageSelected(int position, PageSetEntity bean) {

        funcBinding.emoticonsIndicatorView.showIndicator(position, bean);
    }

    /**
     * Passes the new keyboard height to FuncLayout so its panels can take that height.
     */
    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        binding.funcLayout.updateHeight(height);
    }

    /**
     * These accessors return views from the binding inflated in the constructor, so they are valid
     * from construction onward.
     */
    public FrameLayout getFlChatSwitcher() {
        return binding.flChatSwitcher;
    }

    public ImageView getIvAudioCall() {
        return binding.ivAudioCall;
    }

    public ImageView getIvPublishVideo() {
        return binding.ivPublishVideo;
    }

    public ImageView getIvSelecteAlbum() {
        return binding.ivSelecteAlbum;
    }

    public ImageView getIvVideoCall() {
        return binding.ivVideoCall;
    }

    public ImageView getIvEmotion() {
        return binding.ivEmotion;
    }


    public ImageView getIvSendGift() {
        return binding.ivSendGift;
    }

    public TextView getTvSend() {
        return binding.tvSend;
    }


    public EmoticonsEditText getEtChat() {
        return binding.etChat;
    }


    /**
     * Follows EditText, which returns -1 when there is no cursor or selection.
     */
    public int getEditSelectionStart() {
        return binding.etChat.getSelectionStart();
    }

    /**
     * Read only in sendLocation, where it is handed to a ChatLocationProvider.
     */
    public void setTargetUserInfo(UserInfo targetUserInfo) {
        this.targetUserInfo = targetUserInfo;
    }

    /**
     * FuncLayout.toggleFuncView receives the key, whether the soft keyboard is currently up, and
     * the edit text, and decides how the panel and the keyboard swap.
     */
    public void showFuncLayout(int key, EditText editText) {


        // 显示对应的FuncView
        binding.funcLayout.toggleFuncView(key, isSoftKeyboardPop(), editText);
    }

}

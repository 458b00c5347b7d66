/*
 * Runs a compose screen for a post made of text of up to 500 characters and up to nine pictures or
 * one video, then publishes it. onCreate builds the binding and calls initView, which wires the
 * title bar, both view models, the media grid, the character counter and the emoticon panel. Picks
 * arrive in onActivityResult, which fills selectedMedia and the adapter in the same order and
 * starts an async cover grab for each video. submitMoment either uploads the local files first,
 * and the upload observer then publishes with the returned URLs, or it publishes the text
 * directly. The publish observer closes the screen only on success.
 */
package com.sydatra.ssclubm.ui.moments.publish;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sydatra.mz.ActivityPublishWarmTalkBinding;
import com.sydatra.mz.ClickGuard;
import com.sydatra.mz.CompressListener;
import androidx.databinding.DataBindingUtil;
import com.sydatra.mz.DensityUtil;
import com.sydatra.mz.EmojiEntity;
import com.sydatra.mz.EmoticonClickListener;
import com.sydatra.mz.EmoticonEntity;
import com.sydatra.mz.ItemSpacing;
import com.sydatra.mz.LogUtil;
import com.sydatra.mz.MediaAdapter;
import com.sydatra.mz.MediaItem;
import com.sydatra.mz.MediaUtils;
import androidx.annotation.Nullable;
import com.sydatra.mz.PermissionItem;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.PublishViewModel;
import com.sydatra.mz.RecyclerUtils;
import com.sydatra.mz.ResponseChecker;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.StringUtils;
import com.sydatra.mz.ToastUtil;
import com.sydatra.mz.UploadViewModel;
import com.sydatra.mz.ApiResponse;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.framework.base.BaseActivity;
import com.sydatra.ssclubm.nim.utils.EmoticonHelper;
import com.sydatra.ssclubm.nim.widget.FuncLayout;
import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;
import com.sydatra.ssclubm.ui.moments.publish.bean.UploadPicInfo;
import com.sydatra.ssclubm.ui.moments.publish.item.PublishMediaItem;
import com.sydatra.ssclubm.ui.moments.publish.view.PublishWarmContentEditText;
import com.sydatra.ssclubm.utils.AlertDialogUtil;
import com.sydatra.ssclubm.utils.PermissionHelper;
import com.sydatra.ssclubm.utils.StorageDirUtils;
import com.sydatra.ssclubm.utils.loading.LoadingDialog;
import com.sydatra.ssclubm.widget.TitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The router path opens this screen, and the class itself takes the album and emoticon icon clicks
 * and the function-panel callbacks.
 */
@RouterUri(path = "/publish_moments")
public class PublishMomentsActivity extends BaseActivity implements View.OnClickListener, FuncLayout.OnFuncKeyBoardListener {

    /**
     * Feeds both setMaxLength on the editor and the remaining-count label, so typing 120
     * characters shows 380 left.
     */
    private static final int MAX_CONTENT_LENGTH = 500;
    private static final int MAX_PIC_COUNT = 9;
    private static final int MAX_VIDEO_COUNT = 1;
    /**
     * The grid uses GRID_SPAN_COUNT - 2, which is 3 columns, and itemWidth divides by the same 3,
     * so the two must change together.
     */
    private static final int GRID_SPAN_COUNT = 5;
    /**
     * The "$" is swapped for the remaining count on every text change.
     */
    private static final String WORD_LIMIT_HINT_FORMAT = "剩余$字";

    private Context context;
    private ActivityPublishWarmTalkBinding binding;
    private MediaAdapter mediaAdapter;
    private int itemWidth;
    private PublishViewModel publishViewModel;
    private UploadViewModel uploadViewModel;
    private TextView publishButton;
    private boolean initialized = true;

    /**
     * Holds the current selection and lines up index for index with the adapter's items, which the
     * remove listener depends on. It is also handed to the picker as its preselection and replaced
     * wholesale by the picker's result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Rebuilt in submitMoment together with uploadMedia, entry for entry, so upload URL i belongs
     * to uploadMedia item i.
     */
    private List<String> uploadPaths = new ArrayList<>();
    private List<String> tempPaths = new ArrayList<>();
    private List<LocalMedia> uploadMedia = new ArrayList<>();
    /**
     * Filled asynchronously by compressVideoCover and read by fillMediaSize. If the cover is not
     * ready yet, sizing falls back to probing the video file.
     */
    private Map<LocalMedia, String> coverPaths = new HashMap<>();
    private PermissionItem cameraPermission = new PermissionItem(1, "android.permission.CAMERA", "相机说明", "使用此权限只用来录制视频或拍照");

    /**
     * Sizes the media before building the item so the item sees the width and height. itemWidth
     * must already be set by initMediaGrid.
     */
    private MediaItem createMediaItem(LocalMedia media) {
        fillMediaSize(media);
        return new PublishMediaItem(media, itemWidth, this);
    }

    /**
     * The picker opens only from onGranted, after both the camera permission and the helper's
     * permission item are granted.
     */
    private void openPictureSelector() {
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(cameraPermission);
        permissionItems.add(PermissionHelper.FOURTH_ONE_KEY_PERMISSION);
        PermissionHelper.requestPermissions(this, permissionItems, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // The current selection is passed in so the picker starts preselected. The request
                // code must match the check in onActivityResult.
                PictureSelector.create(PublishMomentsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .enableCrop(false)
                        .maxSelectNum(MAX_PIC_COUNT)
                        .maxVideoSelectNum(MAX_VIDEO_COUNT)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .rotateEnabled(false)
                        .compress(true)
                        .selectionMedia(selectedMedia)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    /**
     * Whitespace-only text counts as empty. For example, "   " with no media returns false, which
     * keeps publish disabled and lets back close the screen with no dialog.
     */
    private boolean hasContent() {
        if (binding.etContent.getText() != null && !TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
            return true;
        }
        return selectedMedia != null && selectedMedia.size() > 0;
    }

    private void initExpressionPanel() {
        binding.keyBoard.setAdapter(EmoticonHelper.createAdapter(this, expressionSelectListener));
        binding.keyBoard.setOnFuncListener(this);
        binding.keyBoard.getIvSelecteAlbum().setOnClickListener(this);
        binding.keyBoard.getIvPublishExpression().setOnClickListener(this);
    }

    private void initMediaGrid() {
        binding.rvMedia.setLayoutManager(new GridLayoutManager(this, GRID_SPAN_COUNT - 2));
        RecyclerUtils.configure(binding.rvMedia);
        mediaAdapter = new MediaAdapter(null);
        binding.rvMedia.setAdapter(mediaAdapter);
        ItemSpacing decoration = new ItemSpacing(this);
        binding.rvMedia.addItemDecoration(decoration);
        LinearLayout.LayoutParams gridParams = (LinearLayout.LayoutParams) binding.rvMedia.getLayoutParams();
        // Worked example: a 1080-pixel screen with 15 + 15 margins and 10 spacing gives (1080 - 30
        // - 20) / 3 = 343 per cell.
        itemWidth = (DensityUtil.getScreenWidth() - gridParams.leftMargin - gridParams.rightMargin
                - decoration.getSpacing() * 2) / (GRID_SPAN_COUNT - 2);
        mediaAdapter.setOnRemoveListener(new MediaAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int position) {
                // Removes from the list and the adapter at the same position so they stay aligned.
                // The range change then rebinds the items after it, whose positions shifted. For
                // example, removing index 1 of 5 leaves 4, and items 1 through 3 are rebound.
                selectedMedia.remove(position);
                mediaAdapter.removeItem(position);
                mediaAdapter.notifyItemRemoved(position);
                mediaAdapter.notifyItemRangeChanged(position, selectedMedia.size() - position);
                refreshAddButtons();
                updatePublishButton();
            }
        });
    }

    private void initTitleBar() {
        binding.titleBar.setTitleText("许愿");
        binding.titleBar.setRightFunctionText(getResources().getString(R.string.text_publish));
        publishButton = binding.titleBar.findViewById(R.id.tv_right);
        ((ImageView) binding.titleBar.findViewById(com.sydatra.ssclub.R.id.iv_back)).setImageResource(R.mipmap.icon_close_publish_warm_talk);
        // Starts disabled and is turned on only through updatePublishButton once hasContent is
        // true.
        publishButton.setEnabled(false);
        // Per-state text color: enabled = pink, disabled = gray
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        int[] colors = new int[]{getResources().getColor(R.color.color_FE3F99), getResources().getColor(R.color.color_9B9B9B)};
        publishButton.setTextColor(new ColorStateList(states, colors));
        binding.titleBar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        binding.titleBar.setOnRightFunctionClickListener(new TitleBar.OnRightFunctionClickListener() {
            @Override
            public void onRightFunctionClick(View v) {
                // Drops rapid repeat taps, so a double tap does not start two uploads or
                // publishes.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                submitMoment();
            }
        });
    }

    private void observeViewModels() {
        publishViewModel = ViewModelProviders.of(this).get(PublishViewModel.class);
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel.class);
        publishViewModel.publishResult.observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                // The loader shown for a text-only publish closes on any answer. Only a successful
                // response changes the flag, shows the message and closes the screen. On failure
                // the screen stays open with its input.
                LoadingDialog.dismiss();
                // ResponseChecker decides success. If user info is missing, the flags are skipped,
                // but the toast and the finish still happen. A sex value of "1" sets the
                // man-specific flag and any other value sets the general one.
                if (ResponseChecker.check(context, response)) {
                    PrivacyPolicy provider = ServiceLocator.get(PrivacyPolicy.class);
                    AbsUserInfo absUserInfo = provider.getUserInfo();
                    if (absUserInfo != null) {
                        if ("1".equals(absUserInfo.getSex())) {
                            provider.setIsManNeedPublishEnvelopeDialog();
                        } else {
                            provider.setIsNeedPublishEnvelopeDialog();
                        }
                    }
                    ToastUtil.show(context, response.getMessage() + "");
                    finish();
                }
            }
        });
        uploadViewModel.uploadResult.observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> urls) {
                // Closes the loader that submitMoment showed for the upload path. A null or empty
                // URL list shows an error, publishes nothing and keeps the screen open.
                LoadingDialog.dismiss();
                if (urls != null && urls.size() > 0) {
                    // The text is read again when the upload finishes, so it reflects the editor's
                    // contents at that moment.
                    String content = StringUtils.formatContent(binding.etContent.getText().toString());
                    ArrayList<UploadPicInfo> picInfos = new ArrayList<>();
                    // URLs pair with the uploaded media by index. URLs beyond their count are
                    // dropped.
                    for (int i = 0; i < urls.size(); i++) {
                        if (i < uploadMedia.size()) {
                            UploadPicInfo picInfo = new UploadPicInfo();
                            // The sizes come from fillMediaSize and are sent as strings. They may
                            // be 0 or negative if no probe succeeded.
                            picInfo.setWidth(uploadMedia.get(i).getWidth() + "");
                            picInfo.setHeight(uploadMedia.get(i).getHeight() + "");
                            picInfo.setImg(urls.get(i));
                            picInfos.add(picInfo);
                        }
                    }
                    publishViewModel.publish(content, picInfos);
                } else {
                    ToastUtil.show(context, R.string.str_upload_pic_error);
                }
            }
        });
    }

    private boolean isSizeUnknown(LocalMedia media) {
        // width or height is non-positive means the size data is missing / unknown
        return media.getWidth() <= 0 || media.getHeight() <= 0;
    }

    /**
     * The view argument is ignored, which only lets the lambda in showExitDialog match the click
     * listener shape.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        initTitleBar();
        observeViewModels();
        initMediaGrid();
        // Sets the starting label to the full limit before any text-change callback fires.
        binding.tvRemainingWords.setText("剩余"
                + MAX_CONTENT_LENGTH + "字");
        binding.etContent.setMaxLength(MAX_CONTENT_LENGTH);
        binding.etContent.setAfterTextChangedListener(new PublishWarmContentEditText.AfterTextChangedListener() {
            @Override
            public void onTextChanged(Editable editable) {
                // A negative remainder is shown as "0" rather than a minus value.
                int remaining = MAX_CONTENT_LENGTH - editable.length();
                binding.tvRemainingWords.setText(WORD_LIMIT_HINT_FORMAT
                        .replace("$", remaining <= 0 ? "0" : remaining + ""));
                updatePublishButton();
            }
        });
        // Returning false lets the editor still handle the touch itself, such as cursor placement.
        // The first touch while unfocused also closes the emoticon panel.
        binding.etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!binding.etContent.isFocused()) {
                    binding.etContent.setFocusable(true);
                    binding.etContent.setFocusableInTouchMode(true);
                    binding.keyBoard.hideFuncLayout();
                }
                return false;
            }
        });
        initExpressionPanel();
        // Deferred with post until the editor is attached, so the screen opens with the text field
        // focused and the emoticon panel hidden.
        binding.etContent.post(new Runnable() {
            @Override
            public void run() {
                binding.etContent.setFocusableInTouchMode(true);
                binding.etContent.setFocusable(true);
                binding.etContent.requestFocus();
                binding.keyBoard.hideFuncLayout();
                binding.etContent.performClick();
            }
        });
    }

    private void exitActivity(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Text alone, media alone or both are accepted. Empty formatted text is rejected only when
     * nothing is selected.
     */
    private void submitMoment() {
        String content = StringUtils.formatContent(binding.etContent.getText().toString());
        if (TextUtils.isEmpty(content)) {
            if (selectedMedia == null || selectedMedia.size() == 0) {
                ToastUtil.show(context, "请输入内容");
                return;
            }
        }

        // Media whose path is empty is skipped in both lists at once, keeping the URL-to-media
        // index pairing. If every path is empty, the post goes out as text only.
        uploadPaths.clear();
        tempPaths.clear();
        uploadMedia.clear();
        if (selectedMedia != null && selectedMedia.size() > 0) {
            for (LocalMedia media : selectedMedia) {
                String path = StringUtils.getMediaPath(media);
                if (!TextUtils.isEmpty(path)) {
                    uploadPaths.add(path);
                    uploadMedia.add(media);
                }
            }
        }
        // One loader covers both branches and is closed by whichever observer answers.
        LoadingDialog.show(this);
        if (uploadPaths.size() > 0) {
            uploadViewModel.uploadImages(uploadPaths, true);
        } else {
            publishViewModel.publish(content, null);
        }
    }

    private void toggleExpression() {
        // FUNC_KEYBOARD is the key under which the emoticon panel is registered.
        binding.keyBoard.attachEditText(PublishWarmTalkKeyBoard.FUNC_KEYBOARD, binding.etContent);
    }

    private void onAlbumClicked() {
        openPictureSelector();
    }

    /**
     * Grabs the frame at time 0, compresses it into a cache folder under a timestamp file name,
     * and records the result only on success. A failure leaves no cover, so sizing falls back to
     * the video itself.
     */
    private void compressVideoCover(LocalMedia media) {
        if (media != null) {
            String cacheDir = StorageDirUtils.getCacheDir(context)
                    + "/luban_disk_cache";
            String fileName = System.currentTimeMillis() + ".jpg";
            String sourcePath = StringUtils.getMediaPath(media);
            StorageDirUtils.compressToFile(this,
                    MediaUtils.getVideoFrame(sourcePath, 0), cacheDir, fileName, new CompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            LogUtil.e("compressFile = " + file.getAbsolutePath());
                            coverPaths.put(media, file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }


    /**
     * Only the second and fourth flags are applied by the keyboard. With media selected, the album
     * icon stays enabled below nine items, so nine selected turns it off. The emoticon icon is
     * always enabled.
     */
    private void refreshAddButtons() {
        if (selectedMedia != null && selectedMedia.size() > 0) {
            boolean moreRoom = selectedMedia.size() < MAX_PIC_COUNT;
            binding.keyBoard.setPublishButtonsEnabled(false, moreRoom, moreRoom, true);
        } else {
            binding.keyBoard.setPublishButtonsEnabled(true, true, true, true);
        }
    }

    /**
     * First probes an image (the cover for videos, the file for images). If the size is still
     * unknown for a video, it probes the video file itself.
     */
    private void fillMediaSize(LocalMedia media) {
        if (media == null) {
            return;
        }
        if (isSizeUnknown(media)) {
            String probePath = null;
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                probePath = coverPaths.get(media);
            } else if (PictureMimeType.isHasImage(media.getMimeType())) {
                probePath = StringUtils.getMediaPath(media);
            }
            if (!TextUtils.isEmpty(probePath)) {
                int[] dimen = MediaUtils.getImageSize(probePath);
                // Requires exactly width then height. Any other result leaves the size unknown for
                // the next step.
                if (dimen != null && dimen.length == 2) {
                    media.setWidth(dimen[0]);
                    media.setHeight(dimen[1]);
                }
            }
        }
        if (isSizeUnknown(media) && PictureMimeType.isHasVideo(media.getMimeType())) {
            // The fallback reads the video at getPath, not at the path used for images.
            int[] dimen = MediaUtils.getVideoSize(media.getPath());
            if (dimen != null && dimen.length == 2) {
                media.setWidth(dimen[0]);
                media.setHeight(dimen[1]);
            }
        }
    }

    /**
     * Asks for confirmation only when there is unsent input. Cancel just closes the dialog, and OK
     * closes it and finishes.
     */
    private void showExitDialog() {
        if (hasContent()) {
            View dialogView = View.inflate(this, R.layout.dialog_custom, null);
            TextView cancelButton = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
            TextView okButton = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_ok);
            TextView messageText = dialogView.findViewById(R.id.tv_info);
            messageText.setText("确定要离开当前页面吗？\n数据将不会被保存");
            Dialog dialog = AlertDialogUtil.createAndShowDialog(dialogView, true);
            cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
            okButton.setOnClickListener(v -> exitActivity(dialog, v));
        } else {
            finish();
        }
    }

    private void updatePublishButton() {
        publishButton.setEnabled(hasContent());
    }

    /**
     * Returns the live list, so callers see and affect the same selection the screen uses.
     */
    public List<LocalMedia> getMedia() {
        return selectedMedia;
    }


    /**
     * A delete key removes through EmoticonHelper. Otherwise the text of an emoji or emoticon
     * entity is inserted at the cursor. Other data types and empty text are ignored.
     */
    public final EmoticonClickListener expressionSelectListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object data, int position, boolean isDelete) {
            if (isDelete) {
                EmoticonHelper.deleteEmoticon(binding.etContent);
            } else if (data != null) {
                String inserted = null;
                if (data instanceof EmojiEntity) {
                    inserted = ((EmojiEntity) data).content;
                } else if (data instanceof EmoticonEntity) {
                    inserted = ((EmoticonEntity) data).getContent();
                }
                if (TextUtils.isEmpty(inserted)) {
                    return;
                }
                int insertAt = binding.etContent.getSelectionStart();
                Editable input = binding.etContent.getText();
                input.insert(insertAt, inserted);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code used when opening the picker.
        if (resultCode == RESULT_OK && data != null && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Replaces the list with the picker's result. Because the old selection was passed in
            // as preselection, kept items come back as part of it.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null && selectedMedia.size() > 0) {
                mediaAdapter.clear();
                // Walks backward so removing index i does not shift the items still to be checked.
                for (int i = selectedMedia.size() - 1; i >= 0; i--) {
                    LocalMedia media = selectedMedia.get(i);
                    if (PictureMimeType.isHasAudio(media.getMimeType())) {
                        selectedMedia.remove(i);
                    }
                }
                for (LocalMedia media : selectedMedia) {
                    LogUtil.d(tag, media.toString());
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        compressVideoCover(media);
                    }
                    mediaAdapter.addItem(createMediaItem(media));
                }
                mediaAdapter.notifyDataSetChanged();
            }
        }
        // Besides the picker, a result with code 99 carries a photo path under "take_photo", and
        // one with code 88 carries a video path under "take_video".
        if (data != null) {
            if (resultCode == 99) {
                String photoPath = data.getStringExtra("take_photo");
                LocalMedia media = new LocalMedia();
                media.setPath(photoPath);
                media.setMimeType(PictureMimeType.ofJPEG());
                selectedMedia.add(media);
                mediaAdapter.addItem(createMediaItem(media));
            } else if (resultCode == 88) {
                // only one video allowed
                for (LocalMedia existing : selectedMedia) {
                    if (PictureMimeType.isHasVideo(existing.getMimeType())) {
                        ToastUtil.show(this, getResources().getString(R.string.picture_message_max_video_num, MAX_VIDEO_COUNT));
                        return;
                    }
                }
                String videoPath = data.getStringExtra("take_video");
                LocalMedia media = new LocalMedia();
                media.setPath(videoPath);
                media.setMimeType(PictureMimeType.ofMP4());
                // Only the duration is taken from the picture library's media helper. Width and
                // height come later from fillMediaSize.
                media.setDuration(com.luck.picture.lib.tools.MediaUtils.getVideoSize(this, videoPath).getDuration());
                compressVideoCover(media);
                selectedMedia.add(media);
                mediaAdapter.addItem(createMediaItem(media));
            }
        }
        // Runs for every result, including cancelled ones, so the icons and the publish button
        // match selectedMedia.
        refreshAddButtons();
        updatePublishButton();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_publish_expression) {
            toggleExpression();
        } else if (id == R.id.iv_selecte_album) {
            onAlbumClicked();
        }
    }

    @Override
    public void onFuncClose() {

    }


    /*FuncLayout触发监听*/
    @Override
    public void onFuncPop(int keyboradHeight) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it.
        setTheme(R.style.AppTheme);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_warm_talk);
        context = this;
        //设置窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImmersionBar.with(this).titleBar(binding.titleBar).statusBarDarkFont(true, 0.2f).init();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the exit animation used as the screen closes.
        overridePendingTransition(0, R.anim.anim_out_show_publish_talk_secret);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}

/*
 * Shows a user's profile card at the top of a chat screen and slides it in and out vertically.
 * show stores the user, fills in avatar, age, distance, city, name and labels, then moves the
 * inner container's translationY from minus its measured height up to 0. hide runs the reverse and
 * then sets the view GONE. While either animation runs, the callback's onSlide gets how many
 * pixels of the card are showing, and onShown or onHidden reports the finish. setPhotoData fills a
 * four-column photo grid whose taps open a VIP prompt or the photo viewer, and tapping the card
 * opens the user's detail route.
 */
package com.sydatra.ssclubm.nim.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sydatra.mz.ApiResponse;
import androidx.databinding.DataBindingUtil;
import com.sydatra.mz.ClickGuard;
import com.sydatra.mz.DensityUtil;
import com.sydatra.mz.ItemSpacing;
import com.sydatra.mz.LabelUtil;
import com.sydatra.mz.PhotoItem;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.RouterRequest;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.ViewChatUserInfoCardBinding;
import com.sydatra.mz.UserPhotoList;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;
import com.sydatra.ssclubm.ui.login.bean.UserInfo;
import com.sydatra.ssclubm.utils.AlertDialogUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * 会话页面 顶部用户信息卡片
 */
public class UserChatCardView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private ViewChatUserInfoCardBinding binding;
    /**
     * True while a show or hide animation runs. Both methods return early while it is set, and
     * their end and cancel listeners clear it, so only one slide runs at a time.
     */
    private boolean animating = false;
    /**
     * The last user passed to show, read by bindData, the card click and the photo click; it stays
     * null until show is called, and those paths then do nothing.
     */
    private UserInfo userInfo;
    private OnUserCardViewCallback callback;

    public UserChatCardView(Context context) {
        this(context, null);
    }

    public UserChatCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserChatCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot true, so the layout becomes this FrameLayout's child; only
        // clUserCardContainer is translated, never this view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_chat_user_info_card, this, true);
        binding.clUserCardContainer.setOnClickListener(this);
        // The view starts GONE. measure(0, 0) is an unspecified measure, so getMeasuredHeight
        // reports the content height even before any layout pass.
        this.setVisibility(View.GONE);
        this.measure(0, 0);
    }

    private void bindData() {
        // With no user set, the views keep whatever they showed before.
        if (userInfo == null) {
            return;
        }
        Glide.with(binding.ivAvatar).load(userInfo.getHeadImg())
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.mipmap.icon_default_avatar))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(binding.ivAvatar);
        // The age is followed by a fixed suffix, so 25 shows as "25岁".
        binding.tvAge.setText(userInfo.getAge() + "岁");
        // Distance and city are written only when isLocation() returns "0", else cleared. For
        // example, len 3.5 shows "·距离3.5km".
        if ("0".equals(userInfo.isLocation())) {
            binding.tvDistance.setText("·距离" + userInfo.getLen() + "km");
            binding.tvCity.setText(userInfo.getLocatedCity());
        } else {
            binding.tvDistance.setText("");
            binding.tvCity.setText("");
        }
        binding.tvName.setText(userInfo.getName());
        LabelUtil.showLabels(userInfo.getLabels(), binding.labelContainer, 4);
    }

    /**
     * 隐藏用户信息面板
     */
    public void hide() {
        // Does nothing unless the card is visible and not already sliding, so repeated calls
        // cannot stack animations.
        if (getVisibility() != View.VISIBLE) return;
        if (animating) return;
        animating = true;
        measure(0, 0);
        // The end value uses the laid-out height, while onSlide below uses the measured height.
        // For a 300 px card, translationY runs from 0 to -300 and onSlide reports 300 down to 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, -getHeight());
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                binding.clUserCardContainer.setTranslationY(value);
                if (callback != null) callback.onSlide(getMeasuredHeight() + value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animating = false;
                resetHidden();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // Only a finished hide makes the view GONE and then tells the callback.
                setVisibility(View.GONE);
                if (callback != null) {
                    callback.onHidden();
                }
            }
        });
        animator.start();
    }

    /**
     * Leaves the view INVISIBLE, so it keeps its layout space, with the container moved up by its
     * full height so that nothing of it is on screen.
     */
    public void resetHidden() {
        setVisibility(View.INVISIBLE);
        binding.clUserCardContainer.setTranslationY(-getHeight());
    }

    /**
     * 展开用户信息面板
     */
    public void show(UserInfo userInfo) {
        // The user and the views are updated even while a slide is running, and the re-measure
        // picks up the new content's height.
        this.userInfo = userInfo;
        bindData();
        measure(0, 0);
        // If a hide is still running, the new data is bound but the card is not shown again; show
        // must be called once more after it ends.
        if (animating) return;
        animating = true;
        // The view must be VISIBLE before the slide starts, otherwise the animated container would
        // not be drawn.
        setVisibility(View.VISIBLE);
        // For a measured height of 280 px, translationY goes from -280 to 0, and onSlide reports 0
        // up to 280.
        ValueAnimator animator = ValueAnimator.ofInt(-getMeasuredHeight(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                binding.clUserCardContainer.setTranslationY(value);
                if (callback != null) callback.onSlide(getMeasuredHeight() + value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show only clears the flag; onShown is not called, and the card stays
                // wherever it stopped.
                super.onAnimationCancel(animation);
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                if (callback != null) callback.onShown();
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // Returns early whenever ClickGuard.isFastClick() is true.
        if (ClickGuard.isFastClick()) return;
        if (v.getId() == R.id.cl_user_card_container) {
            if (userInfo != null) {
                // Opens the detail route with the current user's id; before show has set a user, a
                // tap does nothing.
                RouterManager.navigate(new RouterRequest(context, "tzxs:///user_detail").putExtra("user_id", userInfo.getId()));
            }
        }
    }

    public void setOnUserCardViewCallback(OnUserCardViewCallback callback) {
        this.callback = callback;
    }

    public void setPhotoData(ApiResponse<UserPhotoList> response) {
        // A null response, null data, or a null or empty list hides both the photo title and the
        // grid.
        if (response == null || response.getData() == null
                || response.getData().getList() == null || response.getData().getList().size() <= 0) {
            binding.photoTitle.setVisibility(View.GONE);
            binding.rvPhotos.setVisibility(View.GONE);
        } else {
            binding.photoTitle.setVisibility(View.VISIBLE);
            binding.rvPhotos.setVisibility(View.VISIBLE);
            // At most the first four photos are shown.
            int photoCount = Math.min(4, response.getData().getList().size());
            FlexibleAdapter adapter = new FlexibleAdapter(null);
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            manager.setSpanCount(4);
            ConstraintLayout.LayoutParams params0 = (ConstraintLayout.LayoutParams) binding.rvPhotos.getLayoutParams();
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) binding.clUserCardContainer.getLayoutParams();
            ItemSpacing decoration = new ItemSpacing(context);
            // Computes the side length of each cell: screen width minus the grid's and card
            // container's horizontal margins and three gaps, over four columns. With 1080 px,
            // margins 16+16 and 24+24 and a 10 px gap, (1080-32-48-30)/4 = 242 px. The casts
            // require the grid to sit in a ConstraintLayout and the container in a FrameLayout.
            int space = (DensityUtil.getScreenWidth() - params0.leftMargin - params0.rightMargin - params1.leftMargin - params1.rightMargin - decoration.getSpacing() * 3) / 4;
            for (int index = 0; index < photoCount; index++) {
                adapter.addItem(new PhotoItem(response.getData().getList().get(index), space));
            }
            binding.rvPhotos.setLayoutManager(manager);
            binding.rvPhotos.setAdapter(adapter);
            adapter.addListener(new FlexibleAdapter.OnItemClickListener() {
                @Override
                public boolean onItemClick(View view, int position) {
                    // The current account comes from the PrivacyPolicy service; if it is null, a
                    // tap on a photo does nothing at all.
                    AbsUserInfo absUserInfo = ServiceLocator.get(PrivacyPolicy.class).getUserInfo();
                    // position indexes the full response list; because only the first four entries
                    // are added, it matches them one to one.
                    UserPhotoList.Photo item = response.getData().getList().get(position);
                    if (absUserInfo != null) {
                        // A photo marked VIP ("1"), viewed by an account with levelid "0", opens
                        // the upgrade dialog instead of the viewer.
                        boolean needOpen = "1".equals(item.isVip()) && "0".equals(absUserInfo.getLevelid());
                        if (needOpen) {
                            AlertDialogUtil.showOpenVipPrivilegeDialog(context, getContext().getString(R.string.text_see_secret_photo_video));
                        } else {
                            if (userInfo != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                                // The viewer gets the whole photo list, not only the four shown,
                                // and starts at the tapped position.
                                RouterManager.navigate(new RouterRequest(context, "tzxs:///user_video_photo_activity")
                                        .putExtra("user_info", userInfo)
                                        .putExtra("current_page", 1)
                                        .putExtra("current_position", position)
                                        .putExtra("list_data", response.getData().getList())
                                        .putExtra("is_user_photo", true));
                            }
                        }
                    }
                    return false;
                }
            });
        }
        // Re-measures so that the next show or hide uses the card height with or without the photo
        // grid.
        measure(0, 0);
    }

    public interface OnUserCardViewCallback {
        void onShown();

        void onHidden();

        /**
         * top is the measured card height plus the container's current translation, that is, how
         * many pixels of the card are on screen.
         */
        void onSlide(int top);
    }
}

/*
 * A RelativeLayout row that shows one gift (sender nickname, gift name and count, gift image and
 * avatar), slides it in from the left, holds it, then hides it and notifies a listener. playGift
 * fills the views through showGift, sets the busy flag, and starts a 500 ms translationX animator.
 * When the slide ends, the animator posts a 1300 ms delayed task on the view's Handler; that task
 * clears the flag, sets the layout GONE and calls the listener. Callers check isAnimating before
 * calling playGift, and clearAnimation cancels the animator and drops any pending hide.
 */
package com.sydatra.ssclubm.nim.gift.giftboard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sydatra.mz.GiftBoardMessage;
import com.sydatra.mz.ViewGiftBoardItemBinding;
import com.sydatra.ssclubm.R;
import com.sydatra.mz.DensityUtil;

public class GiftBoardItemView extends RelativeLayout {

    public interface AnimationCompleteListener {
        void onAnimationComplete();
    }

    /**
     * Kept only so initBinding can get a LayoutInflater for this view's context.
     */
    private Context context;

    private AnimationCompleteListener listener;

    /**
     * Stays true from playGift until the delayed hide runs or clearAnimation: a 500 ms slide plus a
     * 1300 ms hold, so about 1800 ms per gift.
     */
    private boolean animating = false;

    /**
     * Created with no Looper argument, so it uses the Looper of the thread that built the view,
     * and the delayed hides run on that thread.
     */
    private Handler handler = new Handler();

    private ViewGiftBoardItemBinding binding;

    /**
     * Holds the animator from the latest playGift, so clearAnimation can cancel only that one.
     */
    private ObjectAnimator animator;

    public GiftBoardItemView(Context context) {
        this(context, null);
    }

    public GiftBoardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftBoardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBinding();
    }

    private void initBinding() {
        // attachToRoot is true, so the inflated layout's views become children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_gift_board_item, this, true);
    }

    private void showGift(GiftBoardMessage gift) {
        // A null gift skips every update, so the views keep whatever the previous gift set, yet
        // playGift still runs the slide.
        if (gift != null) {
            Glide.with(this)
                    .load(gift.url)
                    .into(binding.giftImage);
            binding.nicknameText.setText(gift.nickName);
            binding.giftText.setText("赠送了一个" + gift.name);
            binding.countText.setText("x" + gift.count);
            // The avatar is circle-cropped, shows the default avatar while it loads, and fades in.
            Glide.with(this)
                    .load(gift.avatar)
                    .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.mipmap.icon_default_avatar))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(binding.avatarImage);
        }
    }

    @Override
    public void clearAnimation() {
        // A cancel still runs onAnimationEnd, which posts a hide; pending hides are dropped after
        // it, so none can fire after clearing, and the slot is free for the next gift.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void playGift(GiftBoardMessage gift) {
        showGift(gift);
        animating = true;
        // Both offsets are converted from dp to pixels, so at -260 dp the box starts off to the
        // left and travels 280 dp to rest 20 dp from its origin.
        int start = DensityUtil.dpToPx(-260.0f);
        int end = DensityUtil.dpToPx(20.0f);
        int duration = 500;
        // 礼物盒子
        binding.giftLayout.setVisibility(View.VISIBLE);
        animator = ObjectAnimator.ofFloat(binding.giftLayout, "translationX", start, end);
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
        animator.setDuration(duration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is cleared before the listener runs, so a listener that checks
                // isAnimating on this item, as GiftBoardView does, sees the slot as free and can
                // start the next gift at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animating = false;
                        binding.giftLayout.setVisibility(GONE);
                        if (listener != null) {
                            listener.onAnimationComplete();
                        }
                    }
                }, 1300);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnAnimationCompleteListener(AnimationCompleteListener listener) {
        this.listener = listener;
    }
}

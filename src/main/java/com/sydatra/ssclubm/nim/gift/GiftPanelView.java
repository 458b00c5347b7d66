/*
 * Bottom gift panel that slides up, lets the user pick a gift from a pager and a quantity, and
 * passes the choice to a send callback. show resets the quantity to 1, calls onOpening, makes the
 * view visible and slides the container from screen height to 0; becoming visible also syncs and
 * shows the diamond balance. hide slides the container below the screen, then sets it GONE and
 * calls onClosed. The static isWantGift flag switches between sending and requesting a gift: it
 * sets the button label and the gift's isGift marker, and every instance shares it. The quantity
 * comes from a lazily built popup of preset counts or from a free-entry dialog.
 */
package com.sydatra.ssclubm.nim.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import androidx.databinding.DataBindingUtil;
import com.sydatra.mz.ClickGuard;
import com.sydatra.mz.DensityUtil;
import com.sydatra.mz.DiamondManager;
import com.sydatra.mz.GiftBean;
import com.sydatra.mz.ViewGiftPanelBinding;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.gift.adapter.GiftPageAdapter;
import com.sydatra.ssclubm.nim.gift.viewmodel.GiftViewModel;
import com.sydatra.ssclubm.utils.AlertDialogUtil;

import java.util.List;

public class GiftPanelView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private ViewGiftPanelBinding binding;
    // 是否正在滑动动画中
    private boolean animating = false;
    private OnSendGiftCallback sendGiftCallback;
    private GiftViewModel viewModel;
    private List<GiftBean> giftList;
    /**
     * Set by the pager's selection callback. It stays null until a gift is picked, and sendGift
     * does nothing while it is null.
     */
    private GiftBean selectedGift;
    private GiftPageAdapter giftPageAdapter;
    // 礼物描述
    private SparseArray<String> giftDescriptions = new SparseArray<>();
    /**
     * Built on the first tap of the quantity button and reused after that.
     */
    private PopupWindow numberPopup;
    private OnGiftPanelStateListener panelClickListener;
    /**
     * Quantity for the next send. show resets it to 1, and the popup or the dialog replaces it.
     */
    private int giftCount = 1;
    private DiamondManager walletService;
    /**
     * Static, so the mode set on one panel applies to every panel and to every later sendGift
     * call.
     */
    public static boolean isWantGift;

    public GiftPanelView(Context context) {
        this(context, null);
    }

    public GiftPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.walletService = (DiamondManager) ServiceLocator.get(DiamondManager.class);
        initView();
    }

    private void initView() {
        // The cast requires the context to be a FragmentActivity, and the ViewModel is scoped to
        // that activity.
        viewModel = ViewModelProviders.of((FragmentActivity) context).get(GiftViewModel.class);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_gift_panel, this, true);
        giftPageAdapter = new GiftPageAdapter(context, binding.giftIndicator, binding.giftViewPager, true);
        binding.giftViewPager.setAdapter(giftPageAdapter);
        giftPageAdapter.setOnGiftSelectListener(new GiftPageAdapter.OnGiftSelectListener() {
            @Override
            public void onGiftSelected(GiftBean gift) {
                // A null selection is ignored, so the previous gift and the send button's style
                // stay as they were.
                if (gift != null) {
                    binding.tvSendGift.setBackgroundResource(R.drawable.shape_bg_btn_send_gift_selected);
                    binding.tvSendGift.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    selectedGift = gift;
                }
            }
        });

        binding.llDiamondBalance.setOnClickListener(this);
        binding.viewCover.setOnClickListener(this);
        binding.tvSendGift.setOnClickListener(this);
        binding.giftNumButton.setOnClickListener(this);

        initGiftDescriptions();
    }

    /**
     * SparseArray keeps its keys in ascending order whatever the put order, so keyAt(0) is 11 and
     * the last key is 1314.
     */
    private void initGiftDescriptions() {
        giftDescriptions.put(1314, "一生一世");
        giftDescriptions.put(999, "天长地久");
        giftDescriptions.put(520, "我爱你");
        giftDescriptions.put(230, "爱上你");
        giftDescriptions.put(188, "要抱抱");
        giftDescriptions.put(99, "爱你久久");
        giftDescriptions.put(66, "顺顺利利");
        giftDescriptions.put(22, "双宿双飞");
        giftDescriptions.put(11, "一心一意");
    }

    private void showNumberPopup() {
        // The popup and its rows are built only once; later calls only toggle it.
        if (numberPopup == null) {
            ViewGroup popupView = (ViewGroup) View.inflate(context, R.layout.popup_gift_num, null);
            int width = DensityUtil.dpToPx(120.0F);
            int height = DensityUtil.dpToPx(350.0F);
            numberPopup = new PopupWindow(popupView, width, height);
            numberPopup.setOutsideTouchable(true);
            numberPopup.setBackgroundDrawable(new ColorDrawable());
            numberPopup.setFocusable(true);
            LinearLayout container = popupView.findViewById(R.id.ll_gift_num);
            // Walks the keys from the highest down, so the rows run from 1314 at the top to 11 at
            // the bottom.
            for (int i = giftDescriptions.size() - 1; i >= 0; i--) {
                View child = View.inflate(context, R.layout.item_gift_num, null);
                TextView tvGiftCount = child.findViewById(R.id.tv_gift_num);
                TextView tvGiftDesc = child.findViewById(R.id.tv_gift_num_desc);
                final int giftNum = giftDescriptions.keyAt(i);
                tvGiftCount.setText(giftNum + "");
                tvGiftDesc.setText(giftDescriptions.get(giftNum));
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A preset row stores its count and shows it on the quantity button before
                        // closing the popup.
                        giftCount = giftNum;
                        binding.giftNumText.setText(giftNum + "");
                        numberPopup.dismiss();
                    }
                });
                container.addView(child);
            }
            // A final row hides the number and the description and shows a separate label; tapping
            // it opens a dialog for any count.
            View child = View.inflate(context, R.layout.item_gift_num, null);
            TextView tvGiftCount = child.findViewById(R.id.tv_gift_num);
            TextView tvGiftDesc = child.findViewById(R.id.tv_gift_num_desc);
            final TextView tvOtherGiftCount = child.findViewById(R.id.other_gift_num);
            tvGiftCount.setVisibility(View.GONE);
            tvGiftDesc.setVisibility(View.GONE);
            tvOtherGiftCount.setVisibility(View.VISIBLE);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogUtil.showInputGiftNumDialog(context, new AlertDialogUtil.GiftNumListener() {
                        @Override
                        public void onGiftNumConfirmed(int giftNum) {
                            // This runs when the dialog is confirmed, after the popup has already
                            // closed.
                            giftCount = giftNum;
                            binding.giftNumText.setText(giftNum + "");
                        }
                    });
                    numberPopup.dismiss();
                }
            });
            container.addView(child);
        }
        // A second tap on the quantity button closes an open popup instead of showing it again.
        if (numberPopup.isShowing()) {
            numberPopup.dismiss();
        } else {
            // Anchored below the quantity button, shifted 30 dp left, with a vertical offset equal
            // to the button's Y minus 15 dp.
            numberPopup.showAsDropDown(binding.giftNumButton,
                    -DensityUtil.dpToPx(30.0F),
                    (int) (binding.giftNumButton.getY() - DensityUtil.dpToPx(15.0F)));
        }
    }

    /**
     * Writes the count and the mode into the selected GiftBean itself before handing it on, so the
     * callback receives that same object. A quantity of 520 in request mode gives count "520" and
     * isGift "1".
     */
    private void sendGift() {
        if (selectedGift != null) {
            selectedGift.count = giftCount + "";
            if (isWantGift) {
                selectedGift.isGift = "1";
            } else {
                selectedGift.isGift = "0";
            }
            if (sendGiftCallback != null) {
                sendGiftCallback.onSendGift(selectedGift, isWantGift);
            }
        }
    }

    public GiftPageAdapter getGiftPageAdapter() {
        return giftPageAdapter;
    }

    /**
     * There is no visibility check, so calling this while the panel is hidden still runs the slide
     * and ends with onClosed.
     */
    public void hide() {
        if (animating) {
            return;
        }
        animating = true;
        // Moves the container by the screen height plus its own height, for example 1920 + 600 =
        // 2520 px, so it ends fully off screen. The cast requires an Activity context.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) (DensityUtil.getScreenHeight((Activity) context) + binding.panelContainer.getHeight()));
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                binding.panelContainer.setTranslationY(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // A cancelled hide still makes the view GONE and calls onClosed, so closing always
            // completes.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animating = false;
                setVisibility(View.GONE);
                if (panelClickListener != null) panelClickListener.onClosed();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                setVisibility(View.GONE);
                if (panelClickListener != null) panelClickListener.onClosed();
            }
        });
        animator.start();
    }

    /**
     * This stays true during a hide slide until the view is set GONE when it ends.
     */
    public boolean isPanelVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (animating) {
            return;
        }
        // Each opening starts from a quantity of 1 and shows it on the quantity button.
        giftCount = 1;
        binding.giftNumText.setText("1");
        binding.giftNumText.clearFocus();
        // onOpening fires before the view turns visible and before the slide starts.
        if (panelClickListener != null) panelClickListener.onOpening();
        animating = true;
        setVisibility(View.VISIBLE);
        // A float animator from the screen height down to 0, which puts the container back in its
        // laid-out place.
        ValueAnimator animator = ValueAnimator.ofFloat(DensityUtil.getScreenHeight((Activity) context), 0.0F);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.panelContainer.setTranslationY(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // A tap on the cover area outside the gift area closes the panel.
            case R.id.view_cover:
                hide();
                break;
            case R.id.ll_diamond_balance:
                // 钻石充值
                RouterManager.openUrl(context, "tzxs:///charge_diamond_activity");
                // The panel closes right after the recharge route is opened.
                hide();
                break;
            case R.id.tv_send_gift:
                // Sending leaves the panel open, so several gifts can be sent in a row.
                sendGift();
                break;
            case R.id.gift_num_button:
                showNumberPopup();
                break;
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            DiamondManager service = (DiamondManager) ServiceLocator.get(DiamondManager.class);
            service.syncDiamondCount();
            setDiamond(service.getDiamondCount());
        }
    }

    public void setDiamond(int diamond) {
        binding.tvDiamond.setText(diamond + "");
    }

    public void setGiftData(List<GiftBean> giftList) {
        this.giftList = giftList;
        // The context must be an Activity, because the adapter receives it cast to one.
        giftPageAdapter.setData(giftList, (Activity) context);
    }

    /**
     * 设置是否是求赏礼物面板
     */
    public void setIsWantGift(boolean isWantGift) {
        // In request mode the button reads "求赏" and the balance and recharge row is hidden; in
        // send mode the button reads "赠送" and the row is shown.
        if (isWantGift) {
            binding.tvSendGift.setText("求赏");
            binding.llDiamondBalance.setVisibility(GONE);
        } else {
            binding.tvSendGift.setText("赠送");
            binding.llDiamondBalance.setVisibility(VISIBLE);
        }
        GiftPanelView.isWantGift = isWantGift;
        // Asks the adapter to refresh its pages after the shared flag has changed.
        if (giftPageAdapter != null) giftPageAdapter.refresh();
    }

    public void setOnGiftPanelClickListener(OnGiftPanelStateListener listener) {
        this.panelClickListener = listener;
    }

    public void setOnSendGiftCallback(OnSendGiftCallback sendGiftCallback) {
        this.sendGiftCallback = sendGiftCallback;
    }

    public interface OnSendGiftCallback {
        /**
         * gift is the selected bean, already carrying the count and isGift values that sendGift
         * wrote into it.
         */
        void onSendGift(GiftBean gift, boolean isWantGift);
    }

    public interface OnGiftPanelStateListener {
        void onOpening();

        /**
         * Called after the panel has been set GONE, whether the hide slide ended or was cancelled.
         */
        void onClosed();
    }
}

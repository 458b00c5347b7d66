/*
 * Two GiftBoardItemView slots, bottom and top, are fed from one first-in first-out queue of gift
 * messages. addGift appends a gift and calls playNext, which offers the head of the queue first to
 * the bottom slot and then to the top slot, each only if that slot is not animating. Both slots
 * report back through onAnimationComplete, which calls playNext again, so the queue drains as
 * slots become free. clearAnimation empties the queue and resets both slots.
 */
package com.sydatra.ssclubm.nim.gift.giftboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import com.sydatra.mz.GiftBoardMessage;
import com.sydatra.mz.ViewGiftBoardBinding;
import com.sydatra.ssclubm.R;

import java.util.ArrayList;
import java.util.List;

public class GiftBoardView extends RelativeLayout implements GiftBoardItemView.AnimationCompleteListener {

    private Context context;

    private ViewGiftBoardBinding binding;

    /**
     * Index 0 is the oldest gift, and each slot takes its gift from there.
     */
    private List<GiftBoardMessage> pendingGifts = new ArrayList<>();

    public GiftBoardView(Context context) {
        this(context, null);
    }

    public GiftBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_gift_board, this, true);
        binding.bottomItemView.setOnAnimationCompleteListener(this);
        binding.topItemView.setOnAnimationCompleteListener(this);
    }

    private void playNextTop() {
        // For example, three quick addGift calls: the first goes to the bottom slot, the second
        // finds the bottom busy and goes to the top, and the third waits until either slot
        // completes.
        if (pendingGifts != null && pendingGifts.size() > 0 && !binding.topItemView.isAnimating()) {
            GiftBoardMessage gift = pendingGifts.remove(0);
            binding.topItemView.playGift(gift);
        }
    }

    private void playNext() {
        playNextBottom();
        playNextTop();
    }

    private void playNextBottom() {
        if (pendingGifts != null && pendingGifts.size() > 0 && !binding.bottomItemView.isAnimating()) {
            GiftBoardMessage gift = pendingGifts.remove(0);
            binding.bottomItemView.playGift(gift);
        }
    }

    /**
     * Either slot may call this. playNext tries both slots, so whichever one has just become free
     * takes the next queued gift.
     */
    @Override
    public void onAnimationComplete() {
        playNext();
    }

    public void addGift(GiftBoardMessage gift) {
        pendingGifts.add(gift);
        playNext();
    }

    @Override
    public void clearAnimation() {
        // Neither slot's clearAnimation calls the listener, so once the queue is empty nothing
        // plays until the next addGift.
        pendingGifts.clear();
        binding.bottomItemView.clearAnimation();
        binding.topItemView.clearAnimation();
    }
}

/*
 * Shows one one-to-one IM conversation. When the view is created it reads the peer account and
 * title from the arguments, loads past messages into a list drawn by an inner adapter, then
 * appends each received message of that session as it arrives. Outgoing messages go from the input
 * bar through a container callback to the SDK's send call. Two chained server requests fill the
 * peer's card, and the gift panel is added to the input bar's panels. The receive observer is
 * registered in onCreateView and removed in onDestroyView, which also releases the recorder and
 * drops the binding.
 */
package com.sydatra.ssclubm.nim.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.sydatra.mz.ApiClient;
import com.sydatra.mz.ApiResponse;
import com.sydatra.mz.DiamondManager;
import com.sydatra.mz.FragmentChatBinding;
import com.sydatra.mz.GiftBoardMessage;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.ResponseChecker;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.UserPhotoList;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.chat.keyboard.ChatKeyBoard;
import com.sydatra.ssclubm.nim.gift.GiftPanelView;
import com.sydatra.ssclubm.nim.gift.viewmodel.GiftViewModel;
import com.sydatra.ssclubm.nim.widget.FuncLayout;
import com.sydatra.ssclubm.nim.widget.audiowidget.audioplay.NormalAudioWidget;
import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;
import com.sydatra.ssclubm.ui.login.bean.UserInfo;
import com.sydatra.ssclubm.utils.AlertDialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;


/**
 * The conversation with one user: its messages (history, then each one sent), the other user's
 * card from the server, and the input bar. Arguments: ChatActivity's extras.
 */
public class ChatFragment extends TFragment {
    /**
     * The only history query asks for at most this many messages.
     */
    private static final int HISTORY_SIZE = 100;
    private FragmentChatBinding binding;
    private String account;
    private UserInfo targetUser;
    /**
     * Backing list of the adapter; history goes in first and live messages after it, so index
     * order is display order.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Receives batches for every session; only messages whose session id equals this chat's
     * account are appended, each inserted and scrolled into view one at a time.
     */
    private final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> received) {
            for (IMMessage message : received) {
                if (account.equals(message.getSessionId())) {
                    messages.add(message);
                    adapter.notifyItemInserted(messages.size() - 1);
                    binding.rvMessages.scrollToPosition(messages.size() - 1);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        Bundle args = getArguments();
        // The peer account drives the send container, the history query, the receive filter, both
        // profile requests and gift purchases, so the arguments must carry it.
        account = args.getString(ChatActivity.targetIdKey);
        binding.titleBar.setTitleText(args.getString(ChatActivity.convTitleKey));
        binding.titleBar.setOnBackClickListener(v -> getActivity().onBackPressed());
        binding.titleBar.setOnNameContainerClickListener(v -> toggleUserCard());
        binding.keyBoard.setIsOnlineServer(args.getBoolean(ChatActivity.onlineServiceKey, false));
        // Returns true as soon as the message is handed to the SDK, without waiting for the send
        // result; this callback does not add the message to the list.
        binding.keyBoard.setContainer(new Container(getActivity(), account, SessionTypeEnum.P2P, message -> {
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            return true;
        }));
        binding.keyBoard.setChatRootView(binding.getRoot());
        binding.rvMessages.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMessages.setAdapter(adapter);
        // Runs synchronously on the main thread while the view is built; the anchor is an empty
        // P2P message for this account at time 0, read toward older messages.
        messages.addAll(NIMClient.getService(MsgService.class).queryMessageListExBlock(
                MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, HISTORY_SIZE, true));
        binding.rvMessages.scrollToPosition(messages.size() - 1);
        // Registered only after the history is in the list, so live messages land after it; the
        // matching false call in onDestroyView removes it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        loadUserCard();
        joinGifts();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        binding.keyBoard.releaseRecorder();
        // Cleared so that late callbacks (see loadUserCard) can tell the view is gone.
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.keyBoard.handleActivityResult(requestCode, resultCode, data);
    }

    /** True when back only closed the emoticon (or other) panel. */
    public boolean onBackPressed() {
        // The true argument is passed straight to the input bar; when this returns false, the
        // caller should carry on with normal back handling.
        return binding.keyBoard.hideFuncAndCheck(true);
    }

    private void toggleUserCard() {
        // The card data is set only after both profile requests in loadUserCard succeed; until
        // then a tap on the title does nothing.
        if (targetUser == null) {
            return;
        }
        // The card's current visibility decides the direction, so taps alternate between show and
        // hide, and the title bar is told the new state either way.
        boolean show = binding.userCardView.getVisibility() != View.VISIBLE;
        if (show) {
            binding.userCardView.show(targetUser);
        } else {
            binding.userCardView.hide();
        }
        binding.titleBar.setCardViewVisibility(show);
    }

    /**
     * The gift panel under the input bar (its gift button opens it) with the server's gifts and the
     * diamond balance; a confirmed gift is bought, then its banner shows, or too few diamonds lead to top-up.
     */
    private void joinGifts() {
        GiftPanelView panel = new GiftPanelView(getActivity());
        binding.keyBoard.addFuncView(ChatKeyBoard.FUNC_KEY_GIFT, panel);
        binding.keyBoard.addFuncListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void onFuncPop(int height) {
                // Any pop of the func area replays show, but only while the gift panel itself
                // reports being open.
                if (panel.isPanelVisible()) {
                    panel.show();
                }
            }

            @Override
            public void onFuncClose() {
            }
        });
        panel.setOnGiftPanelClickListener(new GiftPanelView.OnGiftPanelStateListener() {
            @Override
            public void onOpening() {
            }

            @Override
            public void onClosed() {
                // When the gift panel closes itself, the input bar's panel state is reset to
                // match.
                binding.keyBoard.resetFuncState();
            }
        });
        // Scoped to the activity, so the gift list lives as long as the activity and survives
        // re-creation of this fragment's view.
        GiftViewModel gifts = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
        gifts.gifts.observe(getViewLifecycleOwner(), answer -> {
            // Only a response the checker accepts replaces the panel's gifts.
            if (ResponseChecker.check(getContext(), answer)) {
                panel.setGiftData(Arrays.asList(answer.getData()));
            }
        });
        DiamondManager diamonds = ServiceLocator.get(DiamondManager.class);
        // Each diamond sync result, whatever its content, refreshes the shown balance from the
        // manager's count.
        diamonds.getSyncResult().observe(getViewLifecycleOwner(), answer -> panel.setDiamond(diamonds.getDiamondCount()));
        // Runs once the buy dialog confirms. The banner is built from the gift and the signed-in
        // user before the request, and is shown only on success.
        panel.setOnSendGiftCallback((gift, isWantGift) -> AlertDialogUtil.showBuyGiftDialog(getContext(), gift, bought -> {
            AbsUserInfo me = ServiceLocator.get(PrivacyPolicy.class).getUserInfo();
            GiftBoardMessage banner = new GiftBoardMessage();
            banner.url = gift.url;
            banner.name = gift.name;
            banner.count = gift.count;
            banner.nickName = me.getName();
            banner.avatar = me.getHeadImg();
            gifts.buy(gift, account).observe(getViewLifecycleOwner(), answer -> {
                // Code "403" is tested before the generic check and means too few diamonds. Any
                // other accepted response shows the banner and re-syncs the balance, which the
                // observer above then displays.
                if ("403".equals(answer.getCode())) {
                    AlertDialogUtil.showNotEnoughDiamondDialog(getContext());
                } else if (ResponseChecker.check(getContext(), answer)) {
                    binding.giftBoardView.addGift(banner);
                    diamonds.syncDiamondCount();
                }
            });
        }));
        gifts.loadGifts();
    }

    /** Fetches the other user's profile, then their photo wall, then shows the card. */
    private void loadUserCard() {
        // Both requests send the same single parameter: the peer account as userId.
        Map<String, String> params = Collections.singletonMap("userId", account);
        MutableLiveData<ApiResponse<UserInfo>> user = new MutableLiveData<>();
        MutableLiveData<ApiResponse<UserPhotoList>> photos = new MutableLiveData<>();
        // The owner is the fragment, not its view, so answers can arrive after the view is
        // destroyed, which is why the photo step checks binding. A profile with no data ends the
        // chain, and the card never shows.
        user.observe(this, answer -> {
            if (answer.getData() != null) {
                ApiClient.call("album/getTaAlbum", true, params, UserPhotoList.class, photos);
            }
        });
        photos.observe(this, answer -> {
            if (binding != null) {
                targetUser = user.getValue().getData();
                binding.keyBoard.setTargetUserInfo(targetUser);
                binding.userCardView.setPhotoData(answer);
                binding.userCardView.show(targetUser);
                binding.titleBar.setCardViewVisibility(true);
            }
        });
        ApiClient.call("lv2/appUser/xingBarOtherPage", true, params, UserInfo.class, user);
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            IMMessage message = messages.get(position);
            ((LinearLayout) holder.itemView).setGravity(message.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
            // All three views are hidden first because holders are recycled; each case then
            // reveals only its own view.
            holder.text.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
            switch (message.getMsgType()) {
                case image:
                    holder.image.setVisibility(View.VISIBLE);
                    Glide.with(holder.image).load(((FileAttachment) message.getAttachment()).getPath()).into(holder.image);
                    break;
                case audio:
                    AudioAttachment audio = (AudioAttachment) message.getAttachment();
                    holder.audio.setVisibility(View.VISIBLE);
                    holder.audio.setAudioPath(audio.getPath());
                    // Adds 500 before dividing to round a millisecond duration to the nearest
                    // second: 1,499 gives 1 and 1,500 gives 2.
                    holder.audio.setDuration((int) ((audio.getDuration() + 500) / 1000));
                    break;
                case video:
                    holder.text.setVisibility(View.VISIBLE);
                    holder.text.setText("[视频]");
                    break;
                case location:
                    holder.text.setVisibility(View.VISIBLE);
                    holder.text.setText("[位置] " + message.getContent());
                    break;
                // Text and any other kind show the message content as plain text.
                default:
                    holder.text.setVisibility(View.VISIBLE);
                    holder.text.setText(message.getContent());
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView image;
        final NormalAudioWidget audio;

        MessageHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tv_message_text);
            image = view.findViewById(R.id.iv_message_image);
            audio = view.findViewById(R.id.audio_message);
            // A tap on a playing clip resets it; otherwise it starts playing. The widget keeps its
            // own playing state.
            audio.setOnClickListener(v -> {
                if (audio.isPlaying()) {
                    audio.reset();
                } else {
                    audio.play();
                }
            });
        }
    }
}

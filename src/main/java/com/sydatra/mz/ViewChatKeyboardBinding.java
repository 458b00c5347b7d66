/*
 * Holds typed references to the chat keyboard's views. The constructor gives IdBinding the
 * layout's ids, then fills each public field by looking its id up with view().
 */
package com.sydatra.mz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.chat.keyboard.EmoticonsEditText;
import com.sydatra.ssclubm.nim.widget.FuncLayout;

/** Binding of res/layout/view_chat_keyboard.xml. */
public class ViewChatKeyboardBinding extends IdBinding {
    public final TextView btnRecordAudio;
    public final EmoticonsEditText etChat;
    public final FuncLayout funcLayout;
    public final FrameLayout flChatSwitcher;
    public final ImageView ivAudioCall;
    public final ImageView ivChatSwitchAudio;
    public final ImageView ivChatSwitchText;
    public final ImageView ivEmotion;
    public final ImageView ivPublishVideo;
    public final ImageView ivSelecteAlbum;
    public final ImageView ivSendGift;
    public final ImageView ivSendLocation;
    public final ImageView ivVideoCall;
    public final LinearLayout layoutInput;
    public final LinearLayout llFuncEnd;
    public final LinearLayout llFuncMiddle;
    public final LinearLayout llFuncStart;
    public final TextView tvSend;

    public ViewChatKeyboardBinding(DataBindingComponent component, View root) {
        // The id list here and the view() calls below name the same 18 ids in the same order. When
        // a view is added to or removed from the layout, change both.
        super(component, root,
                R.id.btn_record_audio, R.id.et_chat, R.id.func_layout, R.id.fl_chat_switcher, R.id.iv_audio_call,
                R.id.iv_chat_switch_audio, R.id.iv_chat_switch_text, R.id.iv_emotion,
                R.id.iv_publish_video, R.id.iv_selecte_album, R.id.iv_send_gift, R.id.iv_send_location,
                R.id.iv_video_call, R.id.layout_input, R.id.ll_func_end, R.id.ll_func_middle,
                R.id.ll_func_start, R.id.tv_send);
        // Each field's declared type must match the class of that view in the layout, because
        // view()'s result is assigned straight to the field.
        btnRecordAudio = view(R.id.btn_record_audio);
        etChat = view(R.id.et_chat);
        // funcLayout and etChat use the app's own FuncLayout and EmoticonsEditText classes, so the
        // layout must put these ids on views of those types.
        funcLayout = view(R.id.func_layout);
        flChatSwitcher = view(R.id.fl_chat_switcher);
        ivAudioCall = view(R.id.iv_audio_call);
        ivChatSwitchAudio = view(R.id.iv_chat_switch_audio);
        ivChatSwitchText = view(R.id.iv_chat_switch_text);
        ivEmotion = view(R.id.iv_emotion);
        ivPublishVideo = view(R.id.iv_publish_video);
        ivSelecteAlbum = view(R.id.iv_selecte_album);
        ivSendGift = view(R.id.iv_send_gift);
        ivSendLocation = view(R.id.iv_send_location);
        ivVideoCall = view(R.id.iv_video_call);
        layoutInput = view(R.id.layout_input);
        llFuncEnd = view(R.id.ll_func_end);
        llFuncMiddle = view(R.id.ll_func_middle);
        llFuncStart = view(R.id.ll_func_start);
        tvSend = view(R.id.tv_send);
    }
}

/*
 * Binds fragment_chat's five views by id. The constructor passes the ids to IdBinding, which finds
 * them all in one walk of the layout, and then copies each view into a typed final field.
 */
package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.gift.giftboard.GiftBoardView;
import com.sydatra.ssclubm.nim.chat.keyboard.ChatKeyBoard;
import com.sydatra.ssclubm.nim.chat.view.UserChatCardView;
import com.sydatra.ssclubm.widget.TitleBar;

/** Binding of res/layout/fragment_chat.xml. */
public class FragmentChatBinding extends IdBinding {
    public final GiftBoardView giftBoardView;
    public final ChatKeyBoard keyBoard;
    public final RecyclerView rvMessages;
    public final TitleBar titleBar;
    public final UserChatCardView userCardView;

    public FragmentChatBinding(DataBindingComponent component, View root) {
        // The order of the ids fixes their slots, 1 to 5, after the root at 0. An id missing from
        // this list maps to slot 0 in view().
        super(component, root, R.id.gift_board_view, R.id.key_board, R.id.rv_messages, R.id.title_bar, R.id.user_card_view);
        // view() casts to the field's type, so a layout element of another class throws
        // ClassCastException here.
        giftBoardView = view(R.id.gift_board_view);
        keyBoard = view(R.id.key_board);
        rvMessages = view(R.id.rv_messages);
        titleBar = view(R.id.title_bar);
        userCardView = view(R.id.user_card_view);
    }
}

/*
 * Tests IMUtils on text messages built for a P2P session. It checks that the photo/video price is
 * read from the remote extension, that a message can be marked hidden, and that hidden messages
 * are filtered out of a list in place.
 */
package com.netease.nim.uikit.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.nim.uikit.common.Const;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class IMUtilsTest {
    private static IMMessage message(String text) {
        return MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, text);
    }

    @Test
    public void pricedMessagesAndHiddenOutgoingMessages() {
        IMMessage priced = message("photo");
        // No extension gives price 0; the string "30" under PAY_PHOTO_VIDEO_PRICE is read as the
        // int 30.
        assertEquals(0, IMUtils.getPhotoVideoMessagePrice(priced));
        priced.setRemoteExtension(new HashMap<>(Collections.singletonMap(Const.PAY_PHOTO_VIDEO_PRICE, "30")));
        assertEquals(30, IMUtils.getPhotoVideoMessagePrice(priced));

        IMMessage hidden = message("hidden");
        IMUtils.setMessageHidden(hidden);
        // setMessageHidden makes needHideMsg true, while a message that only carries a price stays
        // visible.
        assertTrue(IMUtils.needHideMsg(hidden));
        assertFalse(IMUtils.needHideMsg(priced));
        // Copied into an ArrayList because hideNeedHiddenMsg removes from it and List.of is
        // immutable. Of the three messages, only the hidden one goes, leaving two.
        List<IMMessage> list = new ArrayList<>(List.of(priced, hidden, message("shown")));
        IMUtils.hideNeedHiddenMsg(list);
        assertEquals(2, list.size());
        assertFalse(list.contains(hidden));
    }
}

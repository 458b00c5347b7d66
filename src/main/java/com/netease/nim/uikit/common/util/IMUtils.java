/*
 * Reads and sets per-message flags kept in a message's extension maps. setMessageHidden writes the
 * hidden flag into both the remote and the local extension, needHideMsg tests one message for it,
 * and hideNeedHiddenMsg uses that test to drop matching messages from a list in place.
 * getPhotoVideoMessagePrice reads a price, stored as a string under the price key, from the remote
 * extension.
 */
package com.netease.nim.uikit.common.util;

import com.netease.nim.uikit.common.Const;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sydatra.mz.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMUtils {
    public static int getPhotoVideoMessagePrice(IMMessage message) {
        // A null message, a missing remote extension or a missing price key all give a price of 0.
        if (message == null) return 0;
        Map<String, Object> extensions = message.getRemoteExtension();
        if (extensions == null || !extensions.containsKey(Const.PAY_PHOTO_VIDEO_PRICE))
            return 0;
        // The stored value must be a String, or the cast throws ClassCastException before parsing.
        return StringUtils.parseInt((String) extensions.get(Const.PAY_PHOTO_VIDEO_PRICE));
    }

    public static void hideNeedHiddenMsg(final List<IMMessage> imMessages) {
        if (imMessages != null && imMessages.size() > 0) {
            // Walking from the end means removing index i never shifts the indexes still to be
            // visited; for example, in [a, b, c] with b hidden, c is checked first, then b is
            // removed, then a is checked.
            for (int i = imMessages.size() - 1; i >= 0; i--) {
                if (needHideMsg(imMessages.get(i))) {
                    imMessages.remove(i);
                }
            }
        }
    }

    public static boolean needHideMsg(final IMMessage imMessage) {
        if (imMessage != null) {
            Map<String, Object> extensions = imMessage.getRemoteExtension();
            Map<String, Object> localExtensions = imMessage.getLocalExtension();
            if (extensions == null || extensions.isEmpty())
                return false;
            if (!extensions.containsKey(Const.DATA_HIDDEN))
                return false;
            // If the remote flag is true, the && stops before reading the local flag; only a false
            // remote flag leads to the local one being read and unboxed.
            if ((!(boolean)extensions.get(Const.DATA_HIDDEN)) && (!(boolean)localExtensions.get(Const.DATA_HIDDEN)))
                return false;
            // A flagged message is hidden only when it was sent by this side; flagged incoming
            // messages fall through and stay visible.
            if (imMessage.getDirect() == MsgDirectionEnum.Out)
                return true;
        }
        return false;
    }

    public static void setMessageHidden(IMMessage message) {
        if (message != null) {
            Map<String, Object> extensions = message.getRemoteExtension();
            // A message with no remote extension gets a new map, so the flag can always be stored.
            if (extensions == null) extensions = new HashMap<>();
            extensions.put(Const.DATA_HIDDEN, true);
            message.setRemoteExtension(extensions);
            // The flag is added to the local extension too, beside its own keys, so both read true.
            Map<String, Object> localExtensions = message.getLocalExtension();
            if (localExtensions == null) localExtensions = new HashMap<>();
            localExtensions.put(Const.DATA_HIDDEN, true);
            message.setLocalExtension(localExtensions);
        }
    }
}

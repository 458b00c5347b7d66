/*
 * Stand-in for the NetEase IM SDK's message service (see NIMClient). Keeps every message sent in
 * memory and, as there is no peer, delivers each one to the receive observers on this device
 * (its direction stays Out). No custom notification ever arrives.
 */
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceImpl implements MsgService, MsgServiceObserve {
    public static final MsgServiceImpl INSTANCE = new MsgServiceImpl();

    private final List<IMMessage> messages = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receivers = new CopyOnWriteArrayList<>();

    @Override
    public void sendMessage(IMMessage message, boolean resend) {
        if (!resend) {
            messages.add(message);
        }
        for (Observer<List<IMMessage>> receiver : receivers) {
            receiver.onEvent(Collections.singletonList(message));
        }
    }

    /** The latest limit messages of the anchor's session before its time (time 0: before now). */
    @Override
    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionId().equals(anchor.getSessionId())
                    && (anchor.getTime() == 0 || message.getTime() < anchor.getTime())) {
                found.add(message);
            }
        }
        found = new ArrayList<>(found.subList(Math.max(0, found.size() - limit), found.size()));
        if (!asc) {
            Collections.reverse(found);
        }
        return found;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            receivers.add(observer);
        } else {
            receivers.remove(observer);
        }
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
    }
}

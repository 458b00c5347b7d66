/* Stand-in for the NetEase IM SDK's MessageBuilder (see NIMClient): messages sent from this device. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.Map;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new Message(sessionId, sessionType, MsgTypeEnum.text, text, null, System.currentTimeMillis());
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return new Message(sessionId, sessionType, MsgTypeEnum.image, null, new FileAttachment(file.getPath()), System.currentTimeMillis());
    }

    /** duration in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return new Message(sessionId, sessionType, MsgTypeEnum.audio, null, new AudioAttachment(file.getPath(), duration), System.currentTimeMillis());
    }

    /**
     * The duration, width, height and displayName are dropped in this stub, and the video gets a
     * plain FileAttachment. The SDK instead gives a video message a VideoAttachment that carries
     * its duration and size.
     */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        return new Message(sessionId, sessionType, MsgTypeEnum.video, null, new FileAttachment(file.getPath()), System.currentTimeMillis());
    }

    /**
     * The coordinates are dropped in this stub and the address becomes the text content. The SDK
     * instead keeps the latitude, longitude and address in a LocationAttachment.
     */
    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        return new Message(sessionId, sessionType, MsgTypeEnum.location, address, null, System.currentTimeMillis());
    }

    /** An anchor for history queries. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new Message(sessionId, sessionType, MsgTypeEnum.text, null, null, time);
    }

    private static class Message implements IMMessage {
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum type;
        private final String content;
        private final MsgAttachment attachment;
        private final long time;
        private Map<String, Object> remoteExtension;
        private Map<String, Object> localExtension;

        Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content, MsgAttachment attachment, long time) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.type = type;
            this.content = content;
            this.attachment = attachment;
            this.time = time;
        }

        public String getSessionId() {
            return sessionId;
        }

        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        public MsgDirectionEnum getDirect() {
            return MsgDirectionEnum.Out;
        }

        public MsgTypeEnum getMsgType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public MsgAttachment getAttachment() {
            return attachment;
        }

        public long getTime() {
            return time;
        }

        public Map<String, Object> getRemoteExtension() {
            return remoteExtension;
        }

        public void setRemoteExtension(Map<String, Object> remoteExtension) {
            this.remoteExtension = remoteExtension;
        }

        public Map<String, Object> getLocalExtension() {
            return localExtension;
        }

        public void setLocalExtension(Map<String, Object> localExtension) {
            this.localExtension = localExtension;
        }
    }
}

/* Stand-in for the NetEase IM SDK's FileAttachment (see NIMClient): the local file of a picture or video. */
package com.netease.nimlib.sdk.msg.attachment;

public class FileAttachment implements MsgAttachment {
    private final String path;

    public FileAttachment(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

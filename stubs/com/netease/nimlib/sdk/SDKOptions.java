/* Stand-in for the NetEase IM SDK's SDKOptions (see NIMClient). */
package com.netease.nimlib.sdk;

public class SDKOptions {
    /** Root folder of the SDK's files (logs, received media). */
    public String sdkStorageRootPath;
}

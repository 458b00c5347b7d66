/* Stand-in for the NetEase IM SDK's NimUserInfo (see NIMClient). */
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public interface NimUserInfo {
    Map<String, Object> getExtensionMap();
}

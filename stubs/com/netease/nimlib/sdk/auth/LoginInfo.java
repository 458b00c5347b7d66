/* Stand-in for the NetEase IM SDK's LoginInfo (see NIMClient); the app passes none at start. */
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
}

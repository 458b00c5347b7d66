/* Stand-in for the NetEase IM SDK's QueryDirectionEnum (see NIMClient). */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    /** Messages older than the anchor (an anchor of time 0 stands for now). */
    QUERY_OLD
}

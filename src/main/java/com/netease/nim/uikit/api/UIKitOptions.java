package com.netease.nim.uikit.api;

import com.netease.nimlib.sdk.media.record.RecordType;

/** Settings of the UI kit. */
public class UIKitOptions {
    /** Where the UI kit keeps its files (recordings, pictures). */
    public String appCacheDir;
    /** Format and longest length (seconds) of voice messages. */
    public RecordType audioRecordType = RecordType.AAC;
    public int audioRecordMaxTime = 120;
}

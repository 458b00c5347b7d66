/* Stand-in for the NetEase IM SDK's RecordType (see AudioRecorder). */
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC, AMR
}

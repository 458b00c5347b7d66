/*
 * Stand-in for Agora RTC's IRtcEngineEventHandler (the served full-sdk needs native libraries and
 * Agora's servers). Only the probe result type is used.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class LastmileProbeResult {
    }
}

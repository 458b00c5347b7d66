/*
 * Stand-in for Agora RTC's IRtcEngineEventHandler (the served full-sdk needs native libraries and
 * Agora's servers). Callbacks come with the call screen; only the probe result type is used yet.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class LastmileProbeResult {
    }
}

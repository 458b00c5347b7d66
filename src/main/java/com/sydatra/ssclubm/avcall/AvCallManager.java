package com.sydatra.ssclubm.avcall;

import com.sydatra.core.AvCallEventHandler;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.CopyOnWriteArraySet;

/** Receives the RTC engine's events and hands call events to the registered screens (those in front). */
public class AvCallManager extends IRtcEngineEventHandler {
    final CopyOnWriteArraySet<AvCallEventHandler> handlers = new CopyOnWriteArraySet<>();

    public void addEventHandler(AvCallEventHandler handler) {
        handlers.add(handler);
    }

    public void removeEventHandler(AvCallEventHandler handler) {
        handlers.remove(handler);
    }
}

/*
 * Receives call events as Agora callbacks. Methods taking LocalInvitation concern invitations this
 * user sent; those taking RemoteInvitation concern invitations received. The remaining methods
 * report RTC channel activity (join, peer leaving, video size, network probe, stream events,
 * errors), peer status and RTM failures. onExtraCallback carries events with no dedicated method,
 * as a type code plus untyped data. onCallAvailable answers a prior availability check for a
 * channel.
 */
package com.sydatra.core;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

/** Call events (RTM invitations, RTC channel) that AvCallManager hands to each screen. */
public interface AvCallEventHandler {
    void onLocalInvitationSent(LocalInvitation invitation);

    void onLocalInvitationAccepted(LocalInvitation invitation, String response);

    void onLocalInvitationRefused(LocalInvitation invitation, String response);

    void onLocalInvitationCanceled(LocalInvitation invitation);

    void onRemoteInvitationReceived(RemoteInvitation invitation);

    void onRemoteInvitationCanceled(RemoteInvitation invitation);

    void onRemoteInvitationClosed(RemoteInvitation invitation);

    void onCallStatusChanged(int status, int reason);

    void onPeerOnlineStatus(String peerId, boolean online);

    void onPeerEvent(String event);

    void onRtmFailure(String operation, ErrorInfo errorInfo);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onVideoSizeChanged(int uid, int width, int height, int rotation);

    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    void onRtcStreamEvent(String channel, int uid, String event, int code, int value, int elapsed);

    void onRtcError(int error);

    void onExtraCallback(int type, Object... data);

    /** Whether the user asked for (checkCallAvailable) can take a call. */
    void onCallAvailable(String channelId, boolean available);
}

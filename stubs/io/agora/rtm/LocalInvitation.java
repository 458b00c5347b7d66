/* Stand-in for Agora RTM's LocalInvitation (RTM 1.x is not served): a call this user places. */
package io.agora.rtm;

public interface LocalInvitation {
    String getCalleeId();

    String getChannelId();

    String getContent();
}

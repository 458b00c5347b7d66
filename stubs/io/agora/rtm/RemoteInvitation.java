/* Stand-in for Agora RTM's RemoteInvitation (RTM 1.x is not served): a call to this user. */
package io.agora.rtm;

public interface RemoteInvitation {
    String getCallerId();

    String getChannelId();

    String getContent();

    String getResponse();
}

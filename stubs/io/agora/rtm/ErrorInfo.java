/* Stand-in for Agora RTM's ErrorInfo (RTM 1.x is not served). */
package io.agora.rtm;

public class ErrorInfo {
}

/*
 * An IOException that carries a URL in a public field and reports it from getLocalizedMessage as
 * "url=" followed by that URL.
 */
package com.sydatra.ssclubm.framework.exception;

import androidx.annotation.NonNull;

import java.io.IOException;

public class NetworkNotAvailableException extends IOException {
    public final String url;

    public NetworkNotAvailableException(@NonNull String url) {
        this.url = url;
    }

    @Override
    public String getLocalizedMessage() {
        return "url="+url;
    }
}

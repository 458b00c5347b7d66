/*
 * Checks that NetworkNotAvailableException is an IOException whose localized message is the
 * request URL prefixed with "url=".
 */
package com.sydatra.ssclubm.framework.exception;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class NetworkNotAvailableExceptionTest {
    @Test
    public void isAnIoErrorThatNamesTheRequest() {
        IOException error = new NetworkNotAvailableException("http://127.0.0.1/nxandroid/gift/buy");
        assertEquals("url=http://127.0.0.1/nxandroid/gift/buy", error.getLocalizedMessage());
    }
}

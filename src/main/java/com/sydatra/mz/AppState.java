package com.sydatra.mz;

/** App-wide values: contact prices (diamonds) and the number of calls in progress. */
public class AppState {
    public static int DEFAULT_PRICE = 0;
    public static int DEFAULT_PRICE_ALT = 0;
    public static int activeCallCount = 0;
}

package com.sydatra.mz;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/** The HTTP client every request of the app goes through. */
public interface NetworkService {
    void initNetworkRequest(boolean isDebug, HttpLoggingInterceptor.Level level);

    /** Null before initNetworkRequest. */
    OkHttpClient getClient();
}

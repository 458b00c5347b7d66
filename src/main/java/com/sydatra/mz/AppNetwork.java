/*
 * Holds the app's OkHttp client, built with a logging interceptor at the given level.
 */
package com.sydatra.mz;

import com.sankuai.waimai.router.annotation.RouterService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@RouterService(interfaces = NetworkService.class, singleton = true)
public class AppNetwork implements NetworkService {
    /**
     * Null until initNetworkRequest runs, so that call must come before any request.
     */
    private OkHttpClient client;

    @Override
    public void initNetworkRequest(boolean isDebug, HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(level);
        // Each call builds a fresh client and replaces the previous one.
        client = new OkHttpClient.Builder().addInterceptor(logging).build();
    }

    @Override
    public OkHttpClient getClient() {
        return client;
    }
}

/*
 * Builds one Retrofit APIService and sends each of its requests to the server named by the
 * environment config. An OkHttp interceptor reads the base URL at request time and swaps in its
 * scheme, host and port while keeping the request's path and query. The RxJava call adapter
 * subscribes each call on the IO scheduler. getInstance creates the client lazily on first use and
 * returns the same one afterwards.
 */
package com.sydatra.ssclub.net;

import com.sydatra.mz.EnvironmentProvider;
import com.sydatra.mz.ServiceLocator;

import java.io.IOException;

import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * APIService 的 URL 都写死了主机名：每个请求改发到配置的服务器（保留路径），请求在 IO 线程执行
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final APIService api;

    private RetrofitClient() {
        // The interceptor runs for every request, so the base URL is looked up each time; a change
        // in the environment config applies to the next call without rebuilding the client.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String base = baseUrl();
            // A null or empty base fails the call with IOException, which reaches the subscriber's
            // error callback instead of sending the request anywhere.
            if (base == null || base.isEmpty()) {
                throw new IOException("no server base URL is set");
            }
            // HttpUrl.get throws IllegalArgumentException if the base is not a well-formed http or
            // https URL.
            HttpUrl server = HttpUrl.get(base);
            Request request = chain.request();
            // Only scheme, host and port come from the base; any path in the base is ignored. For
            // example, a request on port 443 with path /user/info, given a base of http, host h
            // and port 8080, goes to http, host h, port 8080, path /user/info. A base without a
            // port gives port() 80 or 443, by scheme.
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        // Retrofit still needs a base URL to build the service, but the interceptor replaces its
        // scheme, host and port on every request.
        api = new Retrofit.Builder()
                .baseUrl(ApiConstant.BASE_USRL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(APIService.class);
    }

    /**
     * synchronized so that concurrent first calls build only one client.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }

    /** The server every request goes to: the environment config's base URL. */
    static String baseUrl() {
        return ServiceLocator.get(EnvironmentProvider.class).getCurrentEnvConfig().getBaseUrl();
    }
}

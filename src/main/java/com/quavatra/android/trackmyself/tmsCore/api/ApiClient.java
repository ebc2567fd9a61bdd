/*
 * Builds Retrofit service proxies over one shared OkHttp client, pointed at a base URL taken from
 * the "tms.api.url" system property or a fallback. Each createService call first reconfigures that
 * client: it clears its interceptors and sets the cookie handler and 15-second timeouts. Every
 * service built therefore shares one cookie store.
 */
package com.quavatra.android.trackmyself.tmsCore.api;

import com.squareup.okhttp.OkHttpClient;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class ApiClient {
    /**
     * Read once when the class loads, so setting the property later has no effect.
     */
    private static String baseUrl = System.getProperty("tms.api.url", "https://api.example");

    private OkHttpClient httpClient;
    private CookieManager cookieManager;

    public ApiClient(CookieManager cookieManager, OkHttpClient httpClient) {
        this.httpClient = httpClient;
        this.cookieManager = cookieManager;
    }

    public <S> S createService(Class<S> serviceClass) {
        // Clearing on every call removes any interceptor added earlier to this shared client,
        // including ones added by other holders of it.
        httpClient.interceptors().clear();
        httpClient.setCookieHandler(cookieManager);
        httpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        httpClient.setReadTimeout(15, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(15, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .client(httpClient)
                .build();

        return retrofit.create(serviceClass);

    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}

/*
 * OkHttp interceptor that writes each request's URL, connection, headers and any body to DebugLog.
 * It then passes the request on and logs the response URL, headers and elapsed time.
 */
package com.quavatra.android.trackmyself.utils;

import com.quavatra.android.brivel.storage.DebugLog;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = LoggingInterceptor.class.getSimpleName();


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // nanoTime is monotonic, so t2 - t1 measures elapsed time; dividing by 1e6 gives
        // milliseconds, e.g. 2,500,000 ns is logged as 2.5ms.
        long t1 = System.nanoTime();
        DebugLog.debug(TAG, String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));

            if(request.body() != null){
                DebugLog.debug(TAG, String.format("Request Body: %s",bodyToString(request)));
            }

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        DebugLog.debug(TAG, String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        return response;
    }


    /**
     * Rebuilds the request and writes its body into an in-memory buffer that is read as UTF-8; an
     * IOException yields a fixed placeholder instead of failing the call.
     */
    private static String bodyToString(final Request request){

        try {
            final Request copy = request.newBuilder().build();
            final okio.Buffer buffer = new okio.Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}

/*
 * Wraps every response that comes back through the OkHttp chain, so that reading its body reports
 * progress to one listener. Only the body is swapped; the request goes on as given, and the
 * response's other parts are carried over by newBuilder.
 */
package com.ralratix.maps.model.api.network;

import com.ralratix.maps.model.api.listener.ProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands back each response with its body wrapped in a ProgressResponseBody for the listener.
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}

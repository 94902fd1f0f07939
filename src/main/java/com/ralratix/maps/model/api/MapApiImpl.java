/*
 * Implements the remote API with Retrofit over OkHttp, building a new client and Retrofit instance
 * on every call, so requests share no state. The two JSON fetches go through createRetrofit, which
 * adds a Gson converter. download builds its own client around a ProgressInterceptor for the given
 * listener and adds no converter, so the body comes back as a raw ResponseBody stream.
 */
package com.ralratix.maps.model.api;

import io.reactivex.Observable;

import com.ralratix.maps.model.api.listener.ProgressListener;
import com.ralratix.maps.model.api.network.ProgressInterceptor;
import com.ralratix.maps.model.api.services.ApiService;
import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.Update;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MapApiImpl implements MapApi {
    MapApiImpl() {}

    @Override
    public Observable<Update> fetchUpdate(String endpoint) {
        return createRetrofit(endpoint).create(ApiService.class).getUpdate();
    }

    @Override
    public Observable<ResponseBody> download(String endpoint, String fileUrl, ProgressListener listener) {
        final ProgressInterceptor interceptor = new ProgressInterceptor(listener);

        // The download client retries after connection failures and waits up to 15 seconds to
        // connect, while the other timeouts keep OkHttp defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(endpoint)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        final ApiService service = retrofit.create(ApiService.class);

        // Retrofit resolves fileUrl against endpoint through @Url, so an absolute fileUrl replaces
        // the base.
        return service.downloadFile(fileUrl);
    }

    @Override
    public Observable<HomeData> fetchContent(String endpoint) {
        return createRetrofit(endpoint).create(ApiService.class).getContent();
    }

    /**
     * Retrofit rejects a base URL that does not end in '/', so endpoint needs that trailing slash.
     */
    private Retrofit createRetrofit(String endpoint) {
        OkHttpClient client = new OkHttpClient.Builder().build();

        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

/*
 * Retrofit endpoints: two fixed JSON paths relative to the base URL, and a download whose URL is
 * given per call and whose body is streamed instead of buffered in memory.
 */
package com.ralratix.maps.model.api.services;

import io.reactivex.Observable;

import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.Update;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @GET("main.json")
    Observable<HomeData> getContent();

    @GET("version.json")
    Observable<Update> getUpdate();
}

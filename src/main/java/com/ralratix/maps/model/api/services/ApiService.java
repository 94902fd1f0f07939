package com.ralratix.maps.model.api.services;

import b.a.l;

import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.Update;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    @Streaming
    @GET
    l<ResponseBody> downloadFile(@Url String url);

    @GET("main.json")
    l<HomeData> getContent();

    @GET("version.json")
    l<Update> getUpdate();
}

package com.ralratix.maps.model.api;

import b.a.l;

import com.ralratix.maps.model.api.listener.ProgressListener;
import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.Update;

import okhttp3.ResponseBody;

/**
 * Each call takes the base URL, so one instance can serve several hosts.
 */
public interface MapApi {

    l<HomeData> fetchContent(String url);
    l<Update> fetchUpdate(String url);
    l<ResponseBody> download(String url, String fileUrl, ProgressListener listener);
}

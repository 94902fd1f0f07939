/*
 * Declares the remote operations: fetching home content and update data as observables, and
 * downloading a file while reporting progress to a listener.
 */
package com.ralratix.maps.model.api;

import io.reactivex.Observable;

import com.ralratix.maps.model.api.listener.ProgressListener;
import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.Update;

import okhttp3.ResponseBody;

public interface MapApi {

    Observable<HomeData> fetchContent(String url);
    Observable<Update> fetchUpdate(String url);
    Observable<ResponseBody> download(String url, String fileUrl, ProgressListener listener);
}

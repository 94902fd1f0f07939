/*
 * Declares the app's data facade: network fetches and map downloads returned as RxJava streams,
 * loads of locally stored content, and plain synchronous calls for the saved version, the base URL
 * and download state.
 */
package com.ralratix.maps.model;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.ralratix.maps.model.api.listener.ProgressListener;
import com.ralratix.maps.model.dto.AppInfo;
import com.ralratix.maps.model.dto.DialogPrices;
import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.Update;

import java.util.List;

public interface DataHelper {

    Observable<Boolean> downloadMapFile(MapItem map, ProgressListener listener);
    Observable<Update> fetchAppDetails(String link);

    Single<Boolean> hasStoredMaps();

    void saveVersion(String version);
    String getVersion();
    void setBaseUrl(String url);

    boolean isMapDownloaded(MapItem mapItem);
    Completable saveHomeData(HomeData homeData);
    Observable<Update> loadAppDetails();
    Observable<HomeData> fetchHomeData(String link);
    Observable<HomeData> loadHomeData();

    /**
     * In DataHelperImpl these methods share one in-memory HomeData: initializeHomeData and
     * setHomeData replace it, and the three getters below read it, rebuilding it from storage when
     * it is null.
     */
    Completable initializeHomeData();
    void setHomeData(HomeData homeData);
    Observable<List<MapItem>> getMaps();
    Observable<DialogPrices> getDialogPrices();
    Observable<List<AppInfo>> getMoreApps();

}

package com.ralratix.maps.model;

import b.a.l;
import b.a.t;

import com.ralratix.maps.model.api.listener.ProgressListener;
import com.ralratix.maps.model.dto.AppInfo;
import com.ralratix.maps.model.dto.DialogPrices;
import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.Update;

import java.util.List;

/**
 * In DataHelperImpl, fetch* methods go to MapApi and load* methods read LocalDataSource.
 */
public interface DataHelper {

    l<Boolean> downloadMapFile(MapItem map, ProgressListener listener);
    l<Update> fetchAppDetails(String link);

    t<Boolean> clearDatabase();

    /**
     * In DataHelperImpl, the token is kept as the preferences' version value.
     */
    void saveToken(String token);
    String getToken();
    void setBaseUrl(String url);

    boolean isMapDownloaded(MapItem mapItem);
    b.a.b_2 saveHomeData(HomeData homeData);
    l<Update> loadAppDetails();
    l<HomeData> fetchHomeData(String link);
    l<HomeData> loadHomeData();

    b.a.b_2 initializeHomeData();
    void setHomeData(HomeData homeData);
    l<List<MapItem>> getMaps();
    l<DialogPrices> getDialogPrices();
    l<List<AppInfo>> getMoreApps();

}

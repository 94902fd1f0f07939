/*
 * Implements the data facade by routing each call to one of four collaborators: the network API, a
 * local data source, a preferences store and a database. It also keeps an in-memory HomeData cache
 * that saveHomeData, setHomeData and initializeHomeData overwrite, and that getMaps,
 * getDialogPrices and getMoreApps read, building it from the database and preferences on first use
 * if it is still null. Work wrapped in fromCallable or fromAction runs at subscription, not when
 * the method is called, so nothing touches storage until a caller subscribes.
 */
package com.ralratix.maps.model;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.ralratix.maps.model.api.MapApi;
import com.ralratix.maps.model.api.listener.ProgressListener;
import com.ralratix.maps.model.local.LocalDataSource;
import com.ralratix.maps.model.local.StoragePaths;
import com.ralratix.maps.model.prefs.UpdateStore;
import com.ralratix.maps.model.utils.FilePathUtils;
import com.ralratix.maps.model.utils.FileUtils;
import com.ralratix.maps.model.db.MapsStore;
import com.ralratix.maps.model.dto.AppInfo;
import com.ralratix.maps.model.dto.DialogPrices;
import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.Update;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

public class DataHelperImpl implements DataHelper {
    private final MapApi api;
    private final LocalDataSource dataStore;
    private final UpdateStore preferences;
    private final MapsStore database;
    /**
     * downloadMapFile reads this when it is called, not at subscription, so a later setBaseUrl
     * affects only downloads started afterwards.
     */
    private String baseUrl = null;
    /**
     * Shared cache of the last HomeData saved, set or rebuilt; null means the getters below must
     * rebuild it from storage first.
     */
    private HomeData homeData;

    DataHelperImpl(MapApi api, LocalDataSource dataStore, UpdateStore preferences, MapsStore database) {
        this.api = api;
        this.dataStore = dataStore;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * Rebuilds the cache from four database reads plus the dialog saved in preferences, attaching
     * the stored products to that dialog through its chaining setter. Runs synchronously on the
     * calling thread.
     */
    private void initHomeDataCache() {
        homeData = new HomeData(database.getElements(), database.getUsages(), database.getApps(),
                preferences.getDialog().setProducts(database.getProducts()));
    }

    // Writes the download into a temporary file, then renames it to the map's file name.
    @Override
    public Observable<Boolean> downloadMapFile(MapItem map, ProgressListener listener) {
        // A fixed host is used until setBaseUrl supplies one. getTemporaryName() is called twice
        // and must return the same name both times, or the rename will not find the copied file.
        // The rename runs only after the copy result has been emitted, and only when the copy
        // succeeded.
        return api.download(baseUrl != null ? baseUrl : "https://www.google.com", map.getDownloadUrl(), listener)
                .map(ResponseBody::byteStream)
                .flatMap(inputStream -> Observable.just(FileUtils.copyStream(inputStream, new File(StoragePaths.DOWNLOAD_DIR +
                        FilePathUtils.getTemporaryName()))).doAfterNext(result -> { if (result) FileUtils.renameFile(StoragePaths.DOWNLOAD_DIR +
                        FilePathUtils.getTemporaryName(), StoragePaths.DOWNLOAD_DIR + FilePathUtils.buildFileName(map)); }));
    }

    @Override
    public Observable<Update> fetchAppDetails(String link) {
        return api.fetchUpdate(link);
    }

    @Override
    public Single<Boolean> hasStoredMaps() {
        // database.hasElements() is deferred into MapDbCallable and does not run when this method is
        // called.
        return Single.fromCallable(MapDbCallable.create(database));
    }

    @Override
    public void setHomeData(HomeData homeData) {
        this.homeData = homeData;
    }

    @Override
    public boolean isMapDownloaded(MapItem mapItem) {
        return dataStore.isDownloaded(mapItem);
    }

    @Override
    public Completable saveHomeData(HomeData homeData) {
        // The cache is replaced before any write, so the getters see the new data even if a later
        // database insert throws and the Completable ends in error.
        return Completable.fromAction(() -> {
            this.homeData = homeData;

            database.insertUsages(homeData.getUsage());
            database.insertElements(homeData.getContent());
            database.insertApps(homeData.getMoreApps());

            // Products are optional in the payload; when absent, this call writes no product rows,
            // while the dialog below is still saved.
            if(homeData.getDialogPrices().getProducts() != null)
                database.insertProducts(homeData.getDialogPrices().getProducts());

            preferences.saveDialog(homeData.getDialogPrices());
        });
    }

    @Override
    public Observable<Update> loadAppDetails() {
        return dataStore.getLocalUpdate();
    }

    @Override
    public Observable<HomeData> fetchHomeData(String link) {
        return api.fetchContent(link);
    }

    @Override
    public Observable<HomeData> loadHomeData() {
        return dataStore.getLocalContent();
    }

    @Override
    public void saveVersion(String version) {
        preferences.saveVersion(version);
    }

    @Override
    public String getVersion() {
        return preferences.getVersion();
    }

    @Override
    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    @Override
    public Completable initializeHomeData() {
        // Forces a rebuild from storage even when a cache exists, unlike the getters, which
        // rebuild only when the cache is null.
        return Completable.fromAction(this::initHomeDataCache);
    }

    @Override
    public Observable<List<MapItem>> getMaps() {
        // Serves the cached list when present, otherwise rebuilds first. For example, right after
        // construction homeData is null, so the first subscription reads the database and later
        // ones reuse that result.
        return Observable.fromCallable(() -> {
            if(homeData != null)
                return homeData.getContent();
            else {
                initHomeDataCache();
                return homeData.getContent();
            }
        });
    }

    @Override
    public Observable<DialogPrices> getDialogPrices() {
        // Same cache-or-rebuild rule as getMaps; after a rebuild the dialog carries the products
        // read from the database.
        return Observable.fromCallable(() -> {
            if(homeData != null)
                return homeData.getDialogPrices();
            else {
                initHomeDataCache();
                return homeData.getDialogPrices();
            }
        });
    }

    @Override
    public Observable<List<AppInfo>> getMoreApps() {
        // Same cache-or-rebuild rule as getMaps, returning the list of promoted apps.
        return Observable.fromCallable(() -> {
            if(homeData != null)
                return homeData.getMoreApps();
            else {
                initHomeDataCache();
                return homeData.getMoreApps();
            }
        });
    }
}

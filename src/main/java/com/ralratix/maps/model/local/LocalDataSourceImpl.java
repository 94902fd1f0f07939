/*
 * Parses the app's raw version and main JSON resources into Update and HomeData with Gson, and
 * checks the download directory for a map item's file.
 */
package com.ralratix.maps.model.local;

import android.content.Context;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.Update;
import com.ralratix.maps.model.utils.FilePathUtils;
import com.ralratix.maps.model.utils.ResourceUtils;
import com.map.gta.R;

import java.io.File;

public class LocalDataSourceImpl implements LocalDataSource {

    private Context context;

    public LocalDataSourceImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Update> getLocalUpdate() {
        // fromCallable waits until subscription and runs on the subscribing scheduler. Empty
        // resource text makes Gson return null, and RxJava 2 then signals an error instead of
        // emitting.
        return Observable.fromCallable(() -> {
            String content = ResourceUtils.readRawResource(LocalDataSourceImpl.this.context,
                    R.raw.version);
            return new Gson().fromJson(content, Update.class);
        });
    }

    @Override
    public boolean isDownloaded(MapItem item) {
        // The name comes from FilePathUtils.buildFileName, and when the item has no download URL
        // that name is null, which concatenation turns into the literal text null.
        File file = new File(StoragePaths.DOWNLOAD_DIR + FilePathUtils.buildFileName(item));
        return file.exists();
    }

    @Override
    public Observable<HomeData> getLocalContent() {
        return Observable.fromCallable(() -> {
            String content = ResourceUtils.readRawResource(LocalDataSourceImpl.this.context,
                    R.raw.main);
            return new Gson().fromJson(content, HomeData.class);
        });
    }


}

/*
 * Local source for home content and update data, plus a check of whether a map item's file already
 * exists.
 */
package com.ralratix.maps.model.local;

import io.reactivex.Observable;

import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.Update;

public interface LocalDataSource {

    boolean isDownloaded(MapItem item);

    Observable<Update> getLocalUpdate();

    Observable<HomeData> getLocalContent();
}

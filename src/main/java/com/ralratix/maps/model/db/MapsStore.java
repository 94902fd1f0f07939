/*
 * Declares storage for four cached lists: apps, map elements, usages and products. Each list is
 * written whole through an insert method, and hasElements tells whether any element is stored.
 */
package com.ralratix.maps.model.db;

import com.ralratix.maps.model.dto.AppInfo;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.ProductItem;
import com.ralratix.maps.model.dto.UsageItem;

import java.util.List;

public interface MapsStore {
    void insertApps(List<AppInfo> apps);
    List<AppInfo> getApps();
    void insertElements(List<MapItem> elements);
    boolean hasElements();
    List<MapItem> getElements();
    void insertUsages(List<UsageItem> usages);
    List<UsageItem> getUsages();
    void insertProducts(List<ProductItem> products);
    List<ProductItem> getProducts();
}

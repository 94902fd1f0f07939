/*
 * Keeps the four lists in one Room database, whose four DAOs are taken from a single database
 * instance built in the constructor. Every insert first clears its table and then writes the given
 * list, so a table holds only the last list passed in. hasElements answers from a row count
 * without loading rows.
 */
package com.ralratix.maps.model.db;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.ralratix.maps.model.db.dao.AppDao;
import com.ralratix.maps.model.db.dao.ElementDao;
import com.ralratix.maps.model.db.dao.ProductDao;
import com.ralratix.maps.model.db.dao.UsageDao;
import com.ralratix.maps.model.db.main.MapsDataBase;
import com.ralratix.maps.model.dto.AppInfo;
import com.ralratix.maps.model.dto.MapItem;
import com.ralratix.maps.model.dto.ProductItem;
import com.ralratix.maps.model.dto.UsageItem;

import java.util.List;

public class RoomMapsStore implements MapsStore {

    private AppDao appDao;
    private ElementDao elementDao;
    private UsageDao usageDao;
    private ProductDao productDao;

    /**
     * Package-private, so code outside this package gets instances through RoomMapsStoreFactory.
     */
    RoomMapsStore(Context context, String dbName) {
        // With destructive migration, a schema version that has no migration makes Room drop and
        // recreate the tables, losing stored rows instead of throwing.
        MapsDataBase mapsDataBase = Room.databaseBuilder(context, MapsDataBase.class, dbName).fallbackToDestructiveMigration().build();
        appDao = mapsDataBase.appDao();
        elementDao = mapsDataBase.elementDao();
        usageDao = mapsDataBase.usageDao();
        productDao = mapsDataBase.productDao();
    }

    @Override
    public void insertApps(List<AppInfo> apps) {
        // Clearing before inserting makes this a full replacement; the DAO runs the delete and the
        // insert in separate transactions, so they commit separately.
        appDao.deleteApps();
        appDao.insertApps(apps);
    }

    @Override
    public List<AppInfo> getApps() {
        return appDao.getApps();
    }

    @Override
    public void insertElements(List<MapItem> elements) {
        elementDao.deleteElements();
        elementDao.insertElements(elements);
    }

    @Override
    public boolean hasElements() {
        // Any count above zero gives true.
        return elementDao.countElements() > 0;
    }

    @Override
    public List<MapItem> getElements() {
        return elementDao.getElements();
    }

    @Override
    public void insertUsages(List<UsageItem> usages) {
        usageDao.deleteUsages();
        usageDao.insertUsages(usages);
    }

    @Override
    public List<UsageItem> getUsages() {
        return usageDao.getUsages();
    }

    @Override
    public void insertProducts(List<ProductItem> products) {
        productDao.deleteProducts();
        productDao.insertProducts(products);
    }

    @Override
    public List<ProductItem> getProducts() {
        return productDao.getProducts();
    }
}

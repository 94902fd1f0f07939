/*
 * Abstract Room database with one accessor per DAO; MapsDataBase_Impl supplies the schema, the
 * open helper and the lazily cached DAO instances.
 */
package com.ralratix.maps.model.db.main;

import android.arch.persistence.room.RoomDatabase;

import com.ralratix.maps.model.db.dao.AppDao;
import com.ralratix.maps.model.db.dao.ElementDao;
import com.ralratix.maps.model.db.dao.ProductDao;
import com.ralratix.maps.model.db.dao.UsageDao;

public abstract class MapsDataBase extends RoomDatabase {

    public abstract AppDao appDao();

    public abstract ElementDao elementDao();

    public abstract UsageDao usageDao();
    public abstract ProductDao productDao();
}

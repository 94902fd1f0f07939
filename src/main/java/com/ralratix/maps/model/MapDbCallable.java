package com.ralratix.maps.model;

import com.ralratix.maps.model.db.MapsStore;

import java.util.concurrent.Callable;

/**
 * Defers database.hasElements() until call(), and returns its result as the callable's value.
 */
final class MapDbCallable implements Callable<Boolean> {
    private final MapsStore database;

    private MapDbCallable(MapsStore database) {
        this.database = database;
    }

    static Callable<Boolean> create(MapsStore database) {
        return new MapDbCallable(database);
    }

    @Override
    public Boolean call() {
        return database.hasElements();
    }
}

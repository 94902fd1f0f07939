/*
 * Gives Dagger MapApiImpl instances through one shared, stateless factory, and each get call
 * builds a fresh MapApiImpl instead of reusing one.
 */
package com.ralratix.maps.model.api;

import dagger.internal.Factory;

public final class MapApiFactory implements Factory<MapApiImpl> {
    private static final MapApiFactory INSTANCE = new MapApiFactory();

    public static Factory<MapApiImpl> create(){
        return INSTANCE;
    }

    @Override
    public MapApiImpl get() {
        return newInstance();
    }

    public MapApiImpl newInstance() {
        return new MapApiImpl();
    }
}

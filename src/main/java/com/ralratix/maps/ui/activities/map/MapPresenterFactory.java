/*
 * Builds a MapPresenter for injection, taking a DataHelper from the provider on each get call.
 * create is a static shorthand for the constructor.
 */
package com.ralratix.maps.ui.activities.map;

import dagger.internal.Factory;

import com.ralratix.maps.model.DataHelper;

import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<MapPresenter> {

    private final Provider<DataHelper> provider;

    public MapPresenterFactory(Provider<DataHelper> provider) {
        this.provider = provider;
    }

    public static Factory<MapPresenter> create(Provider<DataHelper> provider) {
        return new MapPresenterFactory(provider);
    }

    @Override
    public MapPresenter get() {
        // A new presenter is made on every call, and nothing is cached here.
        return new MapPresenter(provider.get());
    }
}

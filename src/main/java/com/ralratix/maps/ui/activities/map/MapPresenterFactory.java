package com.ralratix.maps.ui.activities.map;

import a.b.c_2;

import com.ralratix.maps.model.DataHelper;

import javax.a.a_2;

public final class MapPresenterFactory implements c_2 {

    private final a_2<DataHelper> provider;

    public MapPresenterFactory(a_2<DataHelper> provider) {
        this.provider = provider;
    }

    public static c_2<MapPresenter> create(a_2<DataHelper> provider) {
        return new MapPresenterFactory(provider);
    }

    public MapPresenter get() {
        return new MapPresenter(provider.b());
    }

    @Override
    public Object b() {
        return get();
    }
}

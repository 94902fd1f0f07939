/*
 * Declares MapActivity's injector component and its builder, both built on the dagger.android
 * AndroidInjector base types.
 */
package com.ralratix.maps.di;

import com.ralratix.maps.ui.activities.map.MapActivity;

import dagger.android.AndroidInjector;

public abstract class MapActivityInjector {

    public interface MapActivityComponent extends AndroidInjector<MapActivity> {
        abstract class Builder extends AndroidInjector.Builder<MapActivity> {
        }
    }
}

/*
 * Dagger factory that builds a new LocalDataSourceImpl on each get. It reads the Context from the
 * provider at that moment, not when the factory is built, and create does the same as calling the
 * constructor directly.
 */
package com.ralratix.maps.model.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory<LocalDataSourceImpl> {
    private final Provider<Context> contextProvider;

    public LocalDataSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalDataSourceImpl get() {
        return newInstance();
    }

    public static Factory<LocalDataSourceImpl> create(Provider<Context> contextProvider){
        return new LocalDataSourceFactory(contextProvider);
    }

    public LocalDataSourceImpl newInstance() {
        return new LocalDataSourceImpl(contextProvider.get());
    }
}

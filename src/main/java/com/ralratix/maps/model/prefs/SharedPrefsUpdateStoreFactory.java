/*
 * Dagger factory for SharedPrefsUpdateStore: each get takes the Context and the preferences file
 * name from their providers and builds a new store. Stores built with the same name share one
 * underlying file.
 */
package com.ralratix.maps.model.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsUpdateStoreFactory implements Factory<SharedPrefsUpdateStore> {
    private final Provider<Context> contextProvider;
    private final Provider<String> nameProvider;

    public SharedPrefsUpdateStoreFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public SharedPrefsUpdateStore get() {
        return newInstance();
    }

    public static Factory<SharedPrefsUpdateStore> create(Provider<Context> contextProvider, Provider<String> nameProvider) {
        return new SharedPrefsUpdateStoreFactory(contextProvider, nameProvider);
    }

    /**
     * This works only from within this package because the store's constructor is package-private.
     */
    public SharedPrefsUpdateStore newInstance() {
        return new SharedPrefsUpdateStore(contextProvider.get(), nameProvider.get());
    }
}

/*
 * Builds MainPresenterImpl instances for dependency injection, passing each one the DataHelper
 * that the provider supplies.
 */
package com.ralratix.maps.ui.activities.main;

import dagger.internal.Factory;

import com.ralratix.maps.model.DataHelper;

import javax.inject.Provider;

public final class MainPresenterImpl_Factory implements Factory<MainPresenterImpl> {

    private final Provider<DataHelper> dataHelperProvider;

    public MainPresenterImpl_Factory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    public static Factory<MainPresenterImpl> create(Provider<DataHelper> dataHelperProvider) {
        return new MainPresenterImpl_Factory(dataHelperProvider);
    }

    public MainPresenterImpl createPresenter() {
        // Creates a new presenter and asks the provider again on every call. This class keeps no
        // instance between calls.
        return new MainPresenterImpl(dataHelperProvider.get());
    }

    @Override
    public MainPresenterImpl get() {
        return createPresenter();
    }
}

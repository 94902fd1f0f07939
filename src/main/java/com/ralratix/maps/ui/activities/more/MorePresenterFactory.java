/*
 * Builds a MorePresenterImpl for injection, taking a DataHelper from the provider on every get
 * call. create is a static shorthand for the constructor.
 */
package com.ralratix.maps.ui.activities.more;

import dagger.internal.Factory;

import com.ralratix.maps.model.DataHelper;

import javax.inject.Provider;

public final class MorePresenterFactory implements Factory<MorePresenterImpl> {

    private final Provider<DataHelper> provider;

    public MorePresenterFactory(Provider<DataHelper> provider) {
        this.provider = provider;
    }

    public static Factory<MorePresenterImpl> create(Provider<DataHelper> provider) {
        return new MorePresenterFactory(provider);
    }

    @Override
    public MorePresenterImpl get() {
        // A new presenter each call, with nothing cached.
        return new MorePresenterImpl(provider.get());
    }
}

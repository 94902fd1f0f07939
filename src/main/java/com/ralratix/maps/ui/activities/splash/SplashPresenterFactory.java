/*
 * Dagger-style factory that builds a new SplashPresenter on every get, taking the DataHelper from
 * the provider each time. create is the static entry point that wraps a provider in a factory.
 */
package com.ralratix.maps.ui.activities.splash;

import dagger.internal.Factory;

import com.ralratix.maps.model.DataHelper;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {

	private final Provider<DataHelper> dataHelperProvider;

	public SplashPresenterFactory(Provider<DataHelper> dataHelperProvider) {
		this.dataHelperProvider = dataHelperProvider;
	}

	@Override
	public SplashPresenter get() {
		return newInstance();
	}

	public static Factory<SplashPresenter> create(Provider<DataHelper> dataHelperProvider) {
		return new SplashPresenterFactory(dataHelperProvider);
	}

	public SplashPresenter newInstance() {
		return new SplashPresenter(dataHelperProvider.get());
	}
}

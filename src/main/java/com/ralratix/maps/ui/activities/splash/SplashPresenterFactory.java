package com.ralratix.maps.ui.activities.splash;

import com.ralratix.maps.model.DataHelper;

import javax.inject.Provider;

public final class SplashPresenterFactory implements dagger.internal.Factory {

	private final Provider<DataHelper> dataHelperProvider;

	public SplashPresenterFactory(Provider<DataHelper> dataHelperProvider) {
		this.dataHelperProvider = dataHelperProvider;
	}

	@Override
	public Object get() {
		return newInstance();
	}

	public static dagger.internal.Factory<SplashPresenter> create(Provider<DataHelper> member) {
		return new SplashPresenterFactory(member);
	}

	public SplashPresenter newInstance() {
		// Each call builds a separate presenter, so native init and base URL setup run again.
		return new SplashPresenter(dataHelperProvider.get());
	}
}

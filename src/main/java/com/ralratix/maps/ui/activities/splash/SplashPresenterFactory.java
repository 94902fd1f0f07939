package com.ralratix.maps.ui.activities.splash;

import com.ralratix.maps.model.DataHelper;

import javax.a.a_2;

public final class SplashPresenterFactory implements a.b.c_2 {

	private final a_2<DataHelper> dataHelperProvider;

	public SplashPresenterFactory(a_2<DataHelper> dataHelperProvider) {
		this.dataHelperProvider = dataHelperProvider;
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public static a.b.c_2<SplashPresenter> create(a_2<DataHelper> member) {
		return new SplashPresenterFactory(member);
	}

	public SplashPresenter newInstance() {
		// Each call builds a separate presenter, so native init and base URL setup run again.
		return new SplashPresenter(dataHelperProvider.b());
	}
}

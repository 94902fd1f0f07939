/*
 * Pairs the splash presenter with its view; the view's single callback receives an Update, or
 * null, when the app may move past the splash.
 */
package com.ralratix.maps.ui.activities.splash;

import com.ralratix.maps.model.dto.Update;
import com.ralratix.maps.ui.base.BaseView;

public interface SplashContract {

	interface Presenter extends com.ralratix.maps.ui.base.Presenter<View> {
	}

	interface View extends BaseView {
		void onDataLoaded(Update update);
	}
}

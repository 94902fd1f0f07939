/*
 * Decides at startup which data to load and when the splash may end. The native "logic" library
 * supplies init and the host and request paths, and the constructor uses them to set the base URL.
 * initialize branches on whether maps are stored. If they are, it compares the remote version with
 * the saved one and refetches home data only when they differ. If they are not, it fetches home
 * data remotely, falls back to stored home data, then records the app version. Every successful
 * path ends in onDataLoaded on the main thread, and only loadContentWithUpdate passes a non-null
 * Update.
 */
package com.ralratix.maps.ui.activities.splash;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ralratix.maps.model.DataHelper;
import com.ralratix.maps.model.dto.HomeData;
import com.ralratix.maps.model.dto.Update;
import com.ralratix.maps.ui.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {


	static {
		// Loaded once when the class initializes, before the constructor makes any native call.
		System.loadLibrary("logic");
	}

	@Override
	public void initialize() {
		// The emitted flag is whether maps are stored: true leads to the version check, false to a
		// full content load.
		addDisposable(mDataHelper.hasStoredMaps()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(shouldUpdate -> {
					if (shouldUpdate)
						checkUpdateThenLoad();
					else
						loadRemoteContent();
				}));
	}

	@Override
	public void start() {

	}

	@Override
	public void stop() {

	}

	// Implemented in the native "logic" library
	private native void init();

	private native String getHost();

	private native String getRemoteContentPath();

	private native String getRemoteUpdatePath();

	SplashPresenter(DataHelper dataHelper) {
		super(dataHelper);
		// init runs before getHost, so the base URL is set before initialize issues any request.
		init();
		dataHelper.setBaseUrl(getHost());
	}


	/**
	 * If the remote fetch fails, stored home data is used instead; if that fails as well, navigateNext
	 * goes on with what the database holds.
	 */
	private void loadRemoteContent() {
		addDisposable(mDataHelper.fetchHomeData(getRemoteContentPath())
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(homeData -> {
							// Home data is kept in memory first, then saved without waiting on the
							// result, then the app version is checked.
							mDataHelper.setHomeData(homeData);
							loadContent(homeData);
							checkRemoteUpdate();
						},
						error -> loadLocalContent()));
	}

	private void loadContent(HomeData homeData) {
		// Subscribed with no handlers, so the save runs on its own and does not hold up
		// navigation.
		addDisposable(mDataHelper.saveHomeData(homeData)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe());
	}

	private void loadLocalContent() {
		addDisposable(mDataHelper.loadHomeData()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(homeData -> {
							mDataHelper.setHomeData(homeData);
							loadContent(homeData);
							checkRemoteUpdate();
						},
						error -> navigateNext()));
	}

	/**
	 * On success the view gets a null update. On failure the locally stored app details are tried,
	 * and the view gets a null update either way.
	 */
	private void checkRemoteUpdate() {
		addDisposable(mDataHelper.fetchAppDetails(getRemoteUpdatePath())
				.map(update -> {
					// The fetched version is saved before the view is told, so the next start's
					// comparison in checkUpdateThenLoad sees it.
					mDataHelper.saveVersion(update.getVersion());
					return update;
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(update -> view.onDataLoaded(null),
						error -> checkLocalUpdate()));
	}


	private void checkLocalUpdate() {
		addDisposable(mDataHelper.loadAppDetails()
				.map(update -> {
					mDataHelper.saveVersion(update.getVersion());
					return update;
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(update -> view.onDataLoaded(null),
						error -> view.onDataLoaded(null)));
	}


	private void checkUpdateThenLoad() {
		addDisposable(mDataHelper.fetchAppDetails(getRemoteUpdatePath())
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(update -> {
							// Any difference between the remote version and the stored one
							// triggers a content refetch, whether the remote one is newer or
							// older; equal versions go straight to navigateNext.
							if (update.getVersion().equals(
									mDataHelper.getVersion())) {
								navigateNext();
							} else {
								loadContentWithUpdate(update);
							}

						},
						error -> navigateNext()));

	}

	private void loadContentWithUpdate(Update update) {
		addDisposable(mDataHelper.fetchHomeData(getRemoteContentPath())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(homeData -> {
							mDataHelper.setHomeData(homeData);
							// The version is saved only after the content arrives, so a failed
							// content fetch leaves the old version in place and the next start
							// tries again.
							mDataHelper.saveVersion(update.getVersion());
							loadContent(homeData);
							// This is the only place the view receives an actual Update.
							view.onDataLoaded(update);
						},
						error -> navigateNext()));
	}

	private void navigateNext() {
		// initializeHomeData completes without a value, and the view is then called with null.
		addDisposable(mDataHelper.initializeHomeData()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(() -> view.onDataLoaded(null)));
	}

}

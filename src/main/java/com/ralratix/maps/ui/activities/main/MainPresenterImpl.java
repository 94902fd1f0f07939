/*
 * Fetches the map list from DataHelper when initialize runs and passes it to the view's showItems.
 * start and stop do nothing, so the list is loaded only once for each initialize call.
 */
package com.ralratix.maps.ui.activities.main;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ralratix.maps.model.DataHelper;
import com.ralratix.maps.ui.base.BasePresenter;

public class MainPresenterImpl extends BasePresenter<MainContract.MainViewApi> implements
        MainContract.MainPresenterApi {

    //region Constructor

    MainPresenterImpl(DataHelper dataHelper) {
        super(dataHelper);
    }

    //endregion

    //region Presenter

    @Override
    public void initialize() {
        // The query runs on an IO thread and its result arrives on the main thread, because
        // showItems touches the RecyclerView. The subscription goes to addDisposable along with
        // the presenter's other subscriptions. Errors reach an empty handler, so after a failure
        // showItems is never called and no message appears.
        addDisposable(
                mDataHelper
                        .getMaps()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(maps -> view.showItems(maps),
                                throwable -> {

                                }
                        )
        );
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    //endregion

}

/*
 * Loads the list of other apps once in initialize on the io scheduler and passes it to the view on
 * the main thread. start and stop do nothing.
 */
package com.ralratix.maps.ui.activities.more;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ralratix.maps.model.DataHelper;
import com.ralratix.maps.ui.base.BasePresenter;

public class MorePresenterImpl extends BasePresenter<MoreContract.MoreView> implements MoreContract.MorePresenter {

    MorePresenterImpl(DataHelper mDataHelper) {
        super(mDataHelper);
    }

    @Override
    public void initialize() {
        // Errors are swallowed, so on failure showApps is never called and the grid stays empty.
        addDisposable(mDataHelper.getMoreApps().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.showApps(result);
                }, throwable -> {
                }));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}

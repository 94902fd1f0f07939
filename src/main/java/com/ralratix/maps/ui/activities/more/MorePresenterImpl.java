package com.ralratix.maps.ui.activities.more;

import b.a.a.b.a_2;

import com.ralratix.maps.model.DataHelper;
import com.ralratix.maps.ui.base.BasePresenter;

public class MorePresenterImpl extends BasePresenter<MoreContract.MoreView> implements MoreContract.MorePresenter {

    MorePresenterImpl(DataHelper mDataHelper) {
        super(mDataHelper);
    }

    @Override
    public void initialize() {
        addDisposable(mDataHelper.getMoreApps().subscribeOn(b.a.i.a_2.b())
                .observeOn(a_2.a())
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

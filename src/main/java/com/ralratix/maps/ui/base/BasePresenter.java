package com.ralratix.maps.ui.base;

import b.a.b.b_2;

import com.ralratix.maps.model.DataHelper;

/**
 * Disposables given to addDisposable share one container. destroy() calls that container's a()
 * once for all of them.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    protected DataHelper mDataHelper;
    protected V view;
    private b.a.b.a_2 compositeDisposable = new b.a.b.a_2();

    public BasePresenter(DataHelper dataHelper) {
        this.mDataHelper = dataHelper;
    }

    protected void addDisposable(b_2 disposable) {
        this.compositeDisposable.a(disposable);
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        this.compositeDisposable.a();
    }
}

package com.ralratix.maps.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.ralratix.maps.model.DataHelper;

/**
 * Disposables given to addDisposable share one container. destroy() calls that container's dispose()
 * once for all of them.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    protected DataHelper mDataHelper;
    protected V view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(DataHelper dataHelper) {
        this.mDataHelper = dataHelper;
    }

    protected void addDisposable(Disposable disposable) {
        this.compositeDisposable.add(disposable);
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        this.compositeDisposable.dispose();
    }
}

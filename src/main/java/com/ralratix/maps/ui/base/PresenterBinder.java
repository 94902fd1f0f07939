/*
 * Assigns a BaseActivity's presenter field from outside, which onCreate requires to be non-null.
 */
package com.ralratix.maps.ui.base;

public final class PresenterBinder<P extends Presenter> {

    public static <P extends Presenter> void setPresenter(BaseActivity<P> baseActivity, P presenter) {
        baseActivity.presenter = presenter;
    }
}

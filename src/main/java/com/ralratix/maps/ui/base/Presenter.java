/*
 * Presenter lifecycle that BaseActivity drives from its own callbacks.
 */
package com.ralratix.maps.ui.base;

public interface Presenter<V extends BaseView> {
    void initialize();

    void attachView(V view);

    void start();

    void stop();

    void destroy();
}

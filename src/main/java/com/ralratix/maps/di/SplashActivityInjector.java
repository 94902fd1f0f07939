/*
 * Declares SplashActivity's injector component and its builder, both built on the dagger.android
 * AndroidInjector base types.
 */
package com.ralratix.maps.di;

import com.ralratix.maps.ui.activities.splash.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivityInjector {

    public interface SplashActivityComponent extends AndroidInjector<SplashActivity> {
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}

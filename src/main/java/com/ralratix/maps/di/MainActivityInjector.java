/*
 * Declares MainActivity's injector component and its builder, both built on the dagger.android
 * AndroidInjector base types.
 */
package com.ralratix.maps.di;

import com.ralratix.maps.ui.activities.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityInjector {

    public interface MainActivityComponent extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}

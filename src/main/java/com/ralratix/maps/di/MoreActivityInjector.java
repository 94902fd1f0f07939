/*
 * Declares MoreActivity's injector component and its builder, both built on the dagger.android
 * AndroidInjector base types.
 */
package com.ralratix.maps.di;

import com.ralratix.maps.ui.activities.more.MoreActivity;

import dagger.android.AndroidInjector;

public abstract class MoreActivityInjector {

    public interface MoreActivityComponent extends AndroidInjector<MoreActivity> {
        abstract class Builder extends AndroidInjector.Builder<MoreActivity> {
        }
    }
}

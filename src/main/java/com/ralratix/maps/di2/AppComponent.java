/*
 * Declares the application's injector: an inject overload for MapsApplication beside the inherited
 * one, and a builder that takes the Application before build.
 */
package com.ralratix.maps.di2;

import android.app.Application;

import com.ralratix.maps.MapsApplication;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public interface AppComponent extends AndroidInjector<DaggerApplication> {

    void inject(MapsApplication application);

    interface AppComponentBuilder {

        AppComponentBuilder application(Application application);

        AppComponent build();
    }
}

package com.ralratix.maps;

import android.os.StrictMode;

import com.ralratix.maps.di2.AppComponent;
import com.ralratix.maps.di2.DaggerAppComponent;
import com.ralratix.maps.model.DataHelperImpl;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public class MapsApplication extends DaggerApplication {
    DataHelperImpl dataHelper;
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        AppComponent appComponent = DaggerAppComponent.builder().application(this).build();
        // Runs the MapsApplication injection, which also sets dataHelper, before the component is
        // handed back.
        appComponent.inject(this);
        return appComponent;
    }

    @Override
    public void onCreate() {
        // Must stay first, because DaggerApplication performs injection in its onCreate.
        super.onCreate();
        // Replaces the VM policy with one that detects nothing
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}

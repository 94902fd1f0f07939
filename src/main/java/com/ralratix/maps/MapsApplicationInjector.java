/*
 * Sets the dataHelper field of a MapsApplication; DaggerAppComponent calls it after the
 * DaggerApplication injection steps.
 */
package com.ralratix.maps;

import com.ralratix.maps.model.DataHelperImpl;

public final class MapsApplicationInjector {
    public static void injectDataHelper(MapsApplication instance, DataHelperImpl dataHelper) {
        instance.dataHelper = dataHelper;
    }
}

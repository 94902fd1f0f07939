package com.ralratix.maps.di;

public abstract class AppConstants {

    private static final String PREFERENCES_NAME = "mapPrefs";
    private static final String DATABASE_NAME = "map.db";

    /**
     * Package-private, so only classes in com.ralratix.maps.di can read these names.
     */
    static String getPreferencesName() {
        return PREFERENCES_NAME;
    }

    static String getDatabaseName() {
        return DATABASE_NAME;
    }

}

/*
 * Creates DataHelperImpl instances for dependency injection by pulling one value from each of four
 * providers. Every get() call builds a new DataHelperImpl, so each instance keeps its own HomeData
 * cache and base URL unless the caller reuses it.
 */
package com.ralratix.maps.model;

import com.ralratix.maps.model.api.MapApi;
import com.ralratix.maps.model.local.LocalDataSource;
import com.ralratix.maps.model.prefs.UpdateStore;
import com.ralratix.maps.model.db.MapsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataHelperImpl_Factory implements Factory<DataHelperImpl> {
  private final Provider<MapApi> apiProvider;

  private final Provider<LocalDataSource> dataStoreProvider;

  private final Provider<UpdateStore> preferencesProvider;

  private final Provider<MapsStore> databaseProvider;

  public DataHelperImpl_Factory(
      Provider<MapApi> apiProvider,
      Provider<LocalDataSource> dataStoreProvider,
      Provider<UpdateStore> preferencesProvider,
      Provider<MapsStore> databaseProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DataHelperImpl get() {
    // Providers are passed in the constructor's parameter order: API, local data source,
    // preferences store, then database.
    return new DataHelperImpl(apiProvider.get(), dataStoreProvider.get(), preferencesProvider.get(), databaseProvider.get());
  }

  public static Factory<DataHelperImpl> create(
      Provider<MapApi> apiProvider,
      Provider<LocalDataSource> dataStoreProvider,
      Provider<UpdateStore> preferencesProvider,
      Provider<MapsStore> databaseProvider) {
    return new DataHelperImpl_Factory(apiProvider, dataStoreProvider, preferencesProvider, databaseProvider);
  }
}

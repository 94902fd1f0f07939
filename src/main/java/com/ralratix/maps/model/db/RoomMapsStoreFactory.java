/*
 * Supplies RoomMapsStore instances for Dagger injection, reading the context and the database name
 * from their providers only when get() is called.
 */
package com.ralratix.maps.model.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomMapsStoreFactory implements Factory<RoomMapsStore> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public RoomMapsStoreFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public RoomMapsStore get() {
    // Each call builds a new store, and with it a new Room database object, rather than returning
    // a cached one.
    return new RoomMapsStore(contextProvider.get(), nameProvider.get());
  }

  public static Factory<RoomMapsStore> create(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new RoomMapsStoreFactory(contextProvider, nameProvider);
  }
}

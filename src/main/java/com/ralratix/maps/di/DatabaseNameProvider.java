/*
 * Supplies the database name from AppConstants as a Factory<String> through one shared instance,
 * throwing with the given message if that name were null.
 */
package com.ralratix.maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseNameProvider implements Factory<String> {
  private static final DatabaseNameProvider INSTANCE = new DatabaseNameProvider();

  public static Factory<String> create() {
    return INSTANCE;
  }

  public String provideDatabaseName() {
    return Preconditions.checkNotNull(AppConstants.getDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideDatabaseName();
  }
}

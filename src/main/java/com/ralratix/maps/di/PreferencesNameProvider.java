/*
 * Supplies the preferences file name from AppConstants as a Factory<String> through one shared
 * instance, throwing with the given message if that name were null.
 */
package com.ralratix.maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesNameProvider implements Factory<String> {
  private static final PreferencesNameProvider INSTANCE = new PreferencesNameProvider();

  public static Factory<String> create() {
    return INSTANCE;
  }

  public String providePreferencesName() {
    return Preconditions.checkNotNull(AppConstants.getPreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return providePreferencesName();
  }
}

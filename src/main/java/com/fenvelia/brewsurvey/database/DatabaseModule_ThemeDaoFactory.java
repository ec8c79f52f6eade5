/*
 * Supplies a ThemeDao: each get() pulls an AppDatabase from the held provider and hands it, with
 * the module, to the static provideThemeDao. That method calls the module's own provideThemeDao
 * and rejects a null result with a NullPointerException.
 */
package com.fenvelia.brewsurvey.database;

import com.fenvelia.brewsurvey.database.dao.ThemeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ThemeDaoFactory implements Factory<ThemeDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ThemeDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ThemeDao get() {
    return provideThemeDao(module, databaseProvider.get());
  }

  /**
   * Only wraps the arguments; the provider is not called until get().
   */
  public static DatabaseModule_ThemeDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ThemeDaoFactory(module, databaseProvider);
  }

  /**
   * Usable without a factory instance when a database is already available.
   */
  public static ThemeDao provideThemeDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideThemeDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

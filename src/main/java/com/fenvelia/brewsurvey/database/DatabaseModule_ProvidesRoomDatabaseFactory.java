/*
 * Supplies the AppDatabase: each get() first obtains the Migration array from its provider and
 * then passes it to the module's provideAppDatabase. A null database is rejected with a
 * NullPointerException, so callers of get() receive either a database or an exception.
 */
package com.fenvelia.brewsurvey.database;

import androidx.room.migration.Migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesRoomDatabaseFactory implements Factory<AppDatabase> {
  public final DatabaseModule module;

  public final Provider<Migration[]> migrationsProvider;

  public DatabaseModule_ProvidesRoomDatabaseFactory(DatabaseModule module,
      Provider<Migration[]> migrationsProvider) {
    this.module = module;
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public AppDatabase get() {
    return provideRoomDatabase(module, migrationsProvider.get());
  }

  /**
   * Only stores the module and the migrations provider; no migrations are fetched here.
   */
  public static DatabaseModule_ProvidesRoomDatabaseFactory create(DatabaseModule module,
      Provider<Migration[]> migrationsProvider) {
    return new DatabaseModule_ProvidesRoomDatabaseFactory(module, migrationsProvider);
  }

  /**
   * The module method called is provideAppDatabase, while this static method is named
   * provideRoomDatabase.
   */
  public static AppDatabase provideRoomDatabase(DatabaseModule instance, Migration[] migrations) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(migrations), "Cannot return null from a non-@Nullable @Provides method");
  }
}

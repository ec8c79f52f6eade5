/*
 * Supplies the Migration array by calling the module's provideMigrations on each get(); it needs
 * no other dependency, and a null array is rejected with a NullPointerException.
 */
package com.fenvelia.brewsurvey.database;

import androidx.room.migration.Migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_MigrationsFactory implements Factory<Migration[]> {
  public final DatabaseModule module;

  public DatabaseModule_MigrationsFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Migration[] get() {
    return provideMigrations(module);
  }

  public static DatabaseModule_MigrationsFactory create(DatabaseModule module) {
    return new DatabaseModule_MigrationsFactory(module);
  }

  /**
   * Static form of get(), usable with any DatabaseModule instance.
   */
  public static Migration[] provideMigrations(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.provideMigrations(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

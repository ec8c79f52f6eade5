/*
 * Supplies AppUpdateDao to Dagger by delegating to DatabaseModule.provideAppUpdateDao. The
 * constructor and create only store the module and database provider; get() then fetches the
 * AppDatabase and passes both to the static method, which rejects a null DAO.
 */
package com.fenvelia.brewsurvey.database;

import com.fenvelia.brewsurvey.database.dao.AppUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_AppUpdateDaoFactory implements Factory<AppUpdateDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_AppUpdateDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppUpdateDao get() {
    return provideAppUpdateDao(module, databaseProvider.get());
  }

  public static DatabaseModule_AppUpdateDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_AppUpdateDaoFactory(module, databaseProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, so callers of get() never receive null.
   */
  public static AppUpdateDao provideAppUpdateDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideAppUpdateDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

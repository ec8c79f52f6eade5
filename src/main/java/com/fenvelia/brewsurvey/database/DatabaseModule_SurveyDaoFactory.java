/*
 * Supplies a SurveyDao: each get() pulls an AppDatabase from the held provider and hands it, with
 * the module, to the static provideSurveyDao. That method calls the module's own provideSurveyDao
 * and rejects a null result with a NullPointerException.
 */
package com.fenvelia.brewsurvey.database;

import com.fenvelia.brewsurvey.database.dao.SurveyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_SurveyDaoFactory implements Factory<SurveyDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_SurveyDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SurveyDao get() {
    return provideSurveyDao(module, databaseProvider.get());
  }

  /**
   * Only wraps the arguments; the provider is not called until get().
   */
  public static DatabaseModule_SurveyDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_SurveyDaoFactory(module, databaseProvider);
  }

  /**
   * Usable without a factory instance when a database is already available.
   */
  public static SurveyDao provideSurveyDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideSurveyDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

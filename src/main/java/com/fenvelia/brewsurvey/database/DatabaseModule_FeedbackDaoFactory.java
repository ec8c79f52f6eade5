/*
 * Supplies a FeedbackDao: each get() pulls an AppDatabase from the held provider and passes it,
 * with the module, to the static provideFeedbackDao. That method calls the module's own
 * provideFeedbackDao and turns a null result into a NullPointerException with a fixed message.
 */
package com.fenvelia.brewsurvey.database;

import com.fenvelia.brewsurvey.database.dao.FeedbackDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_FeedbackDaoFactory implements Factory<FeedbackDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_FeedbackDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FeedbackDao get() {
    return provideFeedbackDao(module, databaseProvider.get());
  }

  /**
   * Only wraps the two arguments; nothing is resolved until get() runs.
   */
  public static DatabaseModule_FeedbackDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_FeedbackDaoFactory(module, databaseProvider);
  }

  /**
   * Can be called without a factory instance when a database is already at hand.
   */
  public static FeedbackDao provideFeedbackDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideFeedbackDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies FeedbackAnswerDao to Dagger by calling DatabaseModule.provideFeedbackAnswerDao. The
 * create factory and constructor only keep the module and the AppDatabase provider; each get()
 * asks that provider for the database, then hands both to the static method.
 */
package com.fenvelia.brewsurvey.database;

import com.fenvelia.brewsurvey.database.dao.FeedbackAnswerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_FeedbackAnswerDaoFactory implements Factory<FeedbackAnswerDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_FeedbackAnswerDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FeedbackAnswerDao get() {
    return provideFeedbackAnswerDao(module, databaseProvider.get());
  }

  public static DatabaseModule_FeedbackAnswerDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_FeedbackAnswerDaoFactory(module, databaseProvider);
  }

  /**
   * Wrapping the call in checkNotNull makes a null return fail at once with a NullPointerException
   * instead of reaching an injected field.
   */
  public static FeedbackAnswerDao provideFeedbackAnswerDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideFeedbackAnswerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

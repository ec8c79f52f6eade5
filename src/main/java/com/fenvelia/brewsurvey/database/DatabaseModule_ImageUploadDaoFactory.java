/*
 * Supplies an ImageUploadDao: each get() takes an AppDatabase from the held provider and hands it,
 * with the module, to the static provideImageUploadDao. That method calls the module's own
 * provideImageUploadDao and rejects a null result with a NullPointerException carrying a fixed
 * message.
 */
package com.fenvelia.brewsurvey.database;

import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ImageUploadDaoFactory implements Factory<ImageUploadDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ImageUploadDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ImageUploadDao get() {
    return provideImageUploadDao(module, databaseProvider.get());
  }

  /**
   * Only stores the arguments; the database is first requested inside get().
   */
  public static DatabaseModule_ImageUploadDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ImageUploadDaoFactory(module, databaseProvider);
  }

  /**
   * Lets a caller build the DAO directly from an existing database and module.
   */
  public static ImageUploadDao provideImageUploadDao(DatabaseModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideImageUploadDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies AttachmentDao to Dagger through DatabaseModule.provideAttachmentDao. Construction just
 * stores the module and the AppDatabase provider; no database work happens until get(), which
 * resolves the database first and then calls the static provider method.
 */
package com.fenvelia.brewsurvey.database;

import com.fenvelia.brewsurvey.database.dao.AttachmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_AttachmentDaoFactory implements Factory<AttachmentDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_AttachmentDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AttachmentDao get() {
    return provideAttachmentDao(module, databaseProvider.get());
  }

  public static DatabaseModule_AttachmentDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_AttachmentDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module is turned into a NullPointerException carrying this message instead
   * of being returned.
   */
  public static AttachmentDao provideAttachmentDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideAttachmentDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

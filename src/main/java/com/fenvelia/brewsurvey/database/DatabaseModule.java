/*
 * Builds the Room database once and publishes it and each of its DAOs to Dagger. provideMigrations
 * feeds provideAppDatabase, which builds the singleton database from the Application passed to the
 * constructor; every DAO provider then takes that one instance. The constructor must receive the
 * Application before any provider runs, since the builder uses it as its context.
 */
package com.fenvelia.brewsurvey.database;

import android.app.Application;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.fenvelia.brewsurvey.database.dao.AppUpdateDao;
import com.fenvelia.brewsurvey.database.dao.AttachmentDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackAnswerDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.database.dao.SurveyDao;
import com.fenvelia.brewsurvey.database.dao.ThemeDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    /**
     * File name of the database on the device; changing it makes Room open a different, empty file
     * instead of the existing data.
     */
    public static final String DATABASE_NAME = "brew_survey.db";

    public final Application application;

    public DatabaseModule(Application application) {
        this.application = application;
    }

    @Provides
    public Migration[] provideMigrations() {
        // An empty array adds no migrations, so any version bump of AppDatabase needs a matching
        // Migration placed here, as the builder sets no destructive fallback.
        return new Migration[0];
    }

    /**
     * Singleton scope makes the component build the database once and reuse it; Room opens the
     * file lazily on first access, not in build().
     */
    @Provides
    @Singleton
    public AppDatabase provideAppDatabase(Migration[] migrations) {
        return Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME)
                .addMigrations(migrations)
                .build();
    }

    /**
     * DAO providers are singleton-scoped too, so each DAO is fetched once from the shared database
     * and reused for every injection.
     */
    @Provides
    @Singleton
    public AppUpdateDao provideAppUpdateDao(AppDatabase database) {
        return database.getAppUpdateDao();
    }

    @Provides
    @Singleton
    public AttachmentDao provideAttachmentDao(AppDatabase database) {
        return database.getAttachmentDao();
    }

    @Provides
    @Singleton
    public FeedbackAnswerDao provideFeedbackAnswerDao(AppDatabase database) {
        return database.getFeedbackAnswerDao();
    }

    @Provides
    @Singleton
    public FeedbackDao provideFeedbackDao(AppDatabase database) {
        return database.getFeedbackDao();
    }

    @Provides
    @Singleton
    public ImageUploadDao provideImageUploadDao(AppDatabase database) {
        return database.getImageUploadDao();
    }

    @Provides
    @Singleton
    public SurveyDao provideSurveyDao(AppDatabase database) {
        return database.getSurveyDao();
    }

    @Provides
    @Singleton
    public ThemeDao provideThemeDao(AppDatabase database) {
        return database.getThemeDao();
    }
}

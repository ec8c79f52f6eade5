/*
 * Declares the Room database over nine entity types and exposes one abstract accessor for each of
 * seven DAOs; Room supplies the concrete class behind these accessors when DatabaseModule builds
 * the database. Callers never reach AppDatabase directly: DatabaseModule builds a single instance
 * and hands out each DAO through its own provider. With exportSchema false, Room writes no schema
 * file at build time.
 */
package com.fenvelia.brewsurvey.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.fenvelia.brewsurvey.database.dao.AppUpdateDao;
import com.fenvelia.brewsurvey.database.dao.AttachmentDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackAnswerDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.database.dao.SurveyDao;
import com.fenvelia.brewsurvey.database.dao.ThemeDao;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.database.entity.Attachment;
import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.ImageUpload;
import com.fenvelia.brewsurvey.database.entity.Question;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Theme;

/**
 * The app's Room database. AppDatabase_Impl holds the schema (version 16) and the DAO instances.
 */
@Database(entities = {Survey.class, Question.class, AcceptableAnswer.class, Attachment.class,
        Theme.class, AppUpdate.class, ImageUpload.class, Feedback.class, FeedbackAnswer.class},
        version = 16, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Question and AcceptableAnswer are entities here but have no DAO getter of their own in this
    // class.
    public abstract AppUpdateDao getAppUpdateDao();

    public abstract AttachmentDao getAttachmentDao();

    public abstract FeedbackAnswerDao getFeedbackAnswerDao();

    public abstract FeedbackDao getFeedbackDao();

    // Each getter returns a DAO bound to this database instance, so all DAOs from one AppDatabase
    // share its tables and connection.
    public abstract ImageUploadDao getImageUploadDao();

    public abstract SurveyDao getSurveyDao();

    public abstract ThemeDao getThemeDao();
}

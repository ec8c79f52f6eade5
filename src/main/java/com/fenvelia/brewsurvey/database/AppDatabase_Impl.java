/*
 * Defines the SQLite schema behind the survey, theme, update, attachment, image-upload and
 * feedback data, and hands it to Room so the app's DAOs can query it. createOpenHelper wraps a
 * delegate whose callbacks create, drop, check and open the tables; on each open it stores the
 * connection, turns on foreign keys and starts invalidation tracking before any registered
 * callbacks run. The same nine table names appear in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables, so adding or renaming a table
 * means editing all five. clearAllTables empties every table in one transaction and then compacts
 * the file. Each DAO getter builds its implementation at most once and caches it in a volatile
 * field shared by all threads.
 */
package com.fenvelia.brewsurvey.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenvelia.brewsurvey.database.dao.AppUpdateDao;
import com.fenvelia.brewsurvey.database.dao.AppUpdateDao_Impl;
import com.fenvelia.brewsurvey.database.dao.AttachmentDao;
import com.fenvelia.brewsurvey.database.dao.AttachmentDao_Impl;
import com.fenvelia.brewsurvey.database.dao.FeedbackAnswerDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackAnswerDao_Impl;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao_Impl;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao_Impl;
import com.fenvelia.brewsurvey.database.dao.SurveyDao;
import com.fenvelia.brewsurvey.database.dao.SurveyDao_Impl;
import com.fenvelia.brewsurvey.database.dao.ThemeDao;
import com.fenvelia.brewsurvey.database.dao.ThemeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The unchecked suppression covers the whole class; the raw generic uses it silences are not
 * visible here, so keep it when editing.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field below starts null and is filled on first call to its getter; volatile lets the
   * unlocked null check in the getter see an instance published by another thread.
   */
  public volatile SurveyDao _surveyDao;

  public volatile ThemeDao _themeDao;

  public volatile AppUpdateDao _appUpdateDao;

  public volatile ImageUploadDao _imageUploadDao;

  public volatile FeedbackDao _feedbackDao;

  public volatile FeedbackAnswerDao _feedbackAnswerDao;

  public volatile AttachmentDao _attachmentDao;

  /**
   * Builds the delegate that owns schema creation and validation, wraps it in a RoomOpenHelper
   * callback, and asks the configured factory for the helper that opens the file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 16 is what the open helper compares with the version stored in the file to
    // choose create, upgrade or open. The first hash passed after the delegate must equal the one
    // written into room_master_table in createAllTables, or an existing file will be judged to
    // have a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Runs on a fresh database file; every statement uses IF NOT EXISTS except the unique index,
      // so a partial earlier run that left the index in place would make this fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `default` is backquoted because it is an SQL keyword. None of this table's columns is
        // declared as a foreign key, so theme_id is not checked against themes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `surveys` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `published_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `run_in_loop` INTEGER NOT NULL, `layout_type` TEXT, `is_archived` INTEGER NOT NULL, `submit_when_idle` INTEGER NOT NULL, `category` TEXT, `last_used` INTEGER NOT NULL, `default` INTEGER NOT NULL, `has_skip_logic` INTEGER NOT NULL, `theme_id` INTEGER NOT NULL, `labels` TEXT, PRIMARY KEY(`id`))");
        // Deleting a survey deletes its questions through ON DELETE CASCADE, but only while
        // foreign keys are enabled, which onOpen does for every connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `type` TEXT, `mandatory` INTEGER NOT NULL, `display_order` INTEGER NOT NULL, `has_attachment` INTEGER NOT NULL, `surveys_id` INTEGER NOT NULL, `attachment_id` INTEGER NOT NULL, `sub_questions` TEXT, `options` TEXT, `choice_labels` TEXT, `skl_default` INTEGER, `skl_equal` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`surveys_id`) REFERENCES `surveys`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Cascades from questions, so deleting one survey also removes the acceptable answers of
        // each of its questions, two levels down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `acceptable_answers` (`id` INTEGER NOT NULL, `display_order` INTEGER NOT NULL, `choice` TEXT, `has_other_option` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `options_emoticon_icon` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`question_id`) REFERENCES `questions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER NOT NULL, `url` TEXT, `local_path` TEXT, `content_type` TEXT, `extension` TEXT, `download_status` TEXT, PRIMARY KEY(`id`))");
        // The primary key here is t_id rather than id; the validation map below must use the same
        // column name or every open after a migration will throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`t_id` INTEGER NOT NULL, `themetype` TEXT, `logo_url` TEXT, `logo_size` INTEGER, `logo_checksum` TEXT, `logo_localpath` TEXT, `logo_download_id` INTEGER, `bg_bg_color` TEXT, `bg_wallpaper_url` TEXT, `bg_wallpaper_size` INTEGER, `bg_wallpaper_content_type` TEXT, `bg_wallpaper_checksum` TEXT, `bg_wallpaper_blur_amount` REAL, `bg_wallpaper_download_id` TEXT, `bg_wallpaper_localpath` TEXT, `text_overlay_color` TEXT, `text_overlay_amount` REAL, `text_survey_color` TEXT, `buttons_bg_color` TEXT, `buttons_font_color` TEXT, `buttons_opacity` REAL, PRIMARY KEY(`t_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_update_details` (`id` INTEGER NOT NULL, `force_update` INTEGER NOT NULL, `show_message` INTEGER NOT NULL, `message` TEXT, `time_stamp` INTEGER NOT NULL, `app_version` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT means SQLite never reuses an id from a deleted row. feedback_answer_id has
        // no foreign key, so removing a feedback answer leaves its image_upload rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `presigned_url` TEXT, `upload_status` TEXT, `status_code` INTEGER NOT NULL, `feedback_answer_id` INTEGER NOT NULL)");
        // uuid is nullable, and SQLite treats NULLs as distinct in a unique index, so any number
        // of rows may have no uuid while two rows with the same non-null uuid are rejected.
        _db.execSQL("CREATE UNIQUE INDEX `index_image_upload_uuid` ON `image_upload` (`uuid`)");
        // survey_id is a plain column with no foreign key, so feedback rows outlive the survey
        // they were recorded for.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `survey_id` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `is_auto_submitted` INTEGER NOT NULL, `sync_status` TEXT, `retry_count` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `address` TEXT)");
        // Deleting a feedback row removes its answers through the cascade on feedback_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER NOT NULL, `sub_question_id` INTEGER NOT NULL, `answer` TEXT, `choice_id` INTEGER NOT NULL, `has_other_option` INTEGER NOT NULL, `question_type` TEXT, `feedback_id` INTEGER NOT NULL, FOREIGN KEY(`feedback_id`) REFERENCES `feedback`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Bookkeeping table that holds the schema identity; it is never dropped or cleared by the
        // methods below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at the fixed key, so re-running creation
        // overwrites the stored hash instead of failing on a duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"10e6a6ea7eb52f04a9ecd94474df72ce\")");
      }

      // Drops every data table listed in createAllTables but not room_master_table. The order does
      // not trip foreign keys because dropping a parent table with cascading children deletes the
      // child rows first.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `surveys`");
        _db.execSQL("DROP TABLE IF EXISTS `questions`");
        _db.execSQL("DROP TABLE IF EXISTS `acceptable_answers`");
        _db.execSQL("DROP TABLE IF EXISTS `attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `themes`");
        _db.execSQL("DROP TABLE IF EXISTS `app_update_details`");
        _db.execSQL("DROP TABLE IF EXISTS `image_upload`");
        _db.execSQL("DROP TABLE IF EXISTS `feedback`");
        _db.execSQL("DROP TABLE IF EXISTS `feedback_answer`");
      }

      // Called after the tables exist; forwards the event to each registered callback in
      // registration order. A null list means none were registered and the loop is skipped.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration. The connection must be stored and
      // configured before user callbacks run, because those callbacks may query through this
      // database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the shared field the base class uses for queries and
        // transactions.
        mDatabase = _db;
        // SQLite starts each connection with foreign keys off; without this, none of the ON DELETE
        // CASCADE clauses above would take effect.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection so that observers of the tables listed in
        // createInvalidationTracker are notified after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations. For each table it builds the expected column, foreign key and
      // index description, reads the real one from the file, and throws at the first mismatch with
      // both descriptions in the message. The checks run in table order, so a broken surveys table
      // is reported before any later one.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity equals the number of columns put below, 15 here; it only sizes the
        // map and does not limit it.
        final HashMap<String, TableInfo.Column> _columnsSurveys = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, declared type, not-null flag and position in the primary key:
        // ("id", "INTEGER", true, 1) is the sole key column, and 0 marks a column outside the key.
        _columnsSurveys.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSurveys.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSurveys.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSurveys.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0));
        _columnsSurveys.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0));
        _columnsSurveys.put("run_in_loop", new TableInfo.Column("run_in_loop", "INTEGER", true, 0));
        _columnsSurveys.put("layout_type", new TableInfo.Column("layout_type", "TEXT", false, 0));
        _columnsSurveys.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0));
        _columnsSurveys.put("submit_when_idle", new TableInfo.Column("submit_when_idle", "INTEGER", true, 0));
        _columnsSurveys.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsSurveys.put("last_used", new TableInfo.Column("last_used", "INTEGER", true, 0));
        // Matches the backquoted `default` column in createAllTables; the map key is the bare
        // name.
        _columnsSurveys.put("default", new TableInfo.Column("default", "INTEGER", true, 0));
        _columnsSurveys.put("has_skip_logic", new TableInfo.Column("has_skip_logic", "INTEGER", true, 0));
        _columnsSurveys.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 0));
        _columnsSurveys.put("labels", new TableInfo.Column("labels", "TEXT", false, 0));
        // Empty sets still take part in the comparison, so a foreign key or index added to the
        // real table without updating these sets makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveys = new TableInfo("surveys", _columnsSurveys, _foreignKeysSurveys, _indicesSurveys);
        // TableInfo.read returns what the file actually contains for this table.
        final TableInfo _existingSurveys = TableInfo.read(_db, "surveys");
        // Validation compares columns, foreign keys and indices together, so a difference in any
        // one of them throws here.
        if (! _infoSurveys.equals(_existingSurveys)) {
          throw new IllegalStateException("Migration didn't properly handle surveys(com.fenvelia.brewsurvey.database.entity.Survey).\n"
                  + " Expected:\n" + _infoSurveys + "\n"
                  + " Found:\n" + _existingSurveys);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(14);
        _columnsQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsQuestions.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsQuestions.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsQuestions.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsQuestions.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0));
        _columnsQuestions.put("display_order", new TableInfo.Column("display_order", "INTEGER", true, 0));
        _columnsQuestions.put("has_attachment", new TableInfo.Column("has_attachment", "INTEGER", true, 0));
        _columnsQuestions.put("surveys_id", new TableInfo.Column("surveys_id", "INTEGER", true, 0));
        _columnsQuestions.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", true, 0));
        _columnsQuestions.put("sub_questions", new TableInfo.Column("sub_questions", "TEXT", false, 0));
        _columnsQuestions.put("options", new TableInfo.Column("options", "TEXT", false, 0));
        _columnsQuestions.put("choice_labels", new TableInfo.Column("choice_labels", "TEXT", false, 0));
        _columnsQuestions.put("skl_default", new TableInfo.Column("skl_default", "INTEGER", false, 0));
        _columnsQuestions.put("skl_equal", new TableInfo.Column("skl_equal", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns, so "CASCADE" here matches ON DELETE CASCADE in the
        // CREATE statement.
        _foreignKeysQuestions.add(new TableInfo.ForeignKey("surveys", "CASCADE", "NO ACTION",Arrays.asList("surveys_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final TableInfo _existingQuestions = TableInfo.read(_db, "questions");
        if (! _infoQuestions.equals(_existingQuestions)) {
          throw new IllegalStateException("Migration didn't properly handle questions(com.fenvelia.brewsurvey.database.entity.Question).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final HashMap<String, TableInfo.Column> _columnsAcceptableAnswers = new HashMap<String, TableInfo.Column>(6);
        _columnsAcceptableAnswers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAcceptableAnswers.put("display_order", new TableInfo.Column("display_order", "INTEGER", true, 0));
        _columnsAcceptableAnswers.put("choice", new TableInfo.Column("choice", "TEXT", false, 0));
        _columnsAcceptableAnswers.put("has_other_option", new TableInfo.Column("has_other_option", "INTEGER", true, 0));
        _columnsAcceptableAnswers.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0));
        _columnsAcceptableAnswers.put("options_emoticon_icon", new TableInfo.Column("options_emoticon_icon", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcceptableAnswers = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the cascade from acceptable_answers.question_id to questions.id; changing the
        // action in one place without the other fails validation.
        _foreignKeysAcceptableAnswers.add(new TableInfo.ForeignKey("questions", "CASCADE", "NO ACTION",Arrays.asList("question_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAcceptableAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcceptableAnswers = new TableInfo("acceptable_answers", _columnsAcceptableAnswers, _foreignKeysAcceptableAnswers, _indicesAcceptableAnswers);
        final TableInfo _existingAcceptableAnswers = TableInfo.read(_db, "acceptable_answers");
        if (! _infoAcceptableAnswers.equals(_existingAcceptableAnswers)) {
          throw new IllegalStateException("Migration didn't properly handle acceptable_answers(com.fenvelia.brewsurvey.database.entity.AcceptableAnswer).\n"
                  + " Expected:\n" + _infoAcceptableAnswers + "\n"
                  + " Found:\n" + _existingAcceptableAnswers);
        }
        final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(6);
        _columnsAttachments.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAttachments.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsAttachments.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0));
        _columnsAttachments.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsAttachments.put("extension", new TableInfo.Column("extension", "TEXT", false, 0));
        _columnsAttachments.put("download_status", new TableInfo.Column("download_status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final TableInfo _existingAttachments = TableInfo.read(_db, "attachments");
        if (! _infoAttachments.equals(_existingAttachments)) {
          throw new IllegalStateException("Migration didn't properly handle attachments(com.fenvelia.brewsurvey.database.entity.Attachment).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        // 21 columns, matching the themes CREATE statement; logo and wallpaper sizes and download
        // ids are nullable here even though they are numeric.
        final HashMap<String, TableInfo.Column> _columnsThemes = new HashMap<String, TableInfo.Column>(21);
        _columnsThemes.put("t_id", new TableInfo.Column("t_id", "INTEGER", true, 1));
        _columnsThemes.put("themetype", new TableInfo.Column("themetype", "TEXT", false, 0));
        _columnsThemes.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0));
        _columnsThemes.put("logo_size", new TableInfo.Column("logo_size", "INTEGER", false, 0));
        _columnsThemes.put("logo_checksum", new TableInfo.Column("logo_checksum", "TEXT", false, 0));
        _columnsThemes.put("logo_localpath", new TableInfo.Column("logo_localpath", "TEXT", false, 0));
        _columnsThemes.put("logo_download_id", new TableInfo.Column("logo_download_id", "INTEGER", false, 0));
        _columnsThemes.put("bg_bg_color", new TableInfo.Column("bg_bg_color", "TEXT", false, 0));
        _columnsThemes.put("bg_wallpaper_url", new TableInfo.Column("bg_wallpaper_url", "TEXT", false, 0));
        _columnsThemes.put("bg_wallpaper_size", new TableInfo.Column("bg_wallpaper_size", "INTEGER", false, 0));
        _columnsThemes.put("bg_wallpaper_content_type", new TableInfo.Column("bg_wallpaper_content_type", "TEXT", false, 0));
        _columnsThemes.put("bg_wallpaper_checksum", new TableInfo.Column("bg_wallpaper_checksum", "TEXT", false, 0));
        _columnsThemes.put("bg_wallpaper_blur_amount", new TableInfo.Column("bg_wallpaper_blur_amount", "REAL", false, 0));
        _columnsThemes.put("bg_wallpaper_download_id", new TableInfo.Column("bg_wallpaper_download_id", "TEXT", false, 0));
        _columnsThemes.put("bg_wallpaper_localpath", new TableInfo.Column("bg_wallpaper_localpath", "TEXT", false, 0));
        _columnsThemes.put("text_overlay_color", new TableInfo.Column("text_overlay_color", "TEXT", false, 0));
        _columnsThemes.put("text_overlay_amount", new TableInfo.Column("text_overlay_amount", "REAL", false, 0));
        _columnsThemes.put("text_survey_color", new TableInfo.Column("text_survey_color", "TEXT", false, 0));
        _columnsThemes.put("buttons_bg_color", new TableInfo.Column("buttons_bg_color", "TEXT", false, 0));
        _columnsThemes.put("buttons_font_color", new TableInfo.Column("buttons_font_color", "TEXT", false, 0));
        _columnsThemes.put("buttons_opacity", new TableInfo.Column("buttons_opacity", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemes = new TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final TableInfo _existingThemes = TableInfo.read(_db, "themes");
        if (! _infoThemes.equals(_existingThemes)) {
          throw new IllegalStateException("Migration didn't properly handle themes(com.fenvelia.brewsurvey.database.entity.Theme).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        final HashMap<String, TableInfo.Column> _columnsAppUpdateDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsAppUpdateDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppUpdateDetails.put("force_update", new TableInfo.Column("force_update", "INTEGER", true, 0));
        _columnsAppUpdateDetails.put("show_message", new TableInfo.Column("show_message", "INTEGER", true, 0));
        _columnsAppUpdateDetails.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsAppUpdateDetails.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0));
        _columnsAppUpdateDetails.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUpdateDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUpdateDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUpdateDetails = new TableInfo("app_update_details", _columnsAppUpdateDetails, _foreignKeysAppUpdateDetails, _indicesAppUpdateDetails);
        final TableInfo _existingAppUpdateDetails = TableInfo.read(_db, "app_update_details");
        if (! _infoAppUpdateDetails.equals(_existingAppUpdateDetails)) {
          throw new IllegalStateException("Migration didn't properly handle app_update_details(com.fenvelia.brewsurvey.database.entity.AppUpdate).\n"
                  + " Expected:\n" + _infoAppUpdateDetails + "\n"
                  + " Found:\n" + _existingAppUpdateDetails);
        }
        // status_code and feedback_answer_id are NOT NULL while uuid, URL and status text may be
        // null, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsImageUpload = new HashMap<String, TableInfo.Column>(6);
        _columnsImageUpload.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsImageUpload.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsImageUpload.put("presigned_url", new TableInfo.Column("presigned_url", "TEXT", false, 0));
        _columnsImageUpload.put("upload_status", new TableInfo.Column("upload_status", "TEXT", false, 0));
        _columnsImageUpload.put("status_code", new TableInfo.Column("status_code", "INTEGER", true, 0));
        _columnsImageUpload.put("feedback_answer_id", new TableInfo.Column("feedback_answer_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageUpload = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns; the name must match
        // index_image_upload_uuid exactly.
        _indicesImageUpload.add(new TableInfo.Index("index_image_upload_uuid", true, Arrays.asList("uuid")));
        final TableInfo _infoImageUpload = new TableInfo("image_upload", _columnsImageUpload, _foreignKeysImageUpload, _indicesImageUpload);
        final TableInfo _existingImageUpload = TableInfo.read(_db, "image_upload");
        if (! _infoImageUpload.equals(_existingImageUpload)) {
          throw new IllegalStateException("Migration didn't properly handle image_upload(com.fenvelia.brewsurvey.database.entity.ImageUpload).\n"
                  + " Expected:\n" + _infoImageUpload + "\n"
                  + " Found:\n" + _existingImageUpload);
        }
        // lat, lng and address are the only nullable numeric or location columns in feedback; the
        // rest are NOT NULL except sync_status.
        final HashMap<String, TableInfo.Column> _columnsFeedback = new HashMap<String, TableInfo.Column>(10);
        _columnsFeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFeedback.put("survey_id", new TableInfo.Column("survey_id", "INTEGER", true, 0));
        _columnsFeedback.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0));
        _columnsFeedback.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0));
        _columnsFeedback.put("is_auto_submitted", new TableInfo.Column("is_auto_submitted", "INTEGER", true, 0));
        _columnsFeedback.put("sync_status", new TableInfo.Column("sync_status", "TEXT", false, 0));
        _columnsFeedback.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0));
        _columnsFeedback.put("lat", new TableInfo.Column("lat", "REAL", false, 0));
        _columnsFeedback.put("lng", new TableInfo.Column("lng", "REAL", false, 0));
        _columnsFeedback.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedback = new TableInfo("feedback", _columnsFeedback, _foreignKeysFeedback, _indicesFeedback);
        final TableInfo _existingFeedback = TableInfo.read(_db, "feedback");
        if (! _infoFeedback.equals(_existingFeedback)) {
          throw new IllegalStateException("Migration didn't properly handle feedback(com.fenvelia.brewsurvey.database.entity.Feedback).\n"
                  + " Expected:\n" + _infoFeedback + "\n"
                  + " Found:\n" + _existingFeedback);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedbackAnswer = new HashMap<String, TableInfo.Column>(8);
        _columnsFeedbackAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFeedbackAnswer.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0));
        _columnsFeedbackAnswer.put("sub_question_id", new TableInfo.Column("sub_question_id", "INTEGER", true, 0));
        _columnsFeedbackAnswer.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        _columnsFeedbackAnswer.put("choice_id", new TableInfo.Column("choice_id", "INTEGER", true, 0));
        _columnsFeedbackAnswer.put("has_other_option", new TableInfo.Column("has_other_option", "INTEGER", true, 0));
        _columnsFeedbackAnswer.put("question_type", new TableInfo.Column("question_type", "TEXT", false, 0));
        _columnsFeedbackAnswer.put("feedback_id", new TableInfo.Column("feedback_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackAnswer = new HashSet<TableInfo.ForeignKey>(1);
        // Ties each answer to its feedback row with delete-cascade, the same rule as in
        // createAllTables.
        _foreignKeysFeedbackAnswer.add(new TableInfo.ForeignKey("feedback", "CASCADE", "NO ACTION",Arrays.asList("feedback_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeedbackAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackAnswer = new TableInfo("feedback_answer", _columnsFeedbackAnswer, _foreignKeysFeedbackAnswer, _indicesFeedbackAnswer);
        final TableInfo _existingFeedbackAnswer = TableInfo.read(_db, "feedback_answer");
        if (! _infoFeedbackAnswer.equals(_existingFeedbackAnswer)) {
          throw new IllegalStateException("Migration didn't properly handle feedback_answer(com.fenvelia.brewsurvey.database.entity.FeedbackAnswer).\n"
                  + " Expected:\n" + _infoFeedbackAnswer + "\n"
                  + " Found:\n" + _existingFeedbackAnswer);
        }
      }
    }, "10e6a6ea7eb52f04a9ecd94474df72ce", "c0a83ce244f6684d55b149f6cbf19250");
    // The helper opens the file named by the Room configuration and routes create, upgrade and
    // open events to the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches exactly these tables; a table missing from this list would not notify
   * observers when it changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "surveys","questions","acceptable_answers","attachments","themes","app_update_details","image_upload","feedback","feedback_answer");
  }

  /**
   * Deletes every row of every data table, then checkpoints and vacuums the file to give the space
   * back. If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls all
   * of them back.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On older platforms deferred foreign key checks are not used; foreign keys are turned off for
    // the whole connection instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot change inside a transaction, so it is switched off before
      // beginTransaction and switched back on only after endTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers foreign key checks until commit, so the order of the DELETE statements below
        // cannot cause a mid-transaction violation; SQLite resets this setting when the
        // transaction ends.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The cascades also remove child rows, so questions and acceptable_answers may already be
      // empty when their own DELETE runs.
      _db.execSQL("DELETE FROM `surveys`");
      _db.execSQL("DELETE FROM `questions`");
      _db.execSQL("DELETE FROM `acceptable_answers`");
      _db.execSQL("DELETE FROM `attachments`");
      _db.execSQL("DELETE FROM `themes`");
      _db.execSQL("DELETE FROM `app_update_details`");
      _db.execSQL("DELETE FROM `image_upload`");
      _db.execSQL("DELETE FROM `feedback`");
      _db.execSQL("DELETE FROM `feedback_answer`");
      // Marks the transaction for commit; without this, endTransaction in the finally block rolls
      // back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in all cases, committing on success and rolling back after an
      // exception.
      super.endTransaction();
      // Restores foreign key enforcement on the older path even if a delete failed, so later
      // writes keep their cascades.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies the write-ahead log into the main file so the VACUUM below can reclaim the freed
      // pages; the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller is still inside an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read returns a cached instance quickly, and the second
   * check under the lock stops two threads that both saw null from creating two DAOs.
   */
  @Override
  public AppUpdateDao getAppUpdateDao() {
    if (_appUpdateDao != null) {
      return _appUpdateDao;
    } else {
      // Locks on the database object itself, so all seven getters share one lock and first-time
      // creation of different DAOs is serialized.
      synchronized(this) {
        if(_appUpdateDao == null) {
          _appUpdateDao = new AppUpdateDao_Impl(this);
        }
        return _appUpdateDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation as getAppUpdateDao, using the attachment field.
   */
  @Override
  public AttachmentDao getAttachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation, caching the feedback answer DAO.
   */
  @Override
  public FeedbackAnswerDao getFeedbackAnswerDao() {
    if (_feedbackAnswerDao != null) {
      return _feedbackAnswerDao;
    } else {
      synchronized(this) {
        if(_feedbackAnswerDao == null) {
          _feedbackAnswerDao = new FeedbackAnswerDao_Impl(this);
        }
        return _feedbackAnswerDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation, caching the feedback DAO.
   */
  @Override
  public FeedbackDao getFeedbackDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new FeedbackDao_Impl(this);
        }
        return _feedbackDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation, caching the image upload DAO.
   */
  @Override
  public ImageUploadDao getImageUploadDao() {
    if (_imageUploadDao != null) {
      return _imageUploadDao;
    } else {
      synchronized(this) {
        if(_imageUploadDao == null) {
          _imageUploadDao = new ImageUploadDao_Impl(this);
        }
        return _imageUploadDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation, caching the survey DAO.
   */
  @Override
  public SurveyDao getSurveyDao() {
    if (_surveyDao != null) {
      return _surveyDao;
    } else {
      synchronized(this) {
        if(_surveyDao == null) {
          _surveyDao = new SurveyDao_Impl(this);
        }
        return _surveyDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation, caching the theme DAO; every caller gets the same instance for
   * the life of this database object.
   */
  @Override
  public ThemeDao getThemeDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDao_Impl(this);
        }
        return _themeDao;
      }
    }
  }
}

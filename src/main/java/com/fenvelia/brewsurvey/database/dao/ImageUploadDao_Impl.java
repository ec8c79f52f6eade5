/*
 * Implements ImageUploadDao on top of Room for the image_upload table, whose rows hold id, uuid,
 * presigned_url, upload_status, status_code and feedback_answer_id. The constructor builds entity
 * adapters for insert, delete and update, plus three reusable SQL statements. Write methods run
 * one of these inside a transaction. Read methods bind a RoomSQLiteQuery, walk a Cursor and
 * rebuild ImageUpload objects column by column. Methods taking a path match it against the uuid
 * column, and getImagesWithStatusesFlowable returns an RxJava Flowable that reruns its query
 * whenever Room reports a change to image_upload.
 */
package com.fenvelia.brewsurvey.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvelia.brewsurvey.database.entity.ImageUpload;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class ImageUploadDao_Impl extends ImageUploadDao {
  /**
   * The adapters and statements below are all bound to this same database, and every method uses
   * it for its transactions and queries.
   */
  public final RoomDatabase database;

  /**
   * Used by both insert and insertAll, so both share the same INSERT OR REPLACE behaviour.
   */
  public final EntityInsertionAdapter insertAdapter;

  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands it out through acquire. Every
   * caller releases it in a finally block so the next call can reuse it.
   */
  public final SharedSQLiteStatement updatePresignedUrlStatement;

  public final SharedSQLiteStatement deleteByUuidStatement;

  public final SharedSQLiteStatement updateStatusStatement;

  public ImageUploadDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<ImageUpload>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0, so an entity still holding the default
        // id lets the database choose its key. For example, id 0 becomes NULL while id 7 stays 7,
        // and OR REPLACE then overwrites the existing row 7.
        return "INSERT OR REPLACE INTO `image_upload`(`id`,`uuid`,`presigned_url`,`upload_status`,`status_code`,`feedback_answer_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageUpload value) {
        // Bind indexes 1 to 6 follow the column order of the INSERT above; reordering either one
        // alone would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull because Android's bindString rejects a null value.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getUploadStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUploadStatus());
        }
        stmt.bindLong(5, value.getStatusCode());
        stmt.bindLong(6, value.getFeedbackAnswerId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ImageUpload>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the entity passed in play no part in
        // choosing the row.
        return "DELETE FROM `image_upload` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageUpload value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ImageUpload>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its changes, unlike
        // the REPLACE used for inserts.
        return "UPDATE OR ABORT `image_upload` SET `id` = ?,`uuid` = ?,`presigned_url` = ?,`upload_status` = ?,`status_code` = ?,`feedback_answer_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageUpload value) {
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getUploadStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUploadStatus());
        }
        stmt.bindLong(5, value.getStatusCode());
        stmt.bindLong(6, value.getFeedbackAnswerId());
        // Index 7 is the WHERE key. Because the same id is bound at 1 and 7, the row keeps its
        // primary key and only the other columns change.
        stmt.bindLong(7, value.getId());
      }
    };
    this.updatePresignedUrlStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE image_upload SET presigned_url = ?, upload_status = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.deleteByUuidStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM image_upload WHERE uuid = ?";
        return _query;
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching on feedback_answer_id changes the status of every upload belonging to one
        // answer in a single statement.
        String _query = "UPDATE image_upload SET upload_status = ? WHERE feedback_answer_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ImageUpload imageUpload) {
    // setTransactionSuccessful is reached only if the insert returns normally, so an exception
    // makes endTransaction in the finally block roll back.
    database.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(imageUpload);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final Collection<ImageUpload> imageUpload) {
    database.beginTransaction();
    try {
      // The whole collection goes in one transaction, so a failure on any element rolls back all
      // of them; the returned ids follow the collection's iteration order.
      long[] _result = insertAdapter.insertAndReturnIdsArray(imageUpload);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final ImageUpload... imageUpload) {
    database.beginTransaction();
    try {
      // handleMultiple deletes each entity in turn within this one transaction, so the deletions
      // commit or roll back together.
      deleteAdapter.handleMultiple(imageUpload);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final ImageUpload imageUpload) {
    database.beginTransaction();
    try {
      // An entity whose id has no row updates nothing, and that count is not reported to the
      // caller.
      updateAdapter.handle(imageUpload);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteByPath(final String path) {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is never handed to another caller while still in use.
    final SupportSQLiteStatement _stmt = deleteByUuidStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // A null path binds NULL, and uuid = NULL is never true in SQL, so nothing is deleted and
      // the method returns 0.
      if (path == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, path);
      }
      // Returns the number of rows removed, which is 0 when no uuid matches.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByUuidStatement.release(_stmt);
    }
  }

  @Override
  public List<ImageUpload> getAll() {
    final String _sql = "SELECT * FROM image_upload";
    // The query has no arguments; the statement is released in finally so Room can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop, and getColumnIndexOrThrow fails
      // if a column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("presigned_url");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("upload_status");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("status_code");
      final int _cursorIndexOfFeedbackAnswerId = _cursor.getColumnIndexOrThrow("feedback_answer_id");
      // getCount presizes the list to the number of rows returned.
      final List<ImageUpload> _result = new ArrayList<ImageUpload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageUpload _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
        final int _tmpStatusCode;
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        final long _tmpFeedbackAnswerId;
        _tmpFeedbackAnswerId = _cursor.getLong(_cursorIndexOfFeedbackAnswerId);
        // The constructor takes the five data fields, and the id is set separately through setId
        // afterwards.
        _item = new ImageUpload(_tmpUuid,_tmpUrl,_tmpUploadStatus,_tmpStatusCode,_tmpFeedbackAnswerId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ImageUpload getByPath(final String path) {
    final String _sql = "SELECT * FROM image_upload WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, which matches no row, so the method then returns null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("presigned_url");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("upload_status");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("status_code");
      final int _cursorIndexOfFeedbackAnswerId = _cursor.getColumnIndexOrThrow("feedback_answer_id");
      final ImageUpload _result;
      // Only the first row is read: if several rows share a uuid, the rest are ignored, and an
      // empty result yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
        final int _tmpStatusCode;
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        final long _tmpFeedbackAnswerId;
        _tmpFeedbackAnswerId = _cursor.getLong(_cursorIndexOfFeedbackAnswerId);
        _result = new ImageUpload(_tmpUuid,_tmpUrl,_tmpUploadStatus,_tmpStatusCode,_tmpFeedbackAnswerId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageUpload> findByUid(final List<String> paths) {
    // The IN clause gets one placeholder per element, so 3 paths produce IN (?,?,?). An empty list
    // produces IN (), which SQLite accepts and which returns no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM image_upload WHERE uuid IN (");
    // A null list throws NullPointerException here, before any query runs.
    final int _inputSize = paths.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : paths) {
      // Null elements bind NULL, which never matches inside IN, so they add nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("presigned_url");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("upload_status");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("status_code");
      final int _cursorIndexOfFeedbackAnswerId = _cursor.getColumnIndexOrThrow("feedback_answer_id");
      final List<ImageUpload> _result = new ArrayList<ImageUpload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageUpload _item_1;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
        final int _tmpStatusCode;
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        final long _tmpFeedbackAnswerId;
        _tmpFeedbackAnswerId = _cursor.getLong(_cursorIndexOfFeedbackAnswerId);
        _item_1 = new ImageUpload(_tmpUuid,_tmpUrl,_tmpUploadStatus,_tmpStatusCode,_tmpFeedbackAnswerId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageUpload> getImagesWithStatuses(final String[] status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM image_upload WHERE upload_status IN (");
    // Same placeholder scheme as findByUid, but matched against upload_status, so two statuses
    // produce IN (?,?).
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("presigned_url");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("upload_status");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("status_code");
      final int _cursorIndexOfFeedbackAnswerId = _cursor.getColumnIndexOrThrow("feedback_answer_id");
      final List<ImageUpload> _result = new ArrayList<ImageUpload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageUpload _item_1;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
        final int _tmpStatusCode;
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        final long _tmpFeedbackAnswerId;
        _tmpFeedbackAnswerId = _cursor.getLong(_cursorIndexOfFeedbackAnswerId);
        _item_1 = new ImageUpload(_tmpUuid,_tmpUrl,_tmpUploadStatus,_tmpStatusCode,_tmpFeedbackAnswerId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long updatePresignedUrl(final String path, final String presignedUrl, final String status) {
    // The statement is acquired before the transaction begins and released after it ends, the same
    // order used by deleteByPath.
    final SupportSQLiteStatement _stmt = updatePresignedUrlStatement.acquire();
    database.beginTransaction();
    try {
      // Values are bound in the SQL's order: URL first, then status, then path for the WHERE
      // clause, which differs from the order of the method parameters.
      int _argIndex = 1;
      if (presignedUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, presignedUrl);
      }
      _argIndex = 2;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 3;
      if (path == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, path);
      }
      // Returns the number of rows whose uuid matched, widened to long; 0 means no upload had that
      // path.
      final long _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updatePresignedUrlStatement.release(_stmt);
    }
  }

  @Override
  public void updateUploadStatus(final String uploadStatus, final long answerId) {
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (uploadStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uploadStatus);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, answerId);
      // The count of updated rows is discarded, so an answer id with no uploads passes silently.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateStatusStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<String>> getImagesWithStatusesFlowable(final String[] status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only uuid is selected, which is why call reads column 0.
    _stringBuilder.append("SELECT uuid FROM image_upload WHERE upload_status IN (");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // createFlowable watches the image_upload table and runs call again on each change. Every run
    // reuses this one bound statement, so it is released only in finalize, when the Callable is
    // discarded, not after each query.
    return RxRoom.createFlowable(database, new String[]{"image_upload"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        // A new cursor is opened and closed on each run, while the statement stays alive across
        // runs.
        final Cursor _cursor = database.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}

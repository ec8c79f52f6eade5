/*
 * Implements AttachmentDao on Room for the attachments table. The constructor builds three
 * reusable statements over the shared RoomDatabase: an INSERT OR REPLACE adapter for whole
 * Attachment rows, and two UPDATE statements, one for download_status alone and one for local_path
 * plus download_status. Each write runs in a transaction that is marked successful only when the
 * statement returns without throwing. findByDownloadStatus reads the matching rows into new
 * Attachment objects through their setters.
 */
package com.fenvelia.brewsurvey.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvelia.brewsurvey.database.entity.Attachment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AttachmentDao_Impl extends AttachmentDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  /**
   * Pooled UPDATE of download_status by id; each acquire must be paired with a release so the
   * statement can be reused.
   */
  public final SharedSQLiteStatement updateStatusStatement;

  /**
   * Pooled UPDATE of local_path and download_status together, so both change in one statement.
   */
  public final SharedSQLiteStatement updateLocalPathStatement;

  public AttachmentDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Attachment>(database) {
      @Override
      public String createQuery() {
        // Six placeholders, bound in this order by bind below; a conflicting key replaces the
        // existing row.
        return "INSERT OR REPLACE INTO `attachments`(`id`,`url`,`local_path`,`content_type`,`extension`,`download_status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attachment value) {
        stmt.bindLong(1, value.getId());
        // Each of the five string columns is bound as SQL NULL when its getter returns null.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentType());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtension());
        }
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadStatus());
        }
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attachments SET download_status = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateLocalPathStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attachments SET local_path = ?, download_status = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(Collection<Attachment> attachments) {
    this.database.beginTransaction();
    try {
      long[] _result = this.insertionAdapter.insertAndReturnIdsArray(attachments);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<Attachment> findByDownloadStatus(String status) {
    // A null status binds NULL, and download_status = NULL matches no row, so the list comes back
    // empty.
    final String _sql = "SELECT * FROM attachments WHERE download_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("local_path");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
      final int _cursorIndexOfExtension = _cursor.getColumnIndexOrThrow("extension");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      // getCount only presizes the list; rows are appended in cursor order.
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reads the first row as well; an
      // empty cursor gives an empty list.
      while(_cursor.moveToNext()) {
        final Attachment _item;
        _item = new Attachment();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpExtension;
        _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        _item.setExtension(_tmpExtension);
        final String _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long updateLocalPathAndStatus(String localPath, String status, long id) {
    // The pooled statement is taken before the transaction and handed back in finally after it
    // ends, so it is returned even when binding or execution fails.
    final SupportSQLiteStatement _stmt = this.updateLocalPathStatement.acquire();
    this.database.beginTransaction();
    try {
      // Placeholders are 1-based and follow the SQL: local_path, then download_status, then id.
      int _argIndex = 1;
      if (localPath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, localPath);
      }
      _argIndex = 2;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, id);
      // Holds the number of changed rows, for example 0 when no row has this id.
      final long _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.updateLocalPathStatement.release(_stmt);
    }
  }

  @Override
  public long updateDownloadStatus(String status, long id) {
    // Same acquire, transaction and release order as updateLocalPathAndStatus, with status at
    // placeholder 1 and id at 2.
    final SupportSQLiteStatement _stmt = this.updateStatusStatement.acquire();
    this.database.beginTransaction();
    try {
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // Holds the affected row count; the status string is stored as given, with no check against
      // a set of values here.
      final long _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.updateStatusStatement.release(_stmt);
    }
  }

  @Override
  public long insert(Attachment attachment) {
    // With OR REPLACE, an existing id is overwritten rather than rejected, and the returned row id
    // refers to the new row.
    this.database.beginTransaction();
    try {
      long _result = this.insertionAdapter.insertAndReturnId(attachment);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }
}

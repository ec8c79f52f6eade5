/*
 * Implements AppUpdateDao on Room for the app_update_details table. The constructor builds one
 * insertion adapter that maps an AppUpdate's six fields to statement placeholders, and both insert
 * methods run it inside their own transaction. findLatestAfterVersion binds one argument, reads at
 * most one row and rebuilds an AppUpdate from it.
 */
package com.fenvelia.brewsurvey.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvelia.brewsurvey.database.entity.AppUpdate;

import java.util.Collection;

public final class AppUpdateDao_Impl extends AppUpdateDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public AppUpdateDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AppUpdate>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key conflicts with an existing one replace it instead of
        // failing; the placeholder order must match the bind calls below.
        return "INSERT OR REPLACE INTO `app_update_details`(`id`,`force_update`,`show_message`,`message`,`time_stamp`,`app_version`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUpdate value) {
        stmt.bindLong(1, value.getId());
        // Booleans are stored as 1 or 0; the read path turns any nonzero value back into true.
        stmt.bindLong(2, value.isForceUpdate() ? 1 : 0);
        stmt.bindLong(3, value.isShowMessage() ? 1 : 0);
        // Nullable strings are written with bindNull so the column holds SQL NULL.
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.getTimeStamp());
        if (value.getAppVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppVersion());
        }
      }
    };
  }

  @Override
  public long[] insertAll(Collection<AppUpdate> updates) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the batch back, so no partial list is stored.
    this.database.beginTransaction();
    try {
      // Holds one row id per element in iteration order; for example, two updates give a two-entry
      // array.
      long[] _result = this.insertionAdapter.insertAndReturnIdsArray(updates);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public AppUpdate findLatestAfterVersion(String appVersion) {
    // ORDER BY id DESC LIMIT 1 picks the highest id among rows whose app_version compares above
    // the argument, which is not necessarily the highest version.
    final String _sql = "SELECT * FROM app_update_details WHERE app_version > ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null version binds SQL NULL; app_version > NULL is never true, so no row matches and the
    // method returns null.
    if (appVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appVersion);
    }
    final Cursor _cursor = this.database.query(_statement);
    try {
      // Column indices are looked up by name once before reading; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfForceUpdate = _cursor.getColumnIndexOrThrow("force_update");
      final int _cursorIndexOfShowMessage = _cursor.getColumnIndexOrThrow("show_message");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfAppVersion = _cursor.getColumnIndexOrThrow("app_version");
      final AppUpdate _result;
      // moveToFirst is false on an empty result, which gives null instead of an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpForceUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfForceUpdate);
        _tmpForceUpdate = _tmp != 0;
        final boolean _tmpShowMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowMessage);
        _tmpShowMessage = _tmp_1 != 0;
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        // The constructor takes timeStamp before message, unlike the column order.
        _result = new AppUpdate(_tmpId,_tmpForceUpdate,_tmpShowMessage,_tmpTimeStamp,_tmpMessage,_tmpAppVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(AppUpdate update) {
    this.database.beginTransaction();
    try {
      long _result = this.insertionAdapter.insertAndReturnId(update);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }
}

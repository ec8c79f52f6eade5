/*
 * Implements FeedbackDao on top of Room for the feedback and feedback_answer tables. It turns
 * Feedback objects into feedback rows and back, spreading the optional location over the lat, lng
 * and address columns, and it reads FeedbackAnswer rows by feedback id. The constructor builds, on
 * the single RoomDatabase it is given, the insert, delete and update adapters and five reusable
 * single-purpose statements. Every write method runs in its own transaction that is marked
 * successful only after the statement returns, so an exception rolls it back. The two direct reads
 * close their cursor and release their pooled query in a finally block.
 */
package com.fenvelia.brewsurvey.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.LocationAddress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FeedbackDao_Impl extends FeedbackDao {
  /**
   * Supplies the transactions and cursors for every method; each adapter and shared statement is
   * bound to this same database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Feedback> __insertionAdapterOfFeedback;

  public final EntityDeletionOrUpdateAdapter<Feedback> __deletionAdapterOfFeedback;

  public final EntityDeletionOrUpdateAdapter<Feedback> __updateAdapterOfFeedback;

  /**
   * Each shared statement compiles its SQL once and lends the same statement out between acquire
   * and release, so every caller binds all of its arguments again before executing.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateEndTime;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAutoSubmitted;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatusById;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatusByStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAnswer;

  public FeedbackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedback = new EntityInsertionAdapter<Feedback>(__db) {
      @Override
      public String createQuery() {
        // The nullif turns an id of 0 into NULL, letting the database pick the key; any other id
        // replaces an existing row that has that id.
        return "INSERT OR REPLACE INTO `feedback`(`id`,`survey_id`,`start_time`,`end_time`,`is_auto_submitted`,`sync_status`,`retry_count`,`lat`,`lng`,`address`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feedback value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSurveyId());
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        // The flag is stored as 1 or 0, and the read paths treat any nonzero value as true.
        final int _tmp = value.isAutoSubmitted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getSyncStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSyncStatus());
        }
        stmt.bindLong(7, value.getRetryCount());
        // A null location writes NULL to all three columns, which is exactly the case the read
        // path turns back into a null location; a location with no address nulls only the address
        // column.
        final LocationAddress _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindDouble(8, _tmpLocation.getLat());
          stmt.bindDouble(9, _tmpLocation.getLng());
          if (_tmpLocation.getAddress() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpLocation.getAddress());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__deletionAdapterOfFeedback = new EntityDeletionOrUpdateAdapter<Feedback>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `feedback` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feedback value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFeedback = new EntityDeletionOrUpdateAdapter<Feedback>(__db) {
      @Override
      public String createQuery() {
        // Binds the full row, so every column is overwritten from the object, including nulls for
        // an absent location.
        return "UPDATE OR ABORT `feedback` SET `id` = ?,`survey_id` = ?,`start_time` = ?,`end_time` = ?,`is_auto_submitted` = ?,`sync_status` = ?,`retry_count` = ?,`lat` = ?,`lng` = ?,`address` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feedback value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSurveyId());
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        final int _tmp = value.isAutoSubmitted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getSyncStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSyncStatus());
        }
        stmt.bindLong(7, value.getRetryCount());
        final LocationAddress _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindDouble(8, _tmpLocation.getLat());
          stmt.bindDouble(9, _tmpLocation.getLng());
          if (_tmpLocation.getAddress() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpLocation.getAddress());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // The WHERE id is bound from the same getId as column 1, so the row keeps its key; a
        // Feedback whose id has no row changes nothing.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfUpdateEndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feedback SET end_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAutoSubmitted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feedback SET is_auto_submitted = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feedback SET sync_status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncStatusByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feedback SET sync_status = ? WHERE sync_status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement writes the feedback_answer table, not feedback, and picks the answer row
        // by its own id.
        final String _query = "UPDATE feedback_answer SET answer = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final Collection<Feedback> feedbacks) {
    // The transaction wraps the whole batch, so a failure on any element undoes the inserts
    // already made.
    __db.beginTransaction();
    try {
      // Ids come back in the collection's iteration order, one per element.
      long[] _result = __insertionAdapterOfFeedback.insertAndReturnIdsArray(feedbacks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSyncStatusByStatus(final String oldValue, final String newValue) {
    // The new value binds to placeholder 1 (the SET) and the old value to 2 (the WHERE), the
    // reverse of the parameter order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatusByStatus.acquire();
    __db.beginTransaction();
    try {
      if (newValue == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, newValue);
      }
      // A null oldValue binds NULL, and sync_status = NULL is never true in SQL, so no row
      // changes.
      if (oldValue == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, oldValue);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncStatusByStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final List<Feedback> feedbacks) {
    __db.beginTransaction();
    try {
      // Rows are matched by id alone; other fields of each Feedback are ignored and ids with no
      // row are skipped.
      __deletionAdapterOfFeedback.handleMultiple(feedbacks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Feedback> getFeedbacksByStatus(final String status) {
    final String _sql = "SELECT * FROM feedback WHERE sync_status = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, which matches no row, so the result is an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSurveyId = _cursor.getColumnIndexOrThrow("survey_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfIsAutoSubmitted = _cursor.getColumnIndexOrThrow("is_auto_submitted");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retry_count");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final List<Feedback> _result = new ArrayList<Feedback>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Feedback _item;
        final LocationAddress _tmpLocation;
        // Location is null only when all three columns are NULL; if, say, only address is set, lat
        // and lng read as 0.0, giving a LocationAddress of 0.0, 0.0 and that address.
        if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfAddress)) {
          _tmpLocation = null;
        } else {
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLng;
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          _tmpLocation = new LocationAddress(_tmpLat,_tmpLng,_tmpAddress);
        }
        _item = new Feedback();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSurveyId;
        _tmpSurveyId = _cursor.getLong(_cursorIndexOfSurveyId);
        _item.setSurveyId(_tmpSurveyId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final boolean _tmpIsAutoSubmitted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAutoSubmitted);
        _tmpIsAutoSubmitted = _tmp != 0;
        _item.setAutoSubmitted(_tmpIsAutoSubmitted);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        _item.setSyncStatus(_tmpSyncStatus);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _item.setRetryCount(_tmpRetryCount);
        _item.setLocation(_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception, closing the cursor before the pooled query goes back for
      // reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FeedbackAnswer> getAnswersByFeedbackId(final long feedbackId) {
    final String _sql = "SELECT * FROM feedback_answer WHERE feedback_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feedbackId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("question_id");
      final int _cursorIndexOfSubQuestionId = _cursor.getColumnIndexOrThrow("sub_question_id");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfChoiceId = _cursor.getColumnIndexOrThrow("choice_id");
      // The has_other_option column feeds setOther, nonzero meaning true.
      final int _cursorIndexOfIsOther = _cursor.getColumnIndexOrThrow("has_other_option");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("question_type");
      final int _cursorIndexOfFeedbackId = _cursor.getColumnIndexOrThrow("feedback_id");
      final List<FeedbackAnswer> _result = new ArrayList<FeedbackAnswer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FeedbackAnswer _item;
        _item = new FeedbackAnswer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final long _tmpSubQuestionId;
        _tmpSubQuestionId = _cursor.getLong(_cursorIndexOfSubQuestionId);
        _item.setSubQuestionId(_tmpSubQuestionId);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final long _tmpChoiceId;
        _tmpChoiceId = _cursor.getLong(_cursorIndexOfChoiceId);
        _item.setChoiceId(_tmpChoiceId);
        final boolean _tmpIsOther;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOther);
        _tmpIsOther = _tmp != 0;
        _item.setOther(_tmpIsOther);
        final String _tmpQuestionType;
        _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
        _item.setQuestionType(_tmpQuestionType);
        final long _tmpFeedbackId;
        _tmpFeedbackId = _cursor.getLong(_cursorIndexOfFeedbackId);
        _item.setFeedbackId(_tmpFeedbackId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Feedback> getFeedbacksWithAnswers(final String status) {
    __db.beginTransaction();
    try {
      // The base implementation runs inside this transaction, so its reads see one consistent
      // state and an exception leaves nothing committed.
      List<Feedback> _result = super.getFeedbacksWithAnswers(status);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSyncStatus(final String status, final long id) {
    // The statement is released only in the finally, after the transaction ends, so it is not lent
    // out again while still bound for this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatusById.acquire();
    __db.beginTransaction();
    try {
      if (status == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, status);
      }
      // Status is bound before id to match the SET then WHERE order of the SQL.
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncStatusById.release(_stmt);
    }
  }

  @Override
  public void updateAnswer(final long id, final String comment) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAnswer.acquire();
    __db.beginTransaction();
    try {
      // A null comment stores NULL in the answer column.
      if (comment == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, comment);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAnswer.release(_stmt);
    }
  }

  @Override
  public void updateAutoSubmitted(final long feedbackId, final boolean isAutoSubmitted) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoSubmitted.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = isAutoSubmitted ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, feedbackId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoSubmitted.release(_stmt);
    }
  }

  @Override
  public void updateEndTime(final long feedbackId, final long endTime) {
    // endTime binds first and feedbackId second to follow the SQL, not the order of this method's
    // parameters.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, endTime);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, feedbackId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEndTime.release(_stmt);
    }
  }

  @Override
  public void update(final Feedback feedback) {
    __db.beginTransaction();
    try {
      // Affects at most the one row whose id matches feedback's id.
      __updateAdapterOfFeedback.handle(feedback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Feedback feedback) {
    __db.beginTransaction();
    try {
      // Returns the row id of the stored row, which for an id of 0 is the key the database chose.
      long _result = __insertionAdapterOfFeedback.insertAndReturnId(feedback);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

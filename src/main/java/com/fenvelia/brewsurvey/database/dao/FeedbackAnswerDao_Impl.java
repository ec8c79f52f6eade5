/*
 * Implements FeedbackAnswerDao on Room for the feedback_answer table, using one insertion adapter
 * and one deletion adapter built in the constructor. Each insert, batch insert and delete runs in
 * its own transaction, which is marked successful only after the adapter call returns.
 */
package com.fenvelia.brewsurvey.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;

import java.util.Collection;

public final class FeedbackAnswerDao_Impl extends FeedbackAnswerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfFeedbackAnswer;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfFeedbackAnswer;

  public FeedbackAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbackAnswer = new EntityInsertionAdapter<FeedbackAnswer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL for an id of 0 and the id itself otherwise: id 0 becomes NULL,
        // while id 7 stays 7 and, through OR REPLACE, overwrites row 7.
        return "INSERT OR REPLACE INTO `feedback_answer`(`id`,`question_id`,`sub_question_id`,`answer`,`choice_id`,`has_other_option`,`question_type`,`feedback_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackAnswer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQuestionId());
        stmt.bindLong(3, value.getSubQuestionId());
        if (value.getAnswer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswer());
        }
        stmt.bindLong(5, value.getChoiceId());
        final int _tmp;
        // isOther is stored in has_other_option as 1 or 0.
        _tmp = value.isOther() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getQuestionType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionType());
        }
        stmt.bindLong(8, value.getFeedbackId());
      }
    };
    this.__deletionAdapterOfFeedbackAnswer = new EntityDeletionOrUpdateAdapter<FeedbackAnswer>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on id alone, so the answer's other fields play no part in deletion.
        return "DELETE FROM `feedback_answer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackAnswer value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long[] insertAll(Collection<FeedbackAnswer> answers) {
    __db.beginTransaction();
    try {
      // A failure partway through rolls back every answer in the batch.
      long[] _result = __insertionAdapterOfFeedbackAnswer.insertAndReturnIdsArray(answers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(FeedbackAnswer answer) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFeedbackAnswer.insertAndReturnId(answer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(FeedbackAnswer answer) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows deleted, for example 0 when no row has that id.
      _total += __deletionAdapterOfFeedbackAnswer.handle(answer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}

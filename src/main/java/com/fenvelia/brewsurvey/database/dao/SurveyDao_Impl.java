/*
 * Persists and loads surveys through Room's RoomDatabase. Five insertion adapters write surveys,
 * themes, questions, acceptable answers and attachments with INSERT OR REPLACE, and three shared
 * statements delete or update rows of the surveys table. Composite reads join each survey to its
 * theme row and hand out an empty question list per survey id. They then fill those lists with
 * loadQuestions, which in the same way collects question ids and attachment ids into maps and
 * fills them through loadAcceptableAnswers and loadAttachments. Returned objects hold the very
 * list instances that these loaders fill later, so every load must finish inside the same
 * transaction before the result is returned. Booleans are stored as 0 or 1, nullable strings as
 * SQL NULL, and list-like fields as text produced by the converter classes.
 */
package com.fenvelia.brewsurvey.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvelia.brewsurvey.database.converter.ChoiceLabelsConverter;
import com.fenvelia.brewsurvey.database.converter.JumpTypeConverter;
import com.fenvelia.brewsurvey.database.converter.OptionsConverter;
import com.fenvelia.brewsurvey.database.converter.SubQuestionTypeConverter;
import com.fenvelia.brewsurvey.database.converter.SurveyLabelTypeConverter;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.Attachment;
import com.fenvelia.brewsurvey.database.entity.Background;
import com.fenvelia.brewsurvey.database.entity.Buttons;
import com.fenvelia.brewsurvey.database.entity.Logo;
import com.fenvelia.brewsurvey.database.entity.Options;
import com.fenvelia.brewsurvey.database.entity.Question;
import com.fenvelia.brewsurvey.database.entity.SkipLogic;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Text;
import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.database.entity.Wallpaper;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyDao_Impl extends SurveyDao {
  // The database that every adapter and statement in this class is tied to. Each write method and
  // both composite reads open a transaction on it and end it in a finally block, so an exception
  // skips setTransactionSuccessful and the work is rolled back.
  public final RoomDatabase __db;

  // Writes one surveys row per Survey across fifteen columns. Because of INSERT OR REPLACE, a row
  // that hits a uniqueness conflict replaces the existing row instead of failing the insert.
  public final EntityInsertionAdapter __insertionAdapterOfSurvey;

  // Writes a theme flattened into one themes row. Its logo, its background with the nested
  // wallpaper, its text and its buttons are spread over prefixed columns of that row rather than
  // stored in tables of their own.
  public final EntityInsertionAdapter __insertionAdapterOfTheme;

  // Writes one attachments row; every column except id may hold NULL.
  public final EntityInsertionAdapter __insertionAdapterOfAttachment;

  // Writes one questions row. The list-like fields go through converter classes into text columns,
  // and the skip logic is flattened into the skl_default and skl_equal columns.
  public final EntityInsertionAdapter __insertionAdapterOfQuestion;

  // Writes one acceptable_answers row, linked to its question through question_id. The Options
  // object collapses to the single options_emoticon_icon column.
  public final EntityInsertionAdapter __insertionAdapterOfAcceptableAnswer;

  // Shared statement that deletes one survey row, with the id as its only argument. A shared
  // statement is handed out through acquire, and each acquire must be paired with release so the
  // compiled statement can be reused.
  public final SharedSQLiteStatement __preparedStmtOfDeleteSurveyById;

  // Shared statement with no arguments that empties the surveys table; deleteAll runs it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSurveys;

  // Shared statement that sets last_used for one survey. Argument 1 is the new time and argument 2
  // is the survey id, which is the order updateLastUsed binds them in.
  public final SharedSQLiteStatement __preparedStmtOfUpdateLastUsed;

  // Only wires the adapters and statements to the given database. No SQL runs here: each query
  // string is first asked for when a write method uses the adapter or acquires the statement.
  public SurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurvey = new EntityInsertionAdapter<Survey>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the one-based bind positions that bind must use,
        // from id at 1 to labels at 15. A new column needs one more placeholder here and one more
        // bind at the matching position.
        return "INSERT OR REPLACE INTO `surveys`(`id`,`name`,`description`,`published_at`,`created_at`,`run_in_loop`,`layout_type`,`is_archived`,`submit_when_idle`,`category`,`last_used`,`default`,`has_skip_logic`,`theme_id`,`labels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Survey value) {
        // Each bind index follows the column list above. Primitive fields are bound directly,
        // while each String field is checked first, because a null value has to go through
        // bindNull.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getPublishedAt());
        stmt.bindLong(5, value.getCreatedAt());
        // Booleans are stored as integers, 1 for true and 0 for false. The read paths turn any
        // non-zero value back into true, so a stored 2 would also read as true.
        final int _tmp;
        _tmp = value.isRunInLoop() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getLayout() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLayout());
        }
        final int _tmp_1;
        _tmp_1 = value.isArchived() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSubmitWhenIdle() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategory());
        }
        // last_used is written here from the Survey and can later be changed on its own by
        // updateLastUsed without rewriting the row.
        stmt.bindLong(11, value.getLastUsed());
        final int _tmp_3;
        _tmp_3 = value.isDefault() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.hasSkipLogic() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // theme_id is bound as a plain long, so a row written here never has NULL in that column.
        // The composite reads only return surveys whose theme_id matches an existing themes.t_id.
        stmt.bindLong(14, value.getThemeId());
        final String _tmp_5;
        // Labels are stored as the text from SurveyLabelTypeConverter.toJson, and a null result
        // is bound as NULL. Reads pass the column through fromJson.
        _tmp_5 = SurveyLabelTypeConverter.toJson(value.getLabels());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfTheme = new EntityInsertionAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        // Twenty-one columns. Positions 1 and 2 are t_id and themetype, 3 to 7 are the logo
        // columns, and 8 to 15 are the background columns, the last seven of them being the
        // wallpaper. Positions 16 to 18 are text and 19 to 21 are buttons.
        return "INSERT OR REPLACE INTO `themes`(`t_id`,`themetype`,`logo_url`,`logo_size`,`logo_checksum`,`logo_localpath`,`logo_download_id`,`bg_bg_color`,`bg_wallpaper_url`,`bg_wallpaper_size`,`bg_wallpaper_content_type`,`bg_wallpaper_checksum`,`bg_wallpaper_blur_amount`,`bg_wallpaper_download_id`,`bg_wallpaper_localpath`,`text_overlay_color`,`text_overlay_amount`,`text_survey_color`,`buttons_bg_color`,`buttons_font_color`,`buttons_opacity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        stmt.bindLong(1, value.getId());
        if (value.getThemeType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThemeType());
        }
        // When the logo is absent, positions 3 to 7 are all bound NULL, and the readers treat that
        // all-NULL group as a missing logo. A present logo always writes a number into logo_size
        // through bindLong, so it reads back as present even when all its strings are null.
        final Logo _tmpLogo = value.getLogo();
        if (_tmpLogo != null) {
          if (_tmpLogo.getUrl() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpLogo.getUrl());
          }
          stmt.bindLong(4, _tmpLogo.getSize());
          if (_tmpLogo.getChecksum() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpLogo.getChecksum());
          }
          if (_tmpLogo.getLocalPath() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpLogo.getLocalPath());
          }
          stmt.bindLong(7, _tmpLogo.getDownloadId());
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        // The background owns position 8 plus the wallpaper group 9 to 15. A missing background
        // nulls all eight positions, while a background without a wallpaper keeps bg_bg_color and
        // nulls only 9 to 15. A background whose colour is null and whose wallpaper is missing
        // therefore also leaves 8 to 15 all NULL, and it reads back as a null background.
        final Background _tmpBackground = value.getBackground();
        if (_tmpBackground != null) {
          if (_tmpBackground.getBgColor() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpBackground.getBgColor());
          }
          final Wallpaper _tmpBackgroundWallpaper = _tmpBackground.getWallpaper();
          if (_tmpBackgroundWallpaper != null) {
            if (_tmpBackgroundWallpaper.getUrl() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpBackgroundWallpaper.getUrl());
            }
            stmt.bindLong(10, _tmpBackgroundWallpaper.getSize());
            if (_tmpBackgroundWallpaper.getContentType() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpBackgroundWallpaper.getContentType());
            }
            if (_tmpBackgroundWallpaper.getChecksum() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpBackgroundWallpaper.getChecksum());
            }
            // Blur amount is bound as a double, so any present wallpaper writes a non-NULL
            // bg_wallpaper_blur_amount. Such a wallpaper is rebuilt on read even when all its
            // strings are null.
            stmt.bindDouble(13, _tmpBackgroundWallpaper.getBlurAmount());
            // Unlike the logo's numeric download id, the wallpaper's download id is a String and
            // may be stored as NULL.
            if (_tmpBackgroundWallpaper.getDownloadId() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpBackgroundWallpaper.getDownloadId());
            }
            if (_tmpBackgroundWallpaper.getLocalPath() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpBackgroundWallpaper.getLocalPath());
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Text fills positions 16 to 18 or nulls all three. text_overlay_amount is bound as a
        // double, so a present Text always reads back as present.
        final Text _tmpText = value.getText();
        if (_tmpText != null) {
          if (_tmpText.getOverlayColor() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpText.getOverlayColor());
          }
          stmt.bindDouble(17, _tmpText.getOverlayAmount());
          if (_tmpText.getSurveyColor() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpText.getSurveyColor());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Buttons fill positions 19 to 21 or null all three. buttons_opacity is bound as a double,
        // so a present Buttons always reads back as present.
        final Buttons _tmpButtons = value.getButtons();
        if (_tmpButtons != null) {
          if (_tmpButtons.getBgColor() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpButtons.getBgColor());
          }
          if (_tmpButtons.getFontColor() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpButtons.getFontColor());
          }
          stmt.bindDouble(21, _tmpButtons.getOpacity());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
      @Override
      public String createQuery() {
        // Six columns, bound in the listed order; the id is taken from the Attachment and bound as
        // given.
        return "INSERT OR REPLACE INTO `attachments`(`id`,`url`,`local_path`,`content_type`,`extension`,`download_status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attachment value) {
        stmt.bindLong(1, value.getId());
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
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns: the plain question fields, then surveys_id and attachment_id as links,
        // then three converter-produced text columns at 10 to 12, then the two skip logic columns
        // at 13 and 14.
        return "INSERT OR REPLACE INTO `questions`(`id`,`title`,`description`,`type`,`mandatory`,`display_order`,`has_attachment`,`surveys_id`,`attachment_id`,`sub_questions`,`options`,`choice_labels`,`skl_default`,`skl_equal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        final int _tmp;
        _tmp = value.isMandatory() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The display order is an Integer unboxed with intValue, so a Question with a null display
        // order throws a NullPointerException here. That happens inside the caller's transaction,
        // which is then rolled back and nothing is written.
        stmt.bindLong(6, value.getDisplayOrder().intValue());
        final int _tmp_1;
        _tmp_1 = value.hasAttachment() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // surveys_id is the column loadQuestions filters on, so a question is returned only with
        // the survey whose id equals this value.
        stmt.bindLong(8, value.getSurveyId());
        // attachment_id is always bound as a number, never NULL, so on read every question written
        // here gets an attachment list keyed by this id. That list stays empty when no attachments
        // row has the id.
        stmt.bindLong(9, value.getAttachmentId());
        final String _tmp_2;
        // Sub questions, options and choice labels are each turned into text by their converter's
        // toJson, and a null result is stored as NULL. loadQuestions reverses each one with the
        // matching converter.
        _tmp_2 = SubQuestionTypeConverter.toJson(value.getSubQuestions());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = OptionsConverter.toJson(value.getOptions());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = ChoiceLabelsConverter.toJson(value.getChoiceLabels());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // Skip logic spans two columns: the default question id as a number and the equal part as
        // text from JumpTypeConverter.toJson. Missing skip logic nulls both, and loadQuestions
        // rebuilds a SkipLogic whenever either column is non-NULL. A present skip logic always
        // writes a number to skl_default, so it always reads back as present.
        final SkipLogic _tmpSkipLogic = value.getSkipLogic();
        if (_tmpSkipLogic != null) {
          stmt.bindLong(13, _tmpSkipLogic.getDefaultQuestionId());
          final String _tmpSkipLogicTmp;
          _tmpSkipLogicTmp = JumpTypeConverter.toJson(_tmpSkipLogic.getEqual());
          if (_tmpSkipLogicTmp == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSkipLogicTmp);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__insertionAdapterOfAcceptableAnswer = new EntityInsertionAdapter<AcceptableAnswer>(__db) {
      @Override
      public String createQuery() {
        // Six columns; question_id ties the answer to its question and is the column
        // loadAcceptableAnswers filters on.
        return "INSERT OR REPLACE INTO `acceptable_answers`(`id`,`display_order`,`choice`,`has_other_option`,`question_id`,`options_emoticon_icon`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcceptableAnswer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDisplayOrder());
        if (value.getChoice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChoice());
        }
        final int _tmp;
        _tmp = value.hasOtherOption() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getQuestionId());
        // A missing Options and an Options with a null emoticon icon both store NULL in
        // options_emoticon_icon. The reader builds an Options only for a non-NULL value, so both
        // cases read back as null options.
        final Options _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          if (_tmpOptions.getEmoticonIcon() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpOptions.getEmoticonIcon());
          }
        } else {
          stmt.bindNull(6);
        }
      }
    };
    this.__preparedStmtOfDeleteSurveyById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single placeholder: the id of the survey to delete.
        final String _query = "DELETE FROM surveys WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSurveys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every surveys row is removed; this statement itself touches no other
        // table.
        final String _query = "DELETE FROM surveys";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastUsed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new time and placeholder 2 is the survey id. A survey id with no
        // matching row updates nothing and raises no error.
        final String _query = "UPDATE surveys SET last_used = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts every survey in one transaction, so either all rows are written or, on any exception,
  // none are. The returned array holds one row id per survey, in the collection's iteration order,
  // and an empty collection gives an empty array.
  @Override
  public long[] insertAll(Collection<Survey> surveys) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfSurvey.insertAndReturnIdsArray(surveys);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every survey whose default flag equals the argument, each paired with its theme and
  // its questions, newest publication first. The join, the question query and the answer and
  // attachment queries all run in one transaction, so they see the same database state.
  @Override
  public List<CompositeSurvey> getCompositeSurveys(boolean defaultSurvey) {
    // The comma join on t_id = theme_id acts as an inner join, so a survey whose theme_id matches
    // no themes row is left out. default is quoted because it is an SQL keyword. SELECT * puts
    // both tables' columns into one row, and name lookups work only while those column names do
    // not overlap; themes uses t_id, so the name id still finds the survey column.
    final String _sql = "SELECT * from surveys, themes WHERE surveys.`default` = ? AND themes. t_id = surveys.theme_id ORDER BY surveys.published_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = defaultSurvey ? 1 : 0;
    // The boolean argument is bound as 1 or 0, the same encoding the Survey adapter writes into
    // the default column.
    _statement.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Maps each survey id to the list that will hold its questions. The lists are created
        // empty while the cursor is scanned and are filled only by loadQuestions after the scan.
        final ArrayMap<Long, ArrayList<QuestionWithAnswers>> _collectionQuestionAnswerList = new ArrayMap<Long, ArrayList<QuestionWithAnswers>>();
        // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
        // throws at once if a name used here no longer exists in the result.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
        final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("published_at");
        final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
        final int _cursorIndexOfRunInLoop = _cursor.getColumnIndexOrThrow("run_in_loop");
        final int _cursorIndexOfLayout = _cursor.getColumnIndexOrThrow("layout_type");
        final int _cursorIndexOfIsArchived = _cursor.getColumnIndexOrThrow("is_archived");
        final int _cursorIndexOfSubmitWhenIdle = _cursor.getColumnIndexOrThrow("submit_when_idle");
        final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
        final int _cursorIndexOfLastUsed = _cursor.getColumnIndexOrThrow("last_used");
        final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("default");
        final int _cursorIndexOfHasSkipLogic = _cursor.getColumnIndexOrThrow("has_skip_logic");
        final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
        final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
        final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("t_id");
        final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themetype");
        final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("logo_url");
        final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("logo_size");
        final int _cursorIndexOfChecksum = _cursor.getColumnIndexOrThrow("logo_checksum");
        final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("logo_localpath");
        final int _cursorIndexOfDownloadId = _cursor.getColumnIndexOrThrow("logo_download_id");
        final int _cursorIndexOfBgColor = _cursor.getColumnIndexOrThrow("bg_bg_color");
        final int _cursorIndexOfUrl_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_url");
        final int _cursorIndexOfSize_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_size");
        final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("bg_wallpaper_content_type");
        final int _cursorIndexOfChecksum_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_checksum");
        final int _cursorIndexOfBlurAmount = _cursor.getColumnIndexOrThrow("bg_wallpaper_blur_amount");
        final int _cursorIndexOfDownloadId_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_download_id");
        final int _cursorIndexOfLocalPath_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_localpath");
        final int _cursorIndexOfOverlayColor = _cursor.getColumnIndexOrThrow("text_overlay_color");
        final int _cursorIndexOfOverlayAmount = _cursor.getColumnIndexOrThrow("text_overlay_amount");
        final int _cursorIndexOfSurveyColor = _cursor.getColumnIndexOrThrow("text_survey_color");
        final int _cursorIndexOfBgColor_1 = _cursor.getColumnIndexOrThrow("buttons_bg_color");
        final int _cursorIndexOfFontColor = _cursor.getColumnIndexOrThrow("buttons_font_color");
        final int _cursorIndexOfOpacity = _cursor.getColumnIndexOrThrow("buttons_opacity");
        // Sized to the row count, so the list does not grow while the loop adds one
        // CompositeSurvey per row.
        final List<CompositeSurvey> _result = new ArrayList<CompositeSurvey>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Survey _tmpSurvey;
          // The survey becomes null only when all fifteen survey columns are NULL. In this query
          // the join condition needs a non-NULL theme_id, so rows reaching here always produce a
          // Survey.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfRunInLoop) && _cursor.isNull(_cursorIndexOfLayout) && _cursor.isNull(_cursorIndexOfIsArchived) && _cursor.isNull(_cursorIndexOfSubmitWhenIdle) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfLastUsed) && _cursor.isNull(_cursorIndexOfIsDefault) && _cursor.isNull(_cursorIndexOfHasSkipLogic) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfLabels)) {
            _tmpSurvey = null;
          } else {
            _tmpSurvey = new Survey();
            _tmpSurvey.setId(_cursor.getLong(_cursorIndexOfId));
            _tmpSurvey.setName(_cursor.getString(_cursorIndexOfName));
            _tmpSurvey.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _tmpSurvey.setPublishedAt(_cursor.getLong(_cursorIndexOfPublishedAt));
            _tmpSurvey.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            final int _tmp_1;
            // getInt followed by a non-zero test turns the stored 0 or 1 back into a boolean.
            _tmp_1 = _cursor.getInt(_cursorIndexOfRunInLoop);
            _tmpSurvey.setRunInLoop(_tmp_1 != 0);
            _tmpSurvey.setLayout(_cursor.getString(_cursorIndexOfLayout));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpSurvey.setArchived(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSubmitWhenIdle);
            _tmpSurvey.setSubmitWhenIdle(_tmp_3 != 0);
            _tmpSurvey.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _tmpSurvey.setLastUsed(_cursor.getLong(_cursorIndexOfLastUsed));
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpSurvey.setDefault(_tmp_4 != 0);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasSkipLogic);
            _tmpSurvey.setHasSkipLogic(_tmp_5 != 0);
            _tmpSurvey.setThemeId(_cursor.getLong(_cursorIndexOfThemeId));
            // The labels text is decoded by SurveyLabelTypeConverter.fromJson, the counterpart of
            // the toJson call used when writing.
            _tmpSurvey.setLabels(SurveyLabelTypeConverter.fromJson(_cursor.getString(_cursorIndexOfLabels)));
          }
          final Theme _tmpTheme;
          // The theme becomes null only when all twenty-one theme columns are NULL. t_id is
          // non-NULL for every joined row, so a Theme is built here, and each embedded object
          // inside it is rebuilt only when at least one of its own columns is non-NULL.
          if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfThemeType) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfChecksum) && _cursor.isNull(_cursorIndexOfLocalPath) && _cursor.isNull(_cursorIndexOfDownloadId) && _cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfSize_1) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfChecksum_1) && _cursor.isNull(_cursorIndexOfBlurAmount) && _cursor.isNull(_cursorIndexOfDownloadId_1) && _cursor.isNull(_cursorIndexOfLocalPath_1) && _cursor.isNull(_cursorIndexOfOverlayColor) && _cursor.isNull(_cursorIndexOfOverlayAmount) && _cursor.isNull(_cursorIndexOfSurveyColor) && _cursor.isNull(_cursorIndexOfBgColor_1) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfOpacity)) {
            _tmpTheme = null;
          } else {
            final Logo _tmpLogo;
            // Example: a theme written without a logo has logo_url through logo_download_id all
            // NULL, so the logo stays null. A logo written with every string null still has
            // logo_size set, so it is rebuilt with null strings.
            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfChecksum) && _cursor.isNull(_cursorIndexOfLocalPath) && _cursor.isNull(_cursorIndexOfDownloadId)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = new Logo();
              _tmpLogo.setUrl(_cursor.getString(_cursorIndexOfUrl));
              _tmpLogo.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpLogo.setChecksum(_cursor.getString(_cursorIndexOfChecksum));
              _tmpLogo.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
              _tmpLogo.setDownloadId(_cursor.getLong(_cursorIndexOfDownloadId));
            }
            final Background _tmpBackground;
            // The background test covers its own colour plus the seven wallpaper columns. A
            // wallpaper alone is therefore enough to produce a Background, whose colour may then
            // be null.
            if (_cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfSize_1) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfChecksum_1) && _cursor.isNull(_cursorIndexOfBlurAmount) && _cursor.isNull(_cursorIndexOfDownloadId_1) && _cursor.isNull(_cursorIndexOfLocalPath_1)) {
              _tmpBackground = null;
            } else {
              final Wallpaper _tmpWallpaper;
              // The wallpaper test repeats the seven wallpaper columns, so a background with only
              // bg_bg_color set gets a null wallpaper.
              if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfSize_1) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfChecksum_1) && _cursor.isNull(_cursorIndexOfBlurAmount) && _cursor.isNull(_cursorIndexOfDownloadId_1) && _cursor.isNull(_cursorIndexOfLocalPath_1)) {
                _tmpWallpaper = null;
              } else {
                _tmpWallpaper = new Wallpaper();
                _tmpWallpaper.setUrl(_cursor.getString(_cursorIndexOfUrl_1));
                _tmpWallpaper.setSize(_cursor.getInt(_cursorIndexOfSize_1));
                _tmpWallpaper.setContentType(_cursor.getString(_cursorIndexOfContentType));
                _tmpWallpaper.setChecksum(_cursor.getString(_cursorIndexOfChecksum_1));
                _tmpWallpaper.setBlurAmount(_cursor.getDouble(_cursorIndexOfBlurAmount));
                _tmpWallpaper.setDownloadId(_cursor.getString(_cursorIndexOfDownloadId_1));
                _tmpWallpaper.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath_1));
              }
              _tmpBackground = new Background();
              _tmpBackground.setBgColor(_cursor.getString(_cursorIndexOfBgColor));
              _tmpBackground.setWallpaper(_tmpWallpaper);
            }
            final Text _tmpText;
            // Text, and Buttons below, are each built only when at least one of their three
            // columns is non-NULL; otherwise the field on the Theme stays null.
            if (_cursor.isNull(_cursorIndexOfOverlayColor) && _cursor.isNull(_cursorIndexOfOverlayAmount) && _cursor.isNull(_cursorIndexOfSurveyColor)) {
              _tmpText = null;
            } else {
              _tmpText = new Text();
              _tmpText.setOverlayColor(_cursor.getString(_cursorIndexOfOverlayColor));
              _tmpText.setOverlayAmount(_cursor.getDouble(_cursorIndexOfOverlayAmount));
              _tmpText.setSurveyColor(_cursor.getString(_cursorIndexOfSurveyColor));
            }
            final Buttons _tmpButtons;
            if (_cursor.isNull(_cursorIndexOfBgColor_1) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfOpacity)) {
              _tmpButtons = null;
            } else {
              _tmpButtons = new Buttons();
              _tmpButtons.setBgColor(_cursor.getString(_cursorIndexOfBgColor_1));
              _tmpButtons.setFontColor(_cursor.getString(_cursorIndexOfFontColor));
              _tmpButtons.setOpacity(_cursor.getDouble(_cursorIndexOfOpacity));
            }
            _tmpTheme = new Theme();
            _tmpTheme.setId(_cursor.getLong(_cursorIndexOfId_1));
            _tmpTheme.setThemeType(_cursor.getString(_cursorIndexOfThemeType));
            _tmpTheme.setLogo(_tmpLogo);
            _tmpTheme.setBackground(_tmpBackground);
            _tmpTheme.setText(_tmpText);
            _tmpTheme.setButtons(_tmpButtons);
          }
          final CompositeSurvey _item = new CompositeSurvey();
          // Only a non-NULL survey id gets a question list. The same list object is stored in the
          // map and set on the item, so filling the map's list later also fills the item's list.
          // Rows that share an id share one list.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<QuestionWithAnswers> _tmpQuestionAnswerListCollection = _collectionQuestionAnswerList.get(_tmpKey);
            if (_tmpQuestionAnswerListCollection == null) {
              _tmpQuestionAnswerListCollection = new ArrayList<QuestionWithAnswers>();
              _collectionQuestionAnswerList.put(_tmpKey, _tmpQuestionAnswerListCollection);
            }
            _item.setQuestionAnswerList(_tmpQuestionAnswerListCollection);
          }
          _item.setSurvey(_tmpSurvey);
          _item.setTheme(_tmpTheme);
          _result.add(_item);
        }
        // Runs the question query for all collected survey ids while the transaction is still
        // open. It must come after the loop, because only then does the map hold every survey id,
        // and before the return, because until then every list is empty.
        loadQuestions(_collectionQuestionAnswerList);
        // The transaction is marked successful only after all the nested loads. An exception in
        // any of them leaves it unmarked, so endTransaction rolls it back, which for these reads
        // simply discards it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query object is released back to Room's pool even when
        // building objects throws; the outer finally ends the transaction afterwards.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass saveSurvey inside one transaction. The writes it makes through this
  // database therefore commit together, or roll back together if it throws.
  @Override
  public void saveSurvey(Survey survey) {
    __db.beginTransaction();
    try {
      super.saveSurvey(survey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads only the surveys row, without its theme or questions, and without a transaction because
  // it is a single query. Returns null when no row has the id.
  @Override
  public Survey getSurvey(long id) {
    final String _sql = "SELECT * FROM surveys WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("published_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfRunInLoop = _cursor.getColumnIndexOrThrow("run_in_loop");
      final int _cursorIndexOfLayout = _cursor.getColumnIndexOrThrow("layout_type");
      final int _cursorIndexOfIsArchived = _cursor.getColumnIndexOrThrow("is_archived");
      final int _cursorIndexOfSubmitWhenIdle = _cursor.getColumnIndexOrThrow("submit_when_idle");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfLastUsed = _cursor.getColumnIndexOrThrow("last_used");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("default");
      final int _cursorIndexOfHasSkipLogic = _cursor.getColumnIndexOrThrow("has_skip_logic");
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
      final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
      final Survey _result;
      // moveToFirst fails on an empty cursor, which is how a missing id becomes null; any further
      // rows would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new Survey();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setPublishedAt(_cursor.getLong(_cursorIndexOfPublishedAt));
        _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRunInLoop);
        _result.setRunInLoop(_tmp != 0);
        _result.setLayout(_cursor.getString(_cursorIndexOfLayout));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
        _result.setArchived(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubmitWhenIdle);
        _result.setSubmitWhenIdle(_tmp_2 != 0);
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.setLastUsed(_cursor.getLong(_cursorIndexOfLastUsed));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setDefault(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasSkipLogic);
        _result.setHasSkipLogic(_tmp_4 != 0);
        _result.setThemeId(_cursor.getLong(_cursorIndexOfThemeId));
        _result.setLabels(SurveyLabelTypeConverter.fromJson(_cursor.getString(_cursorIndexOfLabels)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same assembly as getCompositeSurveys, but for one survey id. It returns null both when the
  // survey does not exist and when its theme_id matches no themes row, because the inner join then
  // yields no row.
  @Override
  public CompositeSurvey getCompositeSurvey(long id) {
    // LIMIT 1 caps the join at one row, so at most one CompositeSurvey and one question list are
    // built.
    final String _sql = "SELECT * FROM surveys, themes WHERE surveys.id = ? AND themes.t_id = surveys.theme_id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<QuestionWithAnswers>> _collectionQuestionAnswerList = new ArrayMap<Long, ArrayList<QuestionWithAnswers>>();
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
        final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("published_at");
        final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
        final int _cursorIndexOfRunInLoop = _cursor.getColumnIndexOrThrow("run_in_loop");
        final int _cursorIndexOfLayout = _cursor.getColumnIndexOrThrow("layout_type");
        final int _cursorIndexOfIsArchived = _cursor.getColumnIndexOrThrow("is_archived");
        final int _cursorIndexOfSubmitWhenIdle = _cursor.getColumnIndexOrThrow("submit_when_idle");
        final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
        final int _cursorIndexOfLastUsed = _cursor.getColumnIndexOrThrow("last_used");
        final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("default");
        final int _cursorIndexOfHasSkipLogic = _cursor.getColumnIndexOrThrow("has_skip_logic");
        final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
        final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
        final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("t_id");
        final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themetype");
        final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("logo_url");
        final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("logo_size");
        final int _cursorIndexOfChecksum = _cursor.getColumnIndexOrThrow("logo_checksum");
        final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("logo_localpath");
        final int _cursorIndexOfDownloadId = _cursor.getColumnIndexOrThrow("logo_download_id");
        final int _cursorIndexOfBgColor = _cursor.getColumnIndexOrThrow("bg_bg_color");
        final int _cursorIndexOfUrl_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_url");
        final int _cursorIndexOfSize_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_size");
        final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("bg_wallpaper_content_type");
        final int _cursorIndexOfChecksum_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_checksum");
        final int _cursorIndexOfBlurAmount = _cursor.getColumnIndexOrThrow("bg_wallpaper_blur_amount");
        final int _cursorIndexOfDownloadId_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_download_id");
        final int _cursorIndexOfLocalPath_1 = _cursor.getColumnIndexOrThrow("bg_wallpaper_localpath");
        final int _cursorIndexOfOverlayColor = _cursor.getColumnIndexOrThrow("text_overlay_color");
        final int _cursorIndexOfOverlayAmount = _cursor.getColumnIndexOrThrow("text_overlay_amount");
        final int _cursorIndexOfSurveyColor = _cursor.getColumnIndexOrThrow("text_survey_color");
        final int _cursorIndexOfBgColor_1 = _cursor.getColumnIndexOrThrow("buttons_bg_color");
        final int _cursorIndexOfFontColor = _cursor.getColumnIndexOrThrow("buttons_font_color");
        final int _cursorIndexOfOpacity = _cursor.getColumnIndexOrThrow("buttons_opacity");
        final CompositeSurvey _result;
        // When the cursor is empty the map stays empty, and loadQuestions below returns at once.
        if (_cursor.moveToFirst()) {
          final Survey _tmpSurvey;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfRunInLoop) && _cursor.isNull(_cursorIndexOfLayout) && _cursor.isNull(_cursorIndexOfIsArchived) && _cursor.isNull(_cursorIndexOfSubmitWhenIdle) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfLastUsed) && _cursor.isNull(_cursorIndexOfIsDefault) && _cursor.isNull(_cursorIndexOfHasSkipLogic) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfLabels)) {
            _tmpSurvey = null;
          } else {
            _tmpSurvey = new Survey();
            _tmpSurvey.setId(_cursor.getLong(_cursorIndexOfId));
            _tmpSurvey.setName(_cursor.getString(_cursorIndexOfName));
            _tmpSurvey.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _tmpSurvey.setPublishedAt(_cursor.getLong(_cursorIndexOfPublishedAt));
            _tmpSurvey.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRunInLoop);
            _tmpSurvey.setRunInLoop(_tmp != 0);
            _tmpSurvey.setLayout(_cursor.getString(_cursorIndexOfLayout));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpSurvey.setArchived(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubmitWhenIdle);
            _tmpSurvey.setSubmitWhenIdle(_tmp_2 != 0);
            _tmpSurvey.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _tmpSurvey.setLastUsed(_cursor.getLong(_cursorIndexOfLastUsed));
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpSurvey.setDefault(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasSkipLogic);
            _tmpSurvey.setHasSkipLogic(_tmp_4 != 0);
            _tmpSurvey.setThemeId(_cursor.getLong(_cursorIndexOfThemeId));
            _tmpSurvey.setLabels(SurveyLabelTypeConverter.fromJson(_cursor.getString(_cursorIndexOfLabels)));
          }
          final Theme _tmpTheme;
          if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfThemeType) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfChecksum) && _cursor.isNull(_cursorIndexOfLocalPath) && _cursor.isNull(_cursorIndexOfDownloadId) && _cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfSize_1) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfChecksum_1) && _cursor.isNull(_cursorIndexOfBlurAmount) && _cursor.isNull(_cursorIndexOfDownloadId_1) && _cursor.isNull(_cursorIndexOfLocalPath_1) && _cursor.isNull(_cursorIndexOfOverlayColor) && _cursor.isNull(_cursorIndexOfOverlayAmount) && _cursor.isNull(_cursorIndexOfSurveyColor) && _cursor.isNull(_cursorIndexOfBgColor_1) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfOpacity)) {
            _tmpTheme = null;
          } else {
            final Logo _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfChecksum) && _cursor.isNull(_cursorIndexOfLocalPath) && _cursor.isNull(_cursorIndexOfDownloadId)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = new Logo();
              _tmpLogo.setUrl(_cursor.getString(_cursorIndexOfUrl));
              _tmpLogo.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpLogo.setChecksum(_cursor.getString(_cursorIndexOfChecksum));
              _tmpLogo.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
              _tmpLogo.setDownloadId(_cursor.getLong(_cursorIndexOfDownloadId));
            }
            final Background _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfSize_1) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfChecksum_1) && _cursor.isNull(_cursorIndexOfBlurAmount) && _cursor.isNull(_cursorIndexOfDownloadId_1) && _cursor.isNull(_cursorIndexOfLocalPath_1)) {
              _tmpBackground = null;
            } else {
              final Wallpaper _tmpWallpaper;
              if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfSize_1) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfChecksum_1) && _cursor.isNull(_cursorIndexOfBlurAmount) && _cursor.isNull(_cursorIndexOfDownloadId_1) && _cursor.isNull(_cursorIndexOfLocalPath_1)) {
                _tmpWallpaper = null;
              } else {
                _tmpWallpaper = new Wallpaper();
                _tmpWallpaper.setUrl(_cursor.getString(_cursorIndexOfUrl_1));
                _tmpWallpaper.setSize(_cursor.getInt(_cursorIndexOfSize_1));
                _tmpWallpaper.setContentType(_cursor.getString(_cursorIndexOfContentType));
                _tmpWallpaper.setChecksum(_cursor.getString(_cursorIndexOfChecksum_1));
                _tmpWallpaper.setBlurAmount(_cursor.getDouble(_cursorIndexOfBlurAmount));
                _tmpWallpaper.setDownloadId(_cursor.getString(_cursorIndexOfDownloadId_1));
                _tmpWallpaper.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath_1));
              }
              _tmpBackground = new Background();
              _tmpBackground.setBgColor(_cursor.getString(_cursorIndexOfBgColor));
              _tmpBackground.setWallpaper(_tmpWallpaper);
            }
            final Text _tmpText;
            if (_cursor.isNull(_cursorIndexOfOverlayColor) && _cursor.isNull(_cursorIndexOfOverlayAmount) && _cursor.isNull(_cursorIndexOfSurveyColor)) {
              _tmpText = null;
            } else {
              _tmpText = new Text();
              _tmpText.setOverlayColor(_cursor.getString(_cursorIndexOfOverlayColor));
              _tmpText.setOverlayAmount(_cursor.getDouble(_cursorIndexOfOverlayAmount));
              _tmpText.setSurveyColor(_cursor.getString(_cursorIndexOfSurveyColor));
            }
            final Buttons _tmpButtons;
            if (_cursor.isNull(_cursorIndexOfBgColor_1) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfOpacity)) {
              _tmpButtons = null;
            } else {
              _tmpButtons = new Buttons();
              _tmpButtons.setBgColor(_cursor.getString(_cursorIndexOfBgColor_1));
              _tmpButtons.setFontColor(_cursor.getString(_cursorIndexOfFontColor));
              _tmpButtons.setOpacity(_cursor.getDouble(_cursorIndexOfOpacity));
            }
            _tmpTheme = new Theme();
            _tmpTheme.setId(_cursor.getLong(_cursorIndexOfId_1));
            _tmpTheme.setThemeType(_cursor.getString(_cursorIndexOfThemeType));
            _tmpTheme.setLogo(_tmpLogo);
            _tmpTheme.setBackground(_tmpBackground);
            _tmpTheme.setText(_tmpText);
            _tmpTheme.setButtons(_tmpButtons);
          }
          _result = new CompositeSurvey();
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<QuestionWithAnswers> _tmpQuestionAnswerListCollection = _collectionQuestionAnswerList.get(_tmpKey);
            if (_tmpQuestionAnswerListCollection == null) {
              _tmpQuestionAnswerListCollection = new ArrayList<QuestionWithAnswers>();
              _collectionQuestionAnswerList.put(_tmpKey, _tmpQuestionAnswerListCollection);
            }
            _result.setQuestionAnswerList(_tmpQuestionAnswerListCollection);
          }
          _result.setSurvey(_tmpSurvey);
          _result.setTheme(_tmpTheme);
        } else {
          _result = null;
        }
        // Fills the single question list through the shared map before the transaction is marked
        // successful. With a null result the empty map makes this call a no-op.
        loadQuestions(_collectionQuestionAnswerList);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one acceptable answer in its own transaction; a conflicting row is replaced because
  // the adapter uses INSERT OR REPLACE.
  @Override
  public void insertAnswer(AcceptableAnswer answer) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcceptableAnswer.insert(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one attachment and returns the row id of the inserted row, or -1 when SQLite reports
  // the insert as failed.
  @Override
  public long insertAttachment(Attachment attachment) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAttachment.insertAndReturnId(attachment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one question row only. Its acceptable answers and its attachment are
  // separate rows with their own insert methods.
  @Override
  public void insertQuestion(Question question) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one theme as a single flattened row; surveys point to it through theme_id.
  @Override
  public void insertTheme(Theme theme) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheme.insert(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction begins and released in the finally
  // block after the transaction ends, so it is returned even when the delete throws.
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSurveys.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSurveys.release(_stmt);
    }
  }

  // Deletes every survey whose id is NOT in the array, keeping only the listed ones. Example: with
  // rows 1, 3, 5 and 7 and an array holding 3 and 5, rows 1 and 7 are deleted. The SQL is built
  // per call with one placeholder per element, so it is compiled fresh each time instead of
  // through a shared statement.
  @Override
  public void deleteByIds(Long[] integers) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM surveys WHERE surveys.id NOT IN (");
    final int _inputSize = integers.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null element is bound as NULL. Under SQL's NOT IN rules, a NULL in the list makes the test
    // unknown for every id that is not otherwise matched, so an array holding 3 and null deletes
    // no rows at all.
    for (Long _item : integers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction, and only the execution runs inside it. Keys are not
    // batched here as they are in the load methods, so the array length must stay within SQLite's
    // limit on bound parameters.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets last_used for one survey inside a transaction; the statement is released in finally,
  // after endTransaction.
  @Override
  public void updateLastUsed(long surveyId, long time) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUsed.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, time);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, surveyId);
      // executeUpdateDelete returns the number of changed rows, which this method discards, so a
      // missing survey is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastUsed.release(_stmt);
    }
  }

  // Fills the list stored under each question id key with that question's acceptable answers. The
  // map's values are the same lists already attached to QuestionWithAnswers objects, so this
  // method returns nothing and works only by adding to those lists.
  public final void loadAcceptableAnswers(ArrayMap<Long, ArrayList<AcceptableAnswer>> _map) {
    final Set<Long> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement can bind, so a larger key set is split into
    // maps of at most MAX_BIND_PARAMETER_CNT keys. Example with a limit of 999: 2100 keys run as
    // batches of 999, 999 and 102, and the last batch is sent by the check after the loop.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively fetch in batches if got more than the max
      ArrayMap<Long, ArrayList<AcceptableAnswer>> _tmpInnerMap = new ArrayMap<Long, ArrayList<AcceptableAnswer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _mapIndexMax = _map.size();
      int _limit = 0;
      for(int i = 0; i < _mapIndexMax; i++) {
        // The inner map receives the caller's own list objects, so answers loaded for a batch land
        // directly in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
        _limit++;
        if (_limit == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAcceptableAnswers(_tmpInnerMap);
          _limit = 0;
          _tmpInnerMap = new ArrayMap<Long, ArrayList<AcceptableAnswer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      if (_limit > 0) {
        loadAcceptableAnswers(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY, so answers are appended in the order SQLite returns them;
    // display_order is copied onto each answer but not used for sorting here.
    _stringBuilder.append("SELECT `id`,`display_order`,`choice`,`has_other_option`,`question_id`,`options_emoticon_icon` FROM `acceptable_answers` WHERE `question_id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One argument per key. Keys are bound in the key set's iteration order, which matches the
    // placeholders one to one.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("question_id");
      // If the cursor has no question_id column the lists are left untouched; the select list
      // above includes that column.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("display_order");
      final int _cursorIndexOfChoice = _cursor.getColumnIndexOrThrow("choice");
      final int _cursorIndexOfHasOtherOption = _cursor.getColumnIndexOrThrow("has_other_option");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("question_id");
      final int _cursorIndexOfOptionsEmoticonIcon = _cursor.getColumnIndexOrThrow("options_emoticon_icon");
      while(_cursor.moveToNext()) {
        // Rows with a NULL question_id are skipped, and so are rows whose key is not in this map.
        // The long key is boxed to Long for the lookup.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<AcceptableAnswer> _tmpCollection = _map.get(_tmpKey);
          if (_tmpCollection != null) {
            final Options _tmpOptions;
            // An Options is created only for a non-NULL emoticon icon, which mirrors the adapter
            // writing NULL both for a missing Options and for a null icon.
            if (!_cursor.isNull(_cursorIndexOfOptionsEmoticonIcon)) {
              _tmpOptions = new Options();
              _tmpOptions.setEmoticonIcon(_cursor.getString(_cursorIndexOfOptionsEmoticonIcon));
            } else {
              _tmpOptions = null;
            }
            final AcceptableAnswer _item_1 = new AcceptableAnswer();
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _item_1.setDisplayOrder(_cursor.getInt(_cursorIndexOfDisplayOrder));
            _item_1.setChoice(_cursor.getString(_cursorIndexOfChoice));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasOtherOption);
            _item_1.setHasOtherOption(_tmp != 0);
            _item_1.setQuestionId(_cursor.getLong(_cursorIndexOfQuestionId));
            _item_1.setOptions(_tmpOptions);
            _tmpCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the list stored under each attachment id with the attachments row that has that id.
  // Questions pointing at the same attachment id share one list, so one row fills all of them at
  // once, and an id with no row leaves its list empty.
  public final void loadAttachments(ArrayMap<Long, ArrayList<Attachment>> _map) {
    final Set<Long> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Batches keys the same way as loadAcceptableAnswers; the inner maps hold the caller's own
    // lists, so batch results need no copying back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively fetch in batches if got more than the max
      ArrayMap<Long, ArrayList<Attachment>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Attachment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _mapIndexMax = _map.size();
      int _limit = 0;
      for(int i = 0; i < _mapIndexMax; i++) {
        _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
        _limit++;
        if (_limit == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAttachments(_tmpInnerMap);
          _limit = 0;
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Attachment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      if (_limit > 0) {
        loadAttachments(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`url`,`local_path`,`content_type`,`extension`,`download_status` FROM `attachments` WHERE `id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // The key column is the attachment's own id column, so the lookup key and the id set on each
      // Attachment are the same value.
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("local_path");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
      final int _cursorIndexOfExtension = _cursor.getColumnIndexOrThrow("extension");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The attachment is added to the list found under its id; every QuestionWithAnswers
          // holding that list sees the same added object.
          ArrayList<Attachment> _tmpCollection = _map.get(_tmpKey);
          if (_tmpCollection != null) {
            final Attachment _item_1 = new Attachment();
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _item_1.setUrl(_cursor.getString(_cursorIndexOfUrl));
            _item_1.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
            _item_1.setContentType(_cursor.getString(_cursorIndexOfContentType));
            _item_1.setExtension(_cursor.getString(_cursorIndexOfExtension));
            _item_1.setDownloadStatus(_cursor.getString(_cursorIndexOfDownloadStatus));
            _tmpCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each survey id's list with that survey's questions, each wrapped in a
  // QuestionWithAnswers together with its acceptable answers and attachments. While scanning, it
  // gathers question ids and attachment ids into two maps, then loads both after the scan while
  // the cursor is still open.
  public final void loadQuestions(ArrayMap<Long, ArrayList<QuestionWithAnswers>> _map) {
    final Set<Long> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Batches survey ids like the other loaders. Each recursive call also runs its own answer and
    // attachment loads for the questions of its batch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively fetch in batches if got more than the max
      ArrayMap<Long, ArrayList<QuestionWithAnswers>> _tmpInnerMap = new ArrayMap<Long, ArrayList<QuestionWithAnswers>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _mapIndexMax = _map.size();
      int _limit = 0;
      for(int i = 0; i < _mapIndexMax; i++) {
        _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
        _limit++;
        if (_limit == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadQuestions(_tmpInnerMap);
          _limit = 0;
          _tmpInnerMap = new ArrayMap<Long, ArrayList<QuestionWithAnswers>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      if (_limit > 0) {
        loadQuestions(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY, so questions are appended in SQLite's row order; display_order is only
    // copied onto each Question.
    _stringBuilder.append("SELECT `id`,`title`,`description`,`type`,`mandatory`,`display_order`,`has_attachment`,`surveys_id`,`attachment_id`,`sub_questions`,`options`,`choice_labels`,`skl_default`,`skl_equal` FROM `questions` WHERE `surveys_id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("surveys_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // One map goes from question id to answer list and the other from attachment id to
      // attachment list. Both are filled in bulk after the loop, with one query per batch of keys
      // instead of one per question.
      final ArrayMap<Long, ArrayList<AcceptableAnswer>> _collectionAcceptableAnswerList = new ArrayMap<Long, ArrayList<AcceptableAnswer>>();
      final ArrayMap<Long, ArrayList<Attachment>> _collectionAttachment = new ArrayMap<Long, ArrayList<Attachment>>();
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("display_order");
      final int _cursorIndexOfHasAttachment = _cursor.getColumnIndexOrThrow("has_attachment");
      final int _cursorIndexOfSurveyId = _cursor.getColumnIndexOrThrow("surveys_id");
      final int _cursorIndexOfAttachmentId = _cursor.getColumnIndexOrThrow("attachment_id");
      final int _cursorIndexOfSubQuestions = _cursor.getColumnIndexOrThrow("sub_questions");
      final int _cursorIndexOfOptions = _cursor.getColumnIndexOrThrow("options");
      final int _cursorIndexOfChoiceLabels = _cursor.getColumnIndexOrThrow("choice_labels");
      final int _cursorIndexOfDefaultQuestionId = _cursor.getColumnIndexOrThrow("skl_default");
      final int _cursorIndexOfEqual = _cursor.getColumnIndexOrThrow("skl_equal");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<QuestionWithAnswers> _tmpCollection = _map.get(_tmpKey);
          if (_tmpCollection != null) {
            final Question _tmpQuestion;
            // The question is null only when all fourteen columns are NULL. Rows found by
            // surveys_id have a non-NULL surveys_id, so a Question is always built here.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMandatory) && _cursor.isNull(_cursorIndexOfDisplayOrder) && _cursor.isNull(_cursorIndexOfHasAttachment) && _cursor.isNull(_cursorIndexOfSurveyId) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfSubQuestions) && _cursor.isNull(_cursorIndexOfOptions) && _cursor.isNull(_cursorIndexOfChoiceLabels) && _cursor.isNull(_cursorIndexOfDefaultQuestionId) && _cursor.isNull(_cursorIndexOfEqual)) {
              _tmpQuestion = null;
            } else {
              final SkipLogic _tmpSkipLogic;
              // Skip logic is rebuilt when either skl column is non-NULL; a question written
              // without skip logic has both columns NULL and gets null.
              if (_cursor.isNull(_cursorIndexOfDefaultQuestionId) && _cursor.isNull(_cursorIndexOfEqual)) {
                _tmpSkipLogic = null;
              } else {
                _tmpSkipLogic = new SkipLogic();
                _tmpSkipLogic.setDefaultQuestionId(_cursor.getLong(_cursorIndexOfDefaultQuestionId));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfEqual);
                // The skl_equal text is decoded by JumpTypeConverter.toJump, the counterpart of
                // the toJson call in the Question adapter.
                _tmpSkipLogic.setEqual(JumpTypeConverter.toJump(_tmp));
              }
              _tmpQuestion = new Question();
              _tmpQuestion.setId(_cursor.getLong(_cursorIndexOfId));
              _tmpQuestion.setTitle(_cursor.getString(_cursorIndexOfTitle));
              _tmpQuestion.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpQuestion.setType(_cursor.getString(_cursorIndexOfType));
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMandatory);
              _tmpQuestion.setMandatory(_tmp_1 != 0);
              final Integer _tmpDisplayOrder;
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
              _tmpQuestion.setDisplayOrder(_tmpDisplayOrder);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasAttachment);
              _tmpQuestion.setHasAttachment(_tmp_2 != 0);
              _tmpQuestion.setSurveyId(_cursor.getLong(_cursorIndexOfSurveyId));
              _tmpQuestion.setAttachmentId(_cursor.getLong(_cursorIndexOfAttachmentId));
              // Each converter reverses the toJson call made when the question was written: toPojo
              // for sub questions and choice labels, fromJson for options.
              _tmpQuestion.setSubQuestions(SubQuestionTypeConverter.toPojo(_cursor.getString(_cursorIndexOfSubQuestions)));
              _tmpQuestion.setOptions(OptionsConverter.fromJson(_cursor.getString(_cursorIndexOfOptions)));
              _tmpQuestion.setChoiceLabels(ChoiceLabelsConverter.toPojo(_cursor.getString(_cursorIndexOfChoiceLabels)));
              _tmpQuestion.setSkipLogic(_tmpSkipLogic);
            }
            final QuestionWithAnswers _item_1 = new QuestionWithAnswers();
            // The answer list is registered under the question id and attached right away, so the
            // later loadAcceptableAnswers call fills the list this item already holds.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AcceptableAnswer> _tmpAcceptableAnswerListCollection = _collectionAcceptableAnswerList.get(_tmpKey_1);
              if (_tmpAcceptableAnswerListCollection == null) {
                _tmpAcceptableAnswerListCollection = new ArrayList<AcceptableAnswer>();
                _collectionAcceptableAnswerList.put(_tmpKey_1, _tmpAcceptableAnswerListCollection);
              }
              _item_1.setAcceptableAnswerList(_tmpAcceptableAnswerListCollection);
            }
            // The attachment list is keyed by attachment_id, not by question id, so questions that
            // share an attachment id share one list.
            if (!_cursor.isNull(_cursorIndexOfAttachmentId)) {
              final Long _tmpKey_2 = _cursor.getLong(_cursorIndexOfAttachmentId);
              ArrayList<Attachment> _tmpAttachmentCollection = _collectionAttachment.get(_tmpKey_2);
              if (_tmpAttachmentCollection == null) {
                _tmpAttachmentCollection = new ArrayList<Attachment>();
                _collectionAttachment.put(_tmpKey_2, _tmpAttachmentCollection);
              }
              _item_1.setAttachment(_tmpAttachmentCollection);
            }
            _item_1.setQuestion(_tmpQuestion);
            _tmpCollection.add(_item_1);
          }
        }
      }
      // Runs only after the loop, when both maps hold every key, and each call returns at once on
      // an empty map. Both calls still run inside the caller's transaction.
      loadAcceptableAnswers(_collectionAcceptableAnswerList);
      loadAttachments(_collectionAttachment);
    } finally {
      _cursor.close();
    }
  }

  // Inserts or replaces one survey in its own transaction and returns its row id, or -1 when
  // SQLite reports the insert as failed.
  @Override
  public long insert(Survey survey) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSurvey.insertAndReturnId(survey);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

/*
 * Saves Theme objects to the themes table and reads them back. Each Theme carries nested Logo,
 * Background (with an optional Wallpaper), Text and Buttons parts, which are flattened into
 * prefixed columns on write and rebuilt from those columns on read. Both insert methods share one
 * insertion adapter and run inside a transaction on the same database. The statement uses INSERT
 * OR REPLACE, so a row that conflicts on a unique key replaces the stored one. getAll rebuilds a
 * nested part only when at least one of its columns holds a value, so a part saved as null reads
 * back as null.
 */
package com.fenvelia.brewsurvey.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvelia.brewsurvey.database.entity.Background;
import com.fenvelia.brewsurvey.database.entity.Buttons;
import com.fenvelia.brewsurvey.database.entity.Logo;
import com.fenvelia.brewsurvey.database.entity.Text;
import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.database.entity.Wallpaper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ThemeDao_Impl extends ThemeDao {
  /**
   * Database that runs every query and transaction here; the insert methods begin, mark and end
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll; it prepares the SQL from
   * createQuery and calls bind once per entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTheme;

  public ThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheme = new EntityInsertionAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders are filled by position in bind, so this column order, the bind
        // indexes and the column names read in getAll must change together.
        return "INSERT OR REPLACE INTO `themes`(`t_id`,`themetype`,`logo_url`,`logo_size`,`logo_checksum`,`logo_localpath`,`logo_download_id`,`bg_bg_color`,`bg_wallpaper_url`,`bg_wallpaper_size`,`bg_wallpaper_content_type`,`bg_wallpaper_checksum`,`bg_wallpaper_blur_amount`,`bg_wallpaper_download_id`,`bg_wallpaper_localpath`,`text_overlay_color`,`text_overlay_amount`,`text_survey_color`,`buttons_bg_color`,`buttons_font_color`,`buttons_opacity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        // The id is a primitive and is always bound; null strings below go through bindNull rather
        // than bindString.
        stmt.bindLong(1, value.getId());
        if (value.getThemeType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThemeType());
        }
        final Logo _tmpLogo = value.getLogo();
        // When the logo is absent, all five logo columns (3 to 7) are written as NULL, which is
        // what getAll checks to return a null logo. A present logo always writes size and download
        // id as numbers, so even a Logo with every string null reads back as a non-null Logo.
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
        final Background _tmpBackground = value.getBackground();
        if (_tmpBackground != null) {
          if (_tmpBackground.getBgColor() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpBackground.getBgColor());
          }
          // The wallpaper sits one level deeper: a background without a wallpaper still writes its
          // colour to column 8 but nulls columns 9 to 15.
          final Wallpaper _tmpWallpaper = _tmpBackground.getWallpaper();
          if (_tmpWallpaper != null) {
            if (_tmpWallpaper.getUrl() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpWallpaper.getUrl());
            }
            stmt.bindLong(10, _tmpWallpaper.getSize());
            if (_tmpWallpaper.getContentType() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpWallpaper.getContentType());
            }
            if (_tmpWallpaper.getChecksum() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpWallpaper.getChecksum());
            }
            stmt.bindDouble(13, _tmpWallpaper.getBlurAmount());
            // Unlike the logo's numeric download id, the wallpaper's download id is bound as a
            // string.
            if (_tmpWallpaper.getDownloadId() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpWallpaper.getDownloadId());
            }
            if (_tmpWallpaper.getLocalPath() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpWallpaper.getLocalPath());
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
          // With no background, both its colour and every wallpaper column (8 to 15) are NULL.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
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
          // A missing Text nulls columns 16 to 18, including the overlay amount that is otherwise
          // always bound as a double.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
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
          // A missing Buttons nulls columns 19 to 21, including the opacity that is otherwise
          // always bound.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
  }

  /**
   * Returns one row id per theme, in the collection's iteration order. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back, so either all themes are
   * stored or none are.
   */
  @Override
  public long[] insertAll(Collection<Theme> themes) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTheme.insertAndReturnIdsArray(themes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Theme> getAll() {
    // No ORDER BY, so the order of the returned list is not fixed by this query.
    final String _sql = "SELECT * FROM themes";
    // The query takes no arguments; the statement is released in the finally block once the cursor
    // is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once before the loop; a renamed or missing column
      // makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("t_id");
      final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themetype");
      final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
      final int _cursorIndexOfLogoSize = _cursor.getColumnIndexOrThrow("logo_size");
      final int _cursorIndexOfLogoChecksum = _cursor.getColumnIndexOrThrow("logo_checksum");
      final int _cursorIndexOfLogoLocalPath = _cursor.getColumnIndexOrThrow("logo_localpath");
      final int _cursorIndexOfLogoDownloadId = _cursor.getColumnIndexOrThrow("logo_download_id");
      final int _cursorIndexOfBgBgColor = _cursor.getColumnIndexOrThrow("bg_bg_color");
      final int _cursorIndexOfBgWallpaperUrl = _cursor.getColumnIndexOrThrow("bg_wallpaper_url");
      final int _cursorIndexOfBgWallpaperSize = _cursor.getColumnIndexOrThrow("bg_wallpaper_size");
      final int _cursorIndexOfBgWallpaperContentType = _cursor.getColumnIndexOrThrow("bg_wallpaper_content_type");
      final int _cursorIndexOfBgWallpaperChecksum = _cursor.getColumnIndexOrThrow("bg_wallpaper_checksum");
      final int _cursorIndexOfBgWallpaperBlurAmount = _cursor.getColumnIndexOrThrow("bg_wallpaper_blur_amount");
      final int _cursorIndexOfBgWallpaperDownloadId = _cursor.getColumnIndexOrThrow("bg_wallpaper_download_id");
      final int _cursorIndexOfBgWallpaperLocalPath = _cursor.getColumnIndexOrThrow("bg_wallpaper_localpath");
      final int _cursorIndexOfTextOverlayColor = _cursor.getColumnIndexOrThrow("text_overlay_color");
      final int _cursorIndexOfTextOverlayAmount = _cursor.getColumnIndexOrThrow("text_overlay_amount");
      final int _cursorIndexOfTextSurveyColor = _cursor.getColumnIndexOrThrow("text_survey_color");
      final int _cursorIndexOfButtonsBgColor = _cursor.getColumnIndexOrThrow("buttons_bg_color");
      final int _cursorIndexOfButtonsFontColor = _cursor.getColumnIndexOrThrow("buttons_font_color");
      final int _cursorIndexOfButtonsOpacity = _cursor.getColumnIndexOrThrow("buttons_opacity");
      final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Theme _item;
        _item = new Theme();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpThemeType;
        _tmpThemeType = _cursor.getString(_cursorIndexOfThemeType);
        _item.setThemeType(_tmpThemeType);
        final Logo _tmpLogo;
        // The logo is null only when all five of its columns are NULL. Example: a row written from
        // a Logo with a null url but size 120 has logo_size 120, so a Logo is built with url null
        // and size 120.
        if (_cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfLogoSize) && _cursor.isNull(_cursorIndexOfLogoChecksum) && _cursor.isNull(_cursorIndexOfLogoLocalPath) && _cursor.isNull(_cursorIndexOfLogoDownloadId)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = new Logo();
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          _tmpLogo.setUrl(_tmpUrl);
          final int _tmpSize;
          _tmpSize = _cursor.getInt(_cursorIndexOfLogoSize);
          _tmpLogo.setSize(_tmpSize);
          final String _tmpChecksum;
          _tmpChecksum = _cursor.getString(_cursorIndexOfLogoChecksum);
          _tmpLogo.setChecksum(_tmpChecksum);
          final String _tmpLocalPath;
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLogoLocalPath);
          _tmpLogo.setLocalPath(_tmpLocalPath);
          final long _tmpDownloadId;
          _tmpDownloadId = _cursor.getLong(_cursorIndexOfLogoDownloadId);
          _tmpLogo.setDownloadId(_tmpDownloadId);
        }
        _item.setLogo(_tmpLogo);
        final Background _tmpBackground;
        // The background is null only when its colour and all seven wallpaper columns are NULL.
        if (_cursor.isNull(_cursorIndexOfBgBgColor) && _cursor.isNull(_cursorIndexOfBgWallpaperUrl) && _cursor.isNull(_cursorIndexOfBgWallpaperSize) && _cursor.isNull(_cursorIndexOfBgWallpaperContentType) && _cursor.isNull(_cursorIndexOfBgWallpaperChecksum) && _cursor.isNull(_cursorIndexOfBgWallpaperBlurAmount) && _cursor.isNull(_cursorIndexOfBgWallpaperDownloadId) && _cursor.isNull(_cursorIndexOfBgWallpaperLocalPath)) {
          _tmpBackground = null;
        } else {
          final Wallpaper _tmpWallpaper;
          // This check leaves out bg_bg_color, so a row with only a background colour set yields a
          // Background holding that colour and a null wallpaper.
          if (_cursor.isNull(_cursorIndexOfBgWallpaperUrl) && _cursor.isNull(_cursorIndexOfBgWallpaperSize) && _cursor.isNull(_cursorIndexOfBgWallpaperContentType) && _cursor.isNull(_cursorIndexOfBgWallpaperChecksum) && _cursor.isNull(_cursorIndexOfBgWallpaperBlurAmount) && _cursor.isNull(_cursorIndexOfBgWallpaperDownloadId) && _cursor.isNull(_cursorIndexOfBgWallpaperLocalPath)) {
            _tmpWallpaper = null;
          } else {
            _tmpWallpaper = new Wallpaper();
            final String _tmpUrl_1;
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfBgWallpaperUrl);
            _tmpWallpaper.setUrl(_tmpUrl_1);
            final int _tmpSize_1;
            _tmpSize_1 = _cursor.getInt(_cursorIndexOfBgWallpaperSize);
            _tmpWallpaper.setSize(_tmpSize_1);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfBgWallpaperContentType);
            _tmpWallpaper.setContentType(_tmpContentType);
            final String _tmpChecksum_1;
            _tmpChecksum_1 = _cursor.getString(_cursorIndexOfBgWallpaperChecksum);
            _tmpWallpaper.setChecksum(_tmpChecksum_1);
            final double _tmpBlurAmount;
            _tmpBlurAmount = _cursor.getDouble(_cursorIndexOfBgWallpaperBlurAmount);
            _tmpWallpaper.setBlurAmount(_tmpBlurAmount);
            final String _tmpDownloadId_1;
            _tmpDownloadId_1 = _cursor.getString(_cursorIndexOfBgWallpaperDownloadId);
            _tmpWallpaper.setDownloadId(_tmpDownloadId_1);
            final String _tmpLocalPath_1;
            _tmpLocalPath_1 = _cursor.getString(_cursorIndexOfBgWallpaperLocalPath);
            _tmpWallpaper.setLocalPath(_tmpLocalPath_1);
          }
          // The Background is created after its Wallpaper so the wallpaper built above, or null,
          // can be attached.
          _tmpBackground = new Background();
          final String _tmpBgColor;
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgBgColor);
          _tmpBackground.setBgColor(_tmpBgColor);
          _tmpBackground.setWallpaper(_tmpWallpaper);
        }
        _item.setBackground(_tmpBackground);
        final Text _tmpText;
        // Text is rebuilt if any of its three columns has a value; missing string columns come
        // back as null.
        if (_cursor.isNull(_cursorIndexOfTextOverlayColor) && _cursor.isNull(_cursorIndexOfTextOverlayAmount) && _cursor.isNull(_cursorIndexOfTextSurveyColor)) {
          _tmpText = null;
        } else {
          _tmpText = new Text();
          final String _tmpOverlayColor;
          _tmpOverlayColor = _cursor.getString(_cursorIndexOfTextOverlayColor);
          _tmpText.setOverlayColor(_tmpOverlayColor);
          final double _tmpOverlayAmount;
          _tmpOverlayAmount = _cursor.getDouble(_cursorIndexOfTextOverlayAmount);
          _tmpText.setOverlayAmount(_tmpOverlayAmount);
          final String _tmpSurveyColor;
          _tmpSurveyColor = _cursor.getString(_cursorIndexOfTextSurveyColor);
          _tmpText.setSurveyColor(_tmpSurveyColor);
        }
        _item.setText(_tmpText);
        final Buttons _tmpButtons;
        // Buttons follows the same rule: any one of colour, font colour or opacity being non-NULL
        // is enough to build the object.
        if (_cursor.isNull(_cursorIndexOfButtonsBgColor) && _cursor.isNull(_cursorIndexOfButtonsFontColor) && _cursor.isNull(_cursorIndexOfButtonsOpacity)) {
          _tmpButtons = null;
        } else {
          _tmpButtons = new Buttons();
          final String _tmpBgColor_1;
          _tmpBgColor_1 = _cursor.getString(_cursorIndexOfButtonsBgColor);
          _tmpButtons.setBgColor(_tmpBgColor_1);
          final String _tmpFontColor;
          _tmpFontColor = _cursor.getString(_cursorIndexOfButtonsFontColor);
          _tmpButtons.setFontColor(_tmpFontColor);
          final double _tmpOpacity;
          _tmpOpacity = _cursor.getDouble(_cursorIndexOfButtonsOpacity);
          _tmpButtons.setOpacity(_tmpOpacity);
        }
        _item.setButtons(_tmpButtons);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run in finally, so they happen even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row id of the single inserted theme; the transaction rolls back if the insert
   * throws.
   */
  @Override
  public long insert(Theme theme) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTheme.insertAndReturnId(theme);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

package com.fenvelia.brewsurvey.sdk.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fenvelia.brewsurvey.sdk.utils.CharStreams;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

/**
 * Take care of db migrations using SQL files
 * <p>
 * It has only one way implemented ie Migrate DB from current version to latest.
 */
public class MigrationHelper {

    /**
     * One asset directory per version, zero-padded to two digits: version 3 gives "db/v_03" and
     * version 12 gives "db/v_12".
     */
    private static final String SQL_DB_PATTER = "db" + File.separator + "v_%02d";
    private Context mContext;
    private AssetManager mAssetManger;
    private Pattern mCommentPatter = Pattern.compile("\"/\\\\*[^*]*\\\\*+(?:[^*/][^*]*\\\\*+)*/\"", Pattern.DOTALL);


    public MigrationHelper(Context context) {
        mContext = context;
        mAssetManger = context.getAssets();
    }

    /**
     * Execute every file at <code>directoryPath</code>.
     *
     * @param directoryPath Name of the directory.
     */
    private void executeMigrationDirectory(SQLiteDatabase db, String directoryPath) {
        try {
            String[] fileNames = mAssetManger.list(directoryPath);
            for (String fileName : fileNames) {
                // Each file is run on its own, and its errors are caught inside
                // executeSingleMigration, so one failing file does not stop the loop.
                executeSingleMigration(db, directoryPath + File.separator + fileName);
            }
        } catch (IOException e) {
            // If the directory cannot be listed, that version is skipped and later versions still
            // run.
            e.printStackTrace();
        }
    }

    /**
     * Execute file at filePath.
     *
     * @param db       Instance of the SQLiteDatabase to be migrated.
     * @param filePath Path to the sql file to be executed.
     */
    private void executeSingleMigration(SQLiteDatabase db, String filePath) {
        String sql = readFileContent(filePath);
        // A missing or unreadable file comes back as empty text and is skipped.
        if (TextUtils.isEmpty(sql)) {
            return;
        }

        sql = removeComments(sql);

        try {
            // execSQL runs a single statement, so each migration file should hold exactly one.
            db.execSQL(sql);
        } catch (Throwable e) {
            // Failures are logged and swallowed, so the upgrade goes on with the next file.
            e.printStackTrace();
        }
    }

    /**
     * Read the content of the asset file located at path
     *
     * @param filePath path to the file
     * @return File contents
     */
    private String readFileContent(String filePath) {
        try {
            return CharStreams.readToString(new InputStreamReader(mAssetManger.open(filePath), "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Empty text tells the caller that the read failed.
        return "";
    }

    /**
     * Clean the sql file by removing the comments.
     *
     * @param sql Content of the file from readFileContent.
     * @return SQL without comments.
     */
    private String removeComments(String sql) {
        sql = mCommentPatter.matcher(sql).replaceAll("");
        // Removes the leading whitespace of every line, including blank lines.
        sql = sql.replaceAll("(?m)^\\s+", "");
        return sql.trim();
    }

    /**
     * Run migration from current to latest version.
     *
     * @param db              Instance of the SQLiteDatabase to be migrated.
     * @param oldVersionCode  Current version of the database.
     * @param newVersionCode  Version to upgrade to.
     */
    public void executePendingMigrations(SQLiteDatabase db, int oldVersionCode , int newVersionCode) {
        // Starts after the current version and includes the target: going from 2 to 4 runs v_03
        // then v_04. Equal versions run nothing.
        for (int i = oldVersionCode+1; i <= newVersionCode ; i++) {
            String path = String.format(SQL_DB_PATTER, i);
            executeMigrationDirectory(db, path);
        }
    }
}

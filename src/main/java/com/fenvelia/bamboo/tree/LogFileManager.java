/*
 * Runs a background thread that appends timestamped lines to encrypted files in a logs folder
 * under the app's files directory, named by day and sequence number. Callers post messages through
 * write or enqueue, and handleMessage runs them on the thread, so after start the stream, sequence
 * and byte count are touched only there. Files roll over past 1 MiB, the folder is trimmed past 10
 * MiB, and the last used path is kept in default shared preferences so numbering continues across
 * restarts. A zip request ends the current file, moves to a new sequence and passes the sorted
 * files to the callback.
 */
package com.fenvelia.bamboo.tree;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.fenvelia.bamboo.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.CipherOutputStream;

public class LogFileManager<T> extends HandlerThread implements Handler.Callback {
    /**
     * Set by findLastSequence to the stored path, or to "0" when no path is stored.
     */
    public static String lastFileName;
    /**
     * Created once by getInstance; later calls return it whatever context and callback they pass.
     */
    public static LogFileManager INSTANCE;
    public static String LAST_FILE_KEY = "LastUsedFileName";
    /**
     * Stays false if init fails, and then currentFile, nextFile and writeLine do nothing.
     */
    public AtomicBoolean ready;
    /**
     * Bytes in the open file, seeded from the file's length when it opens; once this passes 1 MiB
     * the file is ended and closed.
     */
    public volatile long bytesWritten;
    public OutputStream stream;
    public java.io.File logDir;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat timeFormat;
    /**
     * Number of the current file within today; currentFile builds its name from it.
     */
    public int sequence;
    public Context context;
    public IFile<T> callback;

    private static final int APPEND_LOG = 10000;
    private static final int ZIP_FILES = 10001;
    private static final int DELETE_FILE = 10002;
    private static final int CLEAR_LOGS = 10003;
    private static final int END_OF_LOG = 10005;

    public LogFileManager(Context context, IFile<T> callback) {
        // Names the thread after the app package and runs it at background priority; init then
        // starts the thread.
        super(context.getPackageName() + ".logFileThread", Process.THREAD_PRIORITY_BACKGROUND);
        this.context = context;
        this.callback = callback;
        init();
    }

    public static final LogFileManager getInstance(Context context, IFile callback) {
        if (INSTANCE == null) {
            INSTANCE = new LogFileManager(context, callback);
        }
        return INSTANCE;
    }

    public final String getDayStamp() {
        return dayFormat.format(new Date());
    }

    /**
     * Builds the path from today's stamp and the current sequence without creating the file;
     * returns null until init has completed.
     */
    public final File currentFile() {
        File result = null;
        if (ready.get() && logDir != null) {
            try {
                String name = formatFileName(sequence, getDayStamp());
                String path = logDir.getAbsolutePath() + File.separator + name;
                result = new File(path);
            } catch (Exception ioE) {
                logError("Exception in creating a new file::" + ioE.getMessage());
            }
        }
        return result;
    }

    /**
     * Closes the stream first so the open file can be deleted too, then removes everything in the
     * log folder.
     */
    public final void clearLogs() {
        if (stream != null) {
            try {
                stream.close();
                stream = null;
            } catch (Exception e) {
                logError("Error closing the stream::" + e.getMessage());
            }
        }
        File[] all = logDir.listFiles();
        if (all != null) {
            for (File f : all) {
                f.delete();
            }
        }
    }

    /**
     * If the target's name matches the open file's name, ignoring case, the stream is closed
     * before the delete, so the next write reopens a file. Returns false for a null path or a
     * failed delete.
     */
    public final boolean deleteFile(String path) {
        boolean result = false;
        if (path != null) {
            File toDelete = new File(path);
            if (stream != null) {
                File current = currentFile();
                if (current != null) {
                    try {
                        if (current.getName().equalsIgnoreCase(toDelete.getName())) {
                            stream.close();
                            stream = null;
                        }
                    } catch (Exception ioE) {
                        logError("Error closing the stream::" + ioE.getMessage());
                    }
                }
            }
            result = toDelete.delete();
        }
        return result;
    }

    public final void logError(String error) {
        Log.e("LogFile", error);
    }

    public final String formatFileName(int sequence, String dayStamp) {
        // Pads to three digits: sequence 7 gives the day stamp followed by "-007.log".
        return String.format("%s-%03d.log", dayStamp, new Integer(sequence));
    }

    /**
     * Reads the three characters after the ten-character day stamp and its dash, so "-007.log"
     * yields 7; a name too short or not numeric yields 0.
     */
    public final int parseSequence(File file) {
        int result = 0;
        String name = file.getName();
        if (name.length() > 0) {
            try {
                String seq = name.substring(11, 14);
                result = Integer.parseInt(seq);
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    /**
     * Opens the current file if none is open so the end marker is still written, then closes it
     * and resets the byte count so the next open starts fresh.
     */
    public final void writeEndAndClose() {
        if (stream == null) {
            openStream();
        }
        if (stream != null) {
            try {
                byte[] end = "==End==\n".getBytes("UTF-8");
                stream.write(end);
                stream.flush();
                stream.close();
                stream = null;
                bytesWritten = 0L;
            } catch (Exception e) {
                logError(e.getMessage());
            }

        }


    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the log thread; depending on what, obj carries a line, a path, the callback's
        // user value or a reply Handler.
        switch (msg.what) {
            case APPEND_LOG:
                String line = (String) msg.obj;
                writeLine(line);
                break;
            case CLEAR_LOGS:
                clearLogs();
                break;
            case DELETE_FILE:
                String path = (String) msg.obj;
                deleteFile(path);
                break;
            case ZIP_FILES:
                File[] files = sortedLogFiles();
                if (callback != null) {
                    T user = (T) msg.obj;
                    callback.onFilesReady(files, user);
                }
                break;
            case END_OF_LOG:
                writeEndAndClose();
                Handler user = (Handler) msg.obj;
                // After the file is closed, replies to the Handler in obj with arg1 as the message
                // code.
                user.sendEmptyMessage(msg.arg1);
                break;
        }
        return false;
    }

    /**
     * Lists the folder before ending the current file, then advances the sequence and stores that
     * next path, so later writes go to a new file outside the returned array. Sorting by path
     * orders the files by day stamp and then sequence, oldest first.
     */
    public final File[] sortedLogFiles() {
        File[] result = logDir.listFiles();
        writeEndAndClose();
        File lastFile = nextFile();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(LAST_FILE_KEY, lastFile.getAbsolutePath()).apply();
        if (result.length > 0) {
            Arrays.sort(result, new Comparator<File>() {
                @Override
                public int compare(File file, File file2) {
                    return file.getAbsolutePath().compareTo(file2.getAbsolutePath());
                }
            });
        }
        return result;
    }

    /**
     * Creates the folder and the formats, finds the starting sequence and starts the thread; ready
     * becomes true only if all of this succeeds. The handler is created later by onLooperPrepared,
     * on the new thread.
     */
    public final void init() {
        ready = new AtomicBoolean(false);
        try {
            String name = context.getFilesDir().getAbsolutePath() + File.separator + "logs";
            logDir = new File(name);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            findLastSequence();
            start();
            this.ready.set(true);
        } catch (Exception e) {
            logError("Creation of the debug log directory failed::" + e.getMessage());
        }
    }

    /**
     * True when the name contains the stamp anywhere, which is how today's files are picked out.
     */
    public final boolean matchesDay(File file, String dayStamp) {
        boolean result = false;
        String name = file.getName();
        if (name.length() > 0) {
            result = name.contains(dayStamp);
        }
        return result;
    }

    /**
     * Header text used when the callback's header is empty; version name "XX" and code 0 remain if
     * the package lookup fails.
     */
    public String deviceInfo() {
        String pkg = context.getPackageName();
        int appVersion = 0;
        String appVerName = "XX";
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            if (pkgInfo != null) {
                appVerName = pkgInfo.versionName;
                appVersion = pkgInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException nm) {
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        String sdkVer = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String result = String.format("\nPackage: %s\nBuild: %s (%d)\nAndroid ID: %s\nHardware Model: %s\nOS Version: %s %s\n\n", pkg, appVerName, appVersion, android_id, model, sdkVer, sdkVersion);
        return result;
    }

    public final void trimOldFiles() {
        File[] sorted = logDir.listFiles();
        long total = 0;
        if (sorted != null) {
            for (File f : sorted) {
                total += f.length();
            }
        }
        // Sorting by path puts the oldest day and sequence first, and deletion stops only once the
        // total falls below 10 MiB: with twelve 1 MiB files it deletes three, because ten equals
        // the limit. A file that fails to delete keeps its size in the total.
        if (total > 10485760L) {
            Arrays.sort(sorted, new Comparator<File>() {
                @Override
                public int compare(File file, File file2) {
                    return file.getAbsolutePath().compareTo(file2.getAbsolutePath());
                }
            });
            for (File f : sorted) {
                long size = f.length();
                if (f.delete()) {
                    total -= size;
                }
                if (total < 10485760L) {
                    break;
                }
            }
        }
    }

    /**
     * Posts the line to the end of the queue; until onLooperPrepared has set handler, no message
     * is sent.
     */
    public void write(String message) {
        if (handler != null) {
            Message msg = handler.obtainMessage(APPEND_LOG);
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    public void enqueue(T user) {
        if (handler != null) {
            Message msg = handler.obtainMessage(ZIP_FILES);
            msg.obj = user;
            // Goes to the front of the queue, so the zip runs before lines already waiting; those
            // lines then land in the new file opened after it.
            handler.sendMessageAtFrontOfQueue(msg);
        }
    }

    public volatile Handler handler;

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // Binds the handler to this thread's looper with this object as the callback, so
        // handleMessage runs here.
        handler = new Handler(getLooper(), this);
    }

    public final void writeLine(String line) {
        if (ready.get() && logDir != null) {
            if (stream == null) {
                // Trims the folder only when a stream has to be opened, that is on the first line
                // or after a close.
                trimOldFiles();
                openStream();
            }
            if (stream != null) {
                // Each entry starts on a new line with a millisecond timestamp and a dash.
                String timeStamp = "\n" + timeFormat.format(new Date()) + "-";
                try {
                    byte[] first = timeStamp.getBytes("UTF-8");
                    byte[] second = line.getBytes("UTF-8");
                    stream.write(first);
                    stream.write(second);
                    stream.flush();
                    bytesWritten += (first.length + second.length);
                    // Once the count passes 1 MiB the file is ended; the next line reopens, and
                    // openStream decides from the length on disk whether to append or roll to a
                    // new sequence.
                    if (bytesWritten > 1048576L) {
                       writeEndAndClose();
                    }
                } catch (Exception ioE) {
                    logError("Exception while writing to log file " + ioE.getMessage());
                }
            }
        }
    }

    /**
     * Rescans for today's highest sequence before adding one, so the new name is above every
     * number for today found on disk or stored in preferences.
     */
    public final File nextFile() {
        File result = null;
        if (ready.get() && logDir != null) {
            try {
                findLastSequence();
                sequence++;
                String name = formatFileName(sequence, getDayStamp());
                String path = logDir.getAbsolutePath() + File.separator + name;
                result = new File(path);
            } catch (Exception ioE) {
                logError("Exception in creating a new file::" + ioE.getMessage());
            }
        }
        return result;
    }

    /**
     * Appends to the current file while it is under 1 MiB, writing the start marker and header
     * only when the file is empty; otherwise opens the next sequence with a fresh header. A
     * successful open stores the file's path in preferences.
     */
    public final boolean openStream() {
        boolean result = false;
        try {
            File next = currentFile();
            if (next != null) {
                long length = next.length();
                if (length < 1048576L) {
                    bytesWritten = length;
                    CipherOutputStream cipherStream = Utils.openEncryptingStream(next, this.callback.getKey(), context);
                    stream = new BufferedOutputStream(cipherStream);
                    if (length == 0) {
                        byte[] start = startHeader().getBytes("UTF-8");
                        stream.write(start);
                        String remoteHeader = callback.getHeader();
                        // A null or empty callback header falls back to deviceInfo.
                        if (TextUtils.isEmpty(remoteHeader)) {
                            remoteHeader = deviceInfo();
                        }
                        byte[] header = remoteHeader.getBytes("UTF-8");
                        stream.write(header);
                        stream.flush();
                    }
                    result = true;
                } else {
                    bytesWritten = 0;
                    next = nextFile();
                    if (next != null) {
                        CipherOutputStream cipherStream = Utils.openEncryptingStream(next, this.callback.getKey(), context);
                        stream = new BufferedOutputStream(cipherStream);
                        byte[] start = startHeader().getBytes("UTF-8");
                        stream.write(start);


                        String remoteHeader = callback.getHeader();
                        if (TextUtils.isEmpty(remoteHeader)) {
                            remoteHeader = deviceInfo();
                        }

                        byte[] header = remoteHeader.getBytes("UTF-8");
                        stream.write(header);
                        stream.flush();
                        result = true;
                    }
                }
            }
            if (result) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                pref.edit().putString(LAST_FILE_KEY, next.getAbsolutePath()).apply();
            }
        } catch (Exception ioE) {
            logError("Exception in opening output file::" + ioE.getMessage() + ioE.toString());
        }
        return result;
    }

    /**
     * Combines the folder listing with the path stored in preferences, so a deleted last file
     * still counts, and keeps the highest sequence among names containing today's stamp. On a new
     * day nothing matches and the sequence goes back to 0; files ending in -002 and -005 give 5.
     */
    public final int findLastSequence() {
         String timeStamp = getDayStamp();
        ArrayList<File> files = new ArrayList<File>(Arrays.asList(logDir.listFiles()));
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        lastFileName = pref.getString(LAST_FILE_KEY, "0");
        files.add(new File(lastFileName));
        int lastUsedSequence = 0;
        for (File f : files) {
            if (matchesDay(f, timeStamp)) {
                int current = parseSequence(f);
                if (current > lastUsedSequence) {
                    lastUsedSequence = current;
                }
            }
        }
        sequence = lastUsedSequence;
        return lastUsedSequence;
    }

    /**
     * Marks where a file's content begins, together with its sequence number.
     */
    public final String startHeader() {
        return String.format("==Start (%d)==\n", sequence);
    }
}

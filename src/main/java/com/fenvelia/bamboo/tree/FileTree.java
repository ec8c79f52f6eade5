/*
 * Turns log calls into single text lines and hands them to the shared LogFileManager, which writes
 * them on its own thread; the tree also serves as that manager's callback for the key, the header
 * and the finished files.
 */
package com.fenvelia.bamboo.tree;

import android.content.Context;

import com.fenvelia.bamboo.PlantType;
import com.fenvelia.bamboo.Priority;

public abstract class FileTree<T> extends Tree implements IFile<T> {

    public Context context;
    public LogFileManager<T> fileManager;

    public FileTree(Context context) {
        this.context = context;
        // getInstance keeps only the first manager, so every later FileTree shares it along with
        // the first context and callback.
        fileManager = LogFileManager.getInstance(context, this);
    }

    @Override
    public final String getTag() {
        String tag = super.getTag();
        if (tag != null) {
            return tag;
        }
        return createStackElementTag(new Throwable().getStackTrace());
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t, PlantType plantType) {
        // Entries below getMinLevel are dropped, and the default is INFO, so verbose and debug
        // calls never reach the file; only the ANY and PUSH plant types pass.
        if (isEnabled() && getMinLevel().getLevel() <= priority) {
            if ((PlantType.ANY == plantType) || (PlantType.PUSH == plantType)) {
                Priority logLevel = Priority.fromLevel(priority);
                StringBuilder logEntry = new StringBuilder();
                logEntry.append(logLevel.toString());
                // TAG
                logEntry.append(" ").append(tag).append(": ");
                // MESSAGE
                String msg = message.substring(0, Math.min(message.length(), 4000));
                // The message is cut to at most 4000 characters, and the line reads "[LEVEL] tag:
                // message".
                logEntry.append(msg);
                fileManager.write(logEntry.toString());
            }
        }
    }

    /**
     * @return the minimal level to log to this Tree
     */
    public Priority getMinLevel() {
        return Priority.INFO;
    }

    /**
     * @return boolean to denote whether we should log or not
     */
    public boolean isEnabled() {
        return true;
    }

    public void write(T user) {
        fileManager.enqueue(user);
    }
}

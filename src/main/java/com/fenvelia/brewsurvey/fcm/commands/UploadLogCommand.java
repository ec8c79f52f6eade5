/*
 * Turns a push message into a log upload request. It reads how many log files to send from the
 * message data and writes an UploadLogDetails with that count and false to the log-file tree.
 */
package com.fenvelia.brewsurvey.fcm.commands;

import com.fenvelia.brewsurvey.utils.logging.LogFileTree;
import com.fenvelia.brewsurvey.utils.logging.UploadLogDetails;

import java.util.Map;

import timber.log.Timber;

public class UploadLogCommand implements Command {
    public final LogFileTree logFileTree;

    public UploadLogCommand(LogFileTree logFileTree) {
        this.logFileTree = logFileTree;
    }

    @Override
    public void handle(Map<String, String> data) {
        int filesCount = getFilesCount(data);
        logFileTree.write(new UploadLogDetails(filesCount, false));
    }

    /**
     * Returns 1 when "value" is absent or not an integer, and any parsed number unchanged. For
     * example, {"value":"3"} gives 3, {"value":"-2"} gives -2, and {"value":"abc"} or a null value
     * logs the error and gives 1.
     */
    public final int getFilesCount(Map<String, String> data) {
        int filesCount = 1;
        if (data.containsKey("value")) {
            try {
                filesCount = Integer.parseInt(data.get("value"));
            } catch (NumberFormatException e) {
                Timber.e(e, "Debug - UploadLogCommand#getFilesCount received %s", data.get("value"));
            }
        }
        return filesCount;
    }
}

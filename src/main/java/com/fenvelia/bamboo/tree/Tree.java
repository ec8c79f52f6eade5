package com.fenvelia.bamboo.tree;

import android.util.Log;

import com.fenvelia.bamboo.PlantType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A logging destination that Bamboo broadcasts to. Each level method formats the message with its
 * args, appends the stack trace of a Throwable, and hands the result to log together with the tag
 * and the plant type.
 */
public abstract class Tree {

    private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");

    /**
     * One-time tag for the next call on this thread, set through Bamboo.tag.
     */
    private final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    public ThreadLocal<String> localTag() {
        return explicitTag;
    }

    /**
     * Returns the one-time tag and clears it, or null when none is set.
     */
    public String getTag() {
        String tag = explicitTag.get();
        if (tag != null) {
            explicitTag.remove();
        }
        return tag;
    }

    public void verboseType(PlantType plantType, String message, Object... args) {
        prepareLog(Log.VERBOSE, null, plantType, message, args);
    }

    public void verboseErrorType(Throwable t, PlantType plantType, String message, Object... args) {
        prepareLog(Log.VERBOSE, t, plantType, message, args);
    }

    public void debugType(PlantType plantType, String message, Object... args) {
        prepareLog(Log.DEBUG, null, plantType, message, args);
    }

    public void infoType(PlantType plantType, String message, Object... args) {
        prepareLog(Log.INFO, null, plantType, message, args);
    }

    public void warnType(Throwable t, PlantType plantType, String message, Object... args) {
        prepareLog(Log.WARN, t, plantType, message, args);
    }

    public void errorType(Throwable t, PlantType plantType, String message, Object... args) {
        prepareLog(Log.ERROR, t, plantType, message, args);
    }

    public void wtfType(PlantType plantType, String message, Object... args) {
        prepareLog(Log.ASSERT, null, plantType, message, args);
    }

    public void wtfErrorType(Throwable t, PlantType plantType, String message, Object... args) {
        prepareLog(Log.ASSERT, t, plantType, message, args);
    }

    /**
     * An empty message with no Throwable logs nothing; with a Throwable its stack trace becomes
     * the message.
     */
    private void prepareLog(int priority, Throwable t, PlantType plantType, String message,
            Object... args) {
        // Read first, so the one-time tag is used up even when nothing is logged.
        String tag = getTag();

        if (message != null && message.length() == 0) {
            message = null;
        }
        if (message == null) {
            if (t == null) {
                return;
            }
            message = getStackTraceString(t);
        } else {
            if (args != null && args.length > 0) {
                message = String.format(message, args);
            }
            if (t != null) {
                message += "\n" + getStackTraceString(t);
            }
        }

        log(priority, tag, message, t, plantType);
    }

    private String getStackTraceString(Throwable t) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * The simple name of the first class on the stack outside this library, without anonymous
     * class suffixes, e.g. "SurveyFragment" for a call from SurveyFragment$2.
     */
    protected String createStackElementTag(StackTraceElement[] stackTrace) {
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            if (className.startsWith("com.fenvelia.bamboo.")) {
                continue;
            }
            Matcher m = ANONYMOUS_CLASS.matcher(className);
            if (m.find()) {
                className = m.replaceAll("");
            }
            return className.substring(className.lastIndexOf('.') + 1);
        }
        return null;
    }

    /**
     * Writes one formatted message. priority is an android.util.Log level.
     */
    protected abstract void log(int priority, String tag, String message, Throwable t,
            PlantType plantType);
}

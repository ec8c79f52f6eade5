/*
 * Maps Android log levels to named priorities that print as bracketed labels, and looks a priority
 * up by its numeric level through a table filled once when the enum loads.
 */
package com.fenvelia.bamboo;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public enum Priority {
    VERBOSE(Log.VERBOSE) {
        @Override
        public String toString() {
            return "[VERBOSE]";
        }
    },
    DEBUG(Log.DEBUG) {
        @Override
        public String toString() {
            return "[DEBUG]";
        }
    },
    INFO(Log.INFO) {
        @Override
        public String toString() {
            return "[INFO]";
        }
    },
    WARN(Log.WARN) {
        @Override
        public String toString() {
            return "[WARN]";
        }
    },
    ERROR(Log.ERROR) {
        @Override
        public String toString() {
            return "[ERROR]";
        }
    },
    ASSERT(Log.ASSERT) {
        @Override
        public String toString() {
            return "[WTF]";
        }
    };


    /**
     * Filled by the static block below with one entry per constant, keyed by its Android level.
     */
    public static final Map<Integer, Priority> BY_LEVEL = new HashMap<>();

    static {
        for (Priority p : Priority.values()) {
            BY_LEVEL.put(p.level, p);
        }
    }

    /**
     * Returns null for an int that matches no constant; for example Log.INFO (4) gives INFO, which
     * prints as "[INFO]".
     */
    public static Priority fromLevel(int level) {
        return BY_LEVEL.get(level);
    }

    public final int level;

    public int getLevel() {
        return this.level;
    }

    Priority(int level) {
        this.level = level;
    }
}

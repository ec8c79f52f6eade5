package com.fenvelia.bamboo;

import com.fenvelia.bamboo.tree.Tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A class which <br/> - broadcast messages to registered subscribers (trees) <br/> - exposes
 * simpleAPI to log messages
 */
public final class Bamboo {
    /**
     * Shared zero-length array, so with no trees planted every broadcast loop simply does nothing.
     */
    public static final Tree[] EMPTY_TREES = new Tree[0];

    /**
     * Mutable list of planted trees, also used as the lock for plant(). Logging never reads it
     * directly, only the snapshot held in trees.
     */
    public static final List<Tree> FOREST = new ArrayList<>();

    /**
     * Set of registered subscribers (trees)
     */
    public static volatile Tree[] trees = EMPTY_TREES;

    /**
     * Broadcasts messages to all trees
     */
    public static final Tree BROADCAST = new Tree() {
        // Each override reads the current snapshot once and forwards the call to every tree in
        // planting order. A plant() during the loop does not affect it, since the array is
        // replaced rather than changed.
        @Override
        public void debugType(PlantType plantType, String message, Object... args) {
            for (Tree broadcastTree : getTrees()) {
                broadcastTree.debugType(plantType, message, args);
            }
        }

        @Override
        public void errorType(Throwable t, PlantType plantType, String message, Object... args) {
            for (Tree broadcastTree : getTrees()) {
                broadcastTree.errorType(t, plantType, message, args);
            }
        }

        @Override
        public void infoType(PlantType plantType, String message, Object... args) {
            for (Tree broadcastTree : getTrees()) {
                broadcastTree.infoType(plantType, message, args);
            }
        }

        @Override
        public void warnType(Throwable t, PlantType plantType, String message, Object... args) {
            for (Tree broadcastTree : getTrees()) {
                broadcastTree.warnType(t, plantType, message, args);
            }
        }

        // Every level method is overridden to forward, so BROADCAST itself never formats or
        // writes. Reaching log() on it throws AssertionError.
        @Override
        public void log(int priority, String tag, String message, Throwable t,
                PlantType plantType) {
            // Missing required log method.
            throw new AssertionError("Missing override for log method.");
        }

        @Override
        public void verboseType(PlantType plantType, String message, Object... args) {
            for (Tree broadcastTree : getTrees()) {
                broadcastTree.verboseType(plantType, message, args);
            }
        }

        @Override
        public void verboseErrorType(Throwable t, PlantType plantType, String message,
                Object... args) {
            for (Tree broadcastTree : getTrees()) {
                broadcastTree.verboseErrorType(t, plantType, message, args);
            }
        }

        @Override
        public void wtfType(PlantType plantType, String message, Object... args) {
            for (Tree broadcastTree : getTrees()) {
                broadcastTree.wtfType(plantType, message, args);
            }
        }

        @Override
        public void wtfErrorType(Throwable t, PlantType plantType, String message, Object... args) {
            for (Tree broadcastTree : getTrees()) {
                broadcastTree.wtfErrorType(t, plantType, message, args);
            }
        }
    };

    /**
     * Name of the app that logs through Bamboo.
     */
    public static volatile String appName;

    public static void setAppName(String name) {
        appName = name;
    }

    /**
     * Returns the shared snapshot array itself; callers must not change its elements.
     */
    public static Tree[] getTrees() {
        return trees;
    }

    /**
     * Log a debug message with optional format args if message is of type plantType..
     */
    public static void debugType(PlantType plantType, String message, Object... args) {
        BROADCAST.debugType(plantType, message, args);
    }

    /**
     * Log an error exception and an error message with optional format args if message is of type
     * plantType.
     */
    public static void errorType(PlantType plantType, Throwable t, String message,
            Object... args) {
        // The static API takes plantType first and the Throwable second, while Tree takes them the
        // other way round. The same swap applies to every *Type method with a Throwable.
        BROADCAST.errorType(t, plantType, message, args);
    }

    /**
     * Log a debug message with optional format args.
     */
    public static void debug(String message, Object... args) {
        // Untyped calls send PlantType.ANY, which trees that filter on plant type treat as
        // matching. FileTree, for instance, writes only ANY and PUSH.
        debugType(PlantType.ANY, message, args);
    }

    /**
     * Log an error exception and an error message with optional format args.
     */
    public static void error(Throwable t, String message, Object... args) {
        errorType(PlantType.ANY, t, message, args);
    }

    /**
     * Short form of error.
     */
    public static void e(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    /**
     * Log an info message with optional format args if message is of type plantType.
     */
    public static void infoType(PlantType plantType, String message, Object... args) {
        BROADCAST.infoType(plantType, message, args);
    }

    /**
     * Log an warn exception and a warn message with optional format args if message is of type
     * plantType.
     */
    public static void warnType(PlantType plantType, Throwable t, String message, Object... args) {
        BROADCAST.warnType(t, plantType, message, args);
    }

    /**
     * Log an info message with optional format args.
     */
    public static void info(String message, Object... args) {
        infoType(PlantType.ANY, message, args);
    }

    /**
     * Log a warn exception and a warn message with optional format args.
     */
    public static void warn(Throwable t, String message, Object... args) {
        warnType(PlantType.ANY, t, message, args);
    }

    /**
     * Add a new logging Tree
     * <p/>
     * All calls to Bamboo static methods from now on are broadcast to this new subscriber
     */
    public static void plant(Tree tree) {
        // Rejecting BROADCAST keeps it from forwarding every call back to itself without end.
        Objects.requireNonNull(tree, "tree == null");
        if (tree == BROADCAST) {
            throw new IllegalArgumentException("Cannot plant Bamboo into itself.");
        }
        // Copy-on-write: the list is changed under the lock and a fresh array is published through
        // the volatile field, so broadcasts need no lock. Planting the same tree twice is allowed
        // and makes it receive each message twice.
        synchronized (FOREST) {
            FOREST.add(tree);
            trees = FOREST.toArray(new Tree[FOREST.size()]);
        }
    }

    /**
     * Set a one-time tag for use on the next logging call. Sets that for all registered trees
     *
     * @param tag where the tag can be used by some implementations of BambooTree
     */
    public static Tree tag(String tag) {
        // Only trees planted at the time of this call get the tag. BROADCAST is returned so the
        // call can be chained, as in Bamboo.tag("Net").infoType(PlantType.ANY, "msg").
        for (Tree tree : trees) {
            tree.localTag().set(tag);
        }
        return BROADCAST;
    }

    /**
     * Log a verbose message with optional format args if message is of type plantType.
     */
    public static void verboseType(PlantType plantType, String message, Object... args) {
        BROADCAST.verboseType(plantType, message, args);
    }

    /**
     * Log an verbose exception and a verbose message with optional format args if message is of
     * type plantType.
     */
    public static void verboseErrorType(PlantType plantType, Throwable t, String message,
            Object... args) {
        BROADCAST.verboseErrorType(t, plantType, message, args);
    }

    /**
     * Log a verbose message with optional format args.
     */
    public static void verbose(String message, Object... args) {
        verboseType(PlantType.ANY, message, args);
    }

    /**
     * Log an verbose exception and a verbose message with optional format args.
     */
    public static void verboseError(Throwable t, String message, Object... args) {
        verboseErrorType(PlantType.ANY, t, message, args);
    }

    /**
     * Log an assert message with optional format args if message is of type plantType.
     */
    public static void wtfType(PlantType plantType, String message, Object... args) {
        BROADCAST.wtfType(plantType, message, args);
    }

    /**
     * Log an assert exception and an assert message with optional format args if message is of
     * type plantType.
     */
    public static void wtfErrorType(PlantType plantType, Throwable t, String message,
            Object... args) {
        BROADCAST.wtfErrorType(t, plantType, message, args);
    }

    /**
     * Log an assert message with optional format args.
     */
    public static void wtf(String message, Object... args) {
        wtfType(PlantType.ANY, message, args);
    }

    /**
     * Log an assert exception and an assert message with optional format args.
     */
    public static void wtfError(Throwable t, String message, Object... args) {
        wtfErrorType(PlantType.ANY, t, message, args);
    }
}

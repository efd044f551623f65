/*
 * Wraps the tree logger in app.log.Logger2 behind one shared Sink. Every static method and every
 * Sink alias comes down to debug, info, warn or error on the broadcast LogTree. Tree adapts that
 * LogTree's writeLog hook to a simpler log method that subclasses implement. The tag is held in
 * app.log.Logger2, not in the sink, so tag must be called before the call it should label.
 */
package logging;

import app.log.Logger2.LogTree;

/**
 * The app's logging front. Files call it under several member names; every call goes to the
 * trees planted in {@link app.log.Logger2}, and tag() sets the tag of the next call on this thread.
 */
public class Logger2 {

    /** What a log call is made on. */
    public static class Sink {
        /**
         * Read on every call, so the sink always writes to whatever broadcast holds at that
         * moment.
         */
        private static LogTree to() {
            return app.log.Logger2.broadcast;
        }

        public void debug(String message, Object... args) { to().debug(message, args); }

        public void debug(Throwable t) { to().debugThrowable(t); }

        /**
         * These alternative names all fall through to debug, so they share its level and
         * formatting.
         */
        public void d(String message, Object... args) { debug(message, args); }

        public void log(String message, Object... args) { debug(message, args); }

        public void logFormat(String message, Object... args) { debug(message, args); }

        /**
         * trace has no finer level of its own and logs at debug.
         */
        public void trace(String message, Object... args) { debug(message, args); }

        public void info(String message, Object... args) { to().info(message, args); }

        public void warn(String message, Object... args) { to().warn(message, args); }

        public void warn(Throwable t) { to().warnWithMessage(t, null); }

        /**
         * note logs a warning, not an info message.
         */
        public void note(String message, Object... args) { warn(message, args); }

        public void error(String message, Object... args) { to().error(message, args); }

        public void error(Throwable t) { to().errorThrowable(t); }

        public void logError(String message, Object... args) { error(message, args); }

        /**
         * exception, logException and report all log the throwable at error level through
         * errorThrowable.
         */
        public void exception(Throwable t) { error(t); }

        public void logException(Throwable t) { error(t); }

        public void report(Throwable t) { error(t); }
    }

    /** A log output (file, console ...): gets each message with its priority and tag. */
    public abstract static class Tree extends LogTree {
        /**
         * Gets every message with the priority and tag the LogTree resolved; the implementation
         * decides where it goes.
         */
        public abstract void log(int priority, String tag, String message, Throwable t);

        @Override
        public void writeLog(int priority, String tag, String message, Throwable t) {
            // Bridges the LogTree hook to log, so a subclass implements only one method.
            log(priority, tag, message, t);
        }
    }

    /**
     * One instance backs every alias below, so calls made through any of them behave the same.
     */
    public static final Sink tree = new Sink();
    public static final Sink log = tree;
    public static final Sink logger = tree;
    public static final Sink instance = tree;
    public static final Sink root = tree;
    public static final Sink DEFAULT = tree;

    /**
     * Because the tag is set in app.log.Logger2 and not stored in the sink, tag("Net").info(...)
     * and tag("Net") followed by Logger2.info(...) behave the same.
     */
    public static Sink tag(String tag) {
        app.log.Logger2.tag(tag);
        return tree;
    }

    public static Sink forTag(String tag) { return tag(tag); }

    public static Sink withTag(String tag) { return tag(tag); }

    /**
     * Static shortcuts that forward to the shared sink: d, log and logMessage log at debug, w logs
     * at warn and e logs at error.
     */
    public static void debug(String message, Object... args) { tree.debug(message, args); }

    public static void debug(Throwable t) { tree.debug(t); }

    public static void d(String message, Object... args) { tree.debug(message, args); }

    public static void d(Throwable t) { tree.debug(t); }

    public static void log(String message, Object... args) { tree.debug(message, args); }

    public static void logMessage(String message, Object... args) { tree.debug(message, args); }

    public static void info(String message, Object... args) { tree.info(message, args); }

    public static void warn(String message, Object... args) { tree.warn(message, args); }

    public static void warn(Throwable t) { tree.warn(t); }

    public static void w(String message, Object... args) { tree.warn(message, args); }

    public static void error(String message, Object... args) { tree.error(message, args); }

    public static void error(Throwable t) { tree.error(t); }

    public static void e(String message, Object... args) { tree.error(message, args); }

    public static void e(Throwable t) { tree.error(t); }

    public static void logError(String message, Object... args) { tree.error(message, args); }

    /**
     * Unlike the other error methods, this one skips the sink and passes the throwable and the
     * message together to app.log.Logger2.logError.
     */
    public static void logError(Throwable t, String message, Object... args) {
        app.log.Logger2.logError(t, message, args);
    }

    public static void logThrowable(Throwable t) { tree.error(t); }

    public static void logException(Throwable t) { tree.error(t); }

    /**
     * Behaves like logError with a throwable and goes through no sink method.
     */
    public static void logException(Throwable t, String message, Object... args) { logError(t, message, args); }
}

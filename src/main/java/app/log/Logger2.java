/*
 * Routes log calls to pluggable LogTree sinks held in a volatile array. plant swaps in a grown
 * copy of that array under a lock, so any loop over trees walks a complete snapshot. The static
 * helpers and the broadcast tree loop over the current array and call the same helper on each
 * tree. In each tree the final prepareLog builds the message and hands it to that tree's writeLog.
 * tag stores a one-shot tag per tree for the calling thread, and the next log call on that thread
 * consumes it.
 */
package app.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public final class Logger2 {
    // Forwards every call to all trees in the current array.
    public static final LogTree broadcast;
    /**
     * Replaced wholesale and never changed in place; volatile makes each new array visible to
     * readers without locking. It starts empty, so until a tree is planted every log call does
     * nothing.
     */
    public static volatile LogTree[] trees;

    public abstract static class LogTree {
        /**
         * Holds one tag per thread. Logger2.tag sets it, and the next prepareLog on the same
         * thread clears it, even when that call then logs nothing.
         */
        public final ThreadLocal<String> tagHolder = new ThreadLocal<>();

        public void debug(String fmt, Object... objArr) {
            prepareLog(Log.DEBUG, null, fmt, objArr);
        }

        public void debugThrowable(Throwable t) {
            prepareLog(Log.DEBUG, t, null);
        }

        public void error(String fmt, Object... objArr) {
            prepareLog(Log.ERROR, null, fmt, objArr);
        }

        public void errorThrowable(Throwable t) {
            prepareLog(Log.ERROR, t, null);
        }

        public void errorWithMessage(Throwable t, String fmt, Object... objArr) {
            prepareLog(Log.ERROR, t, fmt, objArr);
        }

        public void info(String fmt, Object... objArr) {
            prepareLog(Log.INFO, null, fmt, objArr);
        }

        public void warn(String fmt, Object... objArr) {
            prepareLog(Log.WARN, null, fmt, objArr);
        }

        public void warnWithMessage(Throwable t, String str, Object... objArr) {
            prepareLog(Log.WARN, t, str, objArr);
        }

        public void logAtLevel(int priority, String fmt, Object... objArr) {
            prepareLog(priority, null, fmt, objArr);
        }

        /**
         * The helpers pass android.util.Log's priorities.
         */
        public final void prepareLog(int priority, Throwable th, String str, Object... objArr) {
            // The tag applies to a single log call only.
            String tag = this.tagHolder.get();
            if (tag != null) {
                this.tagHolder.remove();
            }
            // An empty message counts as none. A call with only a throwable then logs just its
            // stack trace, and a call with neither is dropped.
            if (str != null && str.length() == 0) {
                str = null;
            }
            if (str == null) {
                if (th == null) {
                    return;
                }
                str = stackTraceToString(th);
            } else {
                // Formatting runs only when arguments are given, so a message like "100%" with no
                // arguments passes through untouched instead of failing in String.format. Example:
                // "id=%d" with {5} becomes "id=5"; with a throwable it becomes "id=5", a newline
                // and the trace.
                if (objArr != null && objArr.length > 0) {
                    str = String.format(str, objArr);
                }
                if (th != null) {
                    str = str + "\n" + stackTraceToString(th);
                }
            }
            writeLog(priority, tag, str, th);
        }

        public final String stackTraceToString(Throwable th) {
            // Prints the full trace, causes included, into an in-memory buffer that starts at 256
            // chars and grows as needed.
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            th.printStackTrace(printWriter);
            printWriter.flush();
            return stringWriter.toString();
        }

        /**
         * Receives the final text. tag may be null, and the throwable is passed again even though
         * its trace is already in the message.
         */
        public abstract void writeLog(int priority, String tag, String message, Throwable t);
    }

    static {
        LogTree[] logTreeArr = new LogTree[0];
        new ArrayList();
        trees = logTreeArr;
        broadcast = new LogTree() {
            @Override
            public void debugThrowable(Throwable t) {
                for (LogTree logTree : Logger2.trees) {
                    logTree.debugThrowable(t);
                }
            }

            @Override
            public void errorThrowable(Throwable t) {
                for (LogTree logTree : Logger2.trees) {
                    logTree.errorThrowable(t);
                }
            }

            @Override
            public void errorWithMessage(Throwable t, String fmt, Object... objArr) {
                for (LogTree logTree : Logger2.trees) {
                    logTree.errorWithMessage(t, fmt, objArr);
                }
            }

            @Override
            public void warnWithMessage(Throwable t, String str, Object... objArr) {
                for (LogTree logTree : Logger2.trees) {
                    logTree.warnWithMessage(t, str, objArr);
                }
            }

            @Override
            public void logAtLevel(int priority, String fmt, Object... args) {
                for (LogTree logTree : Logger2.trees) {
                    logTree.logAtLevel(priority, fmt, args);
                }
            }

            @Override
            public void debug(String fmt, Object... args) {
                for (LogTree logTree : Logger2.trees) {
                    logTree.debug(fmt, args);
                }
            }

            @Override
            public void error(String fmt, Object... objArr) {
                for (LogTree logTree : Logger2.trees) {
                    logTree.error(fmt, objArr);
                }
            }

            @Override
            public void info(String fmt, Object... objArr) {
                for (LogTree logTree : Logger2.trees) {
                    logTree.info(fmt, objArr);
                }
            }

            @Override
            public void warn(String fmt, Object... objArr) {
                for (LogTree logTree : Logger2.trees) {
                    logTree.warn(fmt, objArr);
                }
            }

            // Reached only if prepareLog is called directly on broadcast, because each helper
            // above forwards to the planted trees instead.
            @Override
            public void writeLog(int priority, String str, String message, Throwable th) {
                throw new AssertionError("Missing override for log method.");
            }
        };
    }

    public Logger2() {
        // Logger2 is used only through its static members; constructing it always fails.
        throw new AssertionError("No instances.");
    }

    /** Adds a tree; every later log call also goes to it. */
    public static synchronized void plant(LogTree tree) {
        // Copy-on-write: a new array is built and swapped in, so loops already iterating the old
        // one are not disturbed. synchronized stops two concurrent plants from losing one of the
        // trees.
        ArrayList<LogTree> list = new ArrayList<>(java.util.Arrays.asList(trees));
        list.add(tree);
        trees = list.toArray(new LogTree[0]);
    }

    public static void logError(Throwable t, String fmt, Object... args) {
        for (LogTree logTree : trees) {
            logTree.errorWithMessage(t, fmt, args);
        }
    }

    public static void logAt(int priority, String fmt, Object... objArr) {
        for (LogTree logTree : trees) {
            logTree.logAtLevel(priority, fmt, objArr);
        }
    }

    /**
     * Only trees present now get the tag, and it lasts until the next log call on this thread, so
     * use the returned tree at once, e.g. Logger2.tag("Net").info("x").
     */
    public static LogTree tag(String str) {
        for (LogTree logTree : trees) {
            logTree.tagHolder.set(str);
        }
        return broadcast;
    }
}

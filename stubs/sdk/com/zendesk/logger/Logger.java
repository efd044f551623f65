// Plain stand-in for the hosted Zendesk SDK's log switch.
package com.zendesk.logger;

public final class Logger {
    private static boolean loggable;

    private Logger() {}

    public static void setLoggable(boolean value) { loggable = value; }

    public static boolean isLoggable() { return loggable; }
}

// Plain stand-in for the hosted Firebase SDKs' clocks (in-app messaging's now(), transport runtime's getTime()): system time in milliseconds.
package time;

public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}

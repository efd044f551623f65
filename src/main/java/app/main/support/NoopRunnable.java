/*
 * Shared runnable that does nothing, for callers needing a non-null Runnable.
 */
package app.main.support;

public final class NoopRunnable
implements Runnable {
    public static final NoopRunnable INSTANCE = new NoopRunnable();

    // Does nothing.
    @Override
    public final void run() {
    }
}

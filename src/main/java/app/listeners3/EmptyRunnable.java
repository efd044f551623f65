package app.listeners3;

/**
 * A Runnable that does nothing; one shared instance is used.
 */
public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable instance = new EmptyRunnable();

    @Override // java.lang.Runnable
    public final void run() {
    }
}

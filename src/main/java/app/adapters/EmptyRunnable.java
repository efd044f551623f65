/*
 * Supplies a shared Runnable, through INSTANCE, whose run does nothing.
 */
package app.adapters;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        // Intentionally does nothing.
    }
}

/*
 * Defers storing a value into a tracker's currentValue field until run, so the assignment can be
 * queued as a Runnable.
 */
package util.callbacks;

public class FieldAssigner implements Runnable {
    public final LifecycleWatcher.LifecycleTracker targetHolder;
    public final Object value;

    public FieldAssigner(LifecycleWatcher.LifecycleTracker targetHolder, Object value) {
        this.targetHolder = targetHolder;
        this.value = value;
    }

    @Override
    public void run() {
        this.targetHolder.currentValue = this.value;
    }
}

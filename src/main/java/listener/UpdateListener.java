/*
 * A single callback with no arguments, so an implementer must look up the new state on its own.
 */
package listener;

/**
 * Told that the state behind a connection changed.
 */
public interface UpdateListener {
    void onUpdate();
}

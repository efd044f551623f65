/*
 * Single completion callback with no result, plus an abstract base class.
 */
package account.popup.listener;

public interface VoidCallback {

    void onComplete();

    public static abstract class NoOpVoidCallback implements VoidCallback {
    }
}

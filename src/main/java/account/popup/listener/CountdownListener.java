/*
 * Receives remaining milliseconds on each tick, then one completion call.
 */
package account.popup.listener;

public interface CountdownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}

/*
 * Tracks a wait that the server imposes before the next update. When a popup request fails with an
 * exception that carries a positive update-forbidden countdown, it sets a deadline on the
 * elapsed-realtime clock. It then posts updateRunnable to a common Handler and reports the wait to
 * the CountdownListener through onTick. When the runnable fires before the deadline it posts
 * itself again; otherwise it calls onFinish. The session queries report a logged-out user with no
 * id or token, and the other account callbacks do nothing.
 */
package app.update.delay;

import android.os.Handler;
import android.os.SystemClock;

import billing.AccountSummary;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.selfcare.core.controller.HandlerFactory;
import com.alsabex.selfcare.core.controller.transport.TransportLayerException;

import account.popup.listener.CountdownListener;

import java.util.List;

import listener.AccountEventListener;

import app.log.Logger2;

import providers.LocalDataSources;

import transport.TransportResult;

import app.session.SessionInfo;

public class WidgetEventHandler implements SessionInfo, AccountEventListener {

    public static final int DEFAULT_DELAY = 0;

    public final Handler handler;
    public final CountdownListener scheduler;

    /**
     * Deadline in SystemClock.elapsedRealtime() milliseconds, which wall-clock changes do not
     * affect. It starts at construction time, so the remaining wait is 0 until a countdown is set.
     */
    public long waitUntilMillis;

    public WidgetEventHandler(LocalDataSources dataSource) {
        this.scheduler = dataSource.getCacheSource().getRequest();
        this.handler = HandlerFactory.obtainHandler(HandlerFactory.Type.COMMON);
        this.waitUntilMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPopup(TransportResult result, PopupModel response) {
        // Only failed results are inspected; a successful popup leaves a running countdown as it
        // is.
        if (!result.success) {
            TransportLayerException error = result.exception;
            synchronized (WidgetEventHandler.this) {
                // Only positive countdowns pass this check, so onPopup never takes the reset
                // branch of configureCountdown.
                if (null != error && error.getUpdateForbiddenCountdown() > 0) {
                    configureCountdown(error.getUpdateForbiddenCountdown());
                }
            }
        }
    }

    @Override
    public void onSummary(TransportResult result, AccountSummary summary) {

    }

    @Override
    public void onBoosts(TransportResult result, List<BoostAddonModel> boosters) {

    }

    @Override
    public void onError(TransportResult result, String recommendationJSON) {

    }

    public final void configureCountdown(long updateForbiddenCountdown) {
        if (updateForbiddenCountdown > 0) {
            // The countdown is converted to milliseconds: 30 becomes 30000.
            final long waitingTime = updateForbiddenCountdown * 1000;

            Logger2.tag("a")
                    .debug("configureCountdown: set new update delay, waitingTime=" + waitingTime);

            // For example, with elapsedRealtime at 100000 and a countdown of 30, the deadline
            // becomes 130000.
            final long updateTime = SystemClock.elapsedRealtime() + waitingTime;
            waitUntilMillis = updateTime;

            // clear old posts and set new
            handler.removeCallbacks(updateRunnable);
            // The removal just above leaves this post as the only one pending, so a newer
            // countdown replaces an earlier one and the runnable does not fire twice.
            handler.postDelayed(updateRunnable, waitingTime);
            // notify the listener
            scheduler.onTick(waitingTime);
        } else {
            // if request delay has been resetted
            if (updateForbiddenCountdown <= 0 && getRemainingWaitTime() > 0) {
                // clear callbacks and notify
                Logger2.tag("a")
                        .debug("configureCountdown: clear timer");
                handler.removeCallbacks(updateRunnable);
                // Moving the deadline to now makes getRemainingWaitTime return 0, so the direct
                // run below reaches onFinish and does not post again.
                waitUntilMillis = SystemClock.elapsedRealtime();
                updateRunnable.run();
            }
        }
    }

    /**
     * Runs on the handler's thread under the same lock that onPopup takes. If it runs with 2000 ms
     * still left, it posts itself again with a 2000 ms delay.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (WidgetEventHandler.this) {
                Logger2.tag("a")
                        .debug("updateDelayFinishedRunnable: update finished");
                if (getRemainingWaitTime() > 0) {
                    // update requested earlier that expected
                    // start waiting again
                    Logger2.tag("a")
                            .warn("updateDelayFinishedRunnable: called earlier that expected, restart waiting, waitingTime=" + getRemainingWaitTime());
                    handler.removeCallbacks(updateRunnable);
                    handler.postDelayed(updateRunnable, getRemainingWaitTime());
                } else {
                    // notify about update
                    scheduler.onFinish();
                }
            }
        }
    };

    /**
     * Provide information about waiting time until one more call is possible.
     *
     * @return waiting time - elapsed time until one more request is possible.
     */
    public long getRemainingWaitTime() {
        // This value goes negative once the deadline passes. It is clamped to 0 so callers can
        // simply test for a value greater than zero.
        long waitingTime = waitUntilMillis - SystemClock.elapsedRealtime();
        if (waitingTime <= 0L) {
            waitingTime = 0L;
        }
        return waitingTime;
    }

    /**
     * Always reports a logged-out session; getUserId and getToken below return null to match.
     */
    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

}

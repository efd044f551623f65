/*
 * Wraps another PlayerController so each call runs later on the handler's thread rather than the
 * caller's; every method returns before the delegate has run.
 */
package app.toggle;

import android.os.Handler;

import app.handler.HandlerHolder;
import app.session.PlayerController;

import db.MediaItem;

/**
 * Posts each player call onto the handler's thread, in posting order.
 */
public class ToggleHandlerImpl extends HandlerHolder implements PlayerController {
    public final PlayerController delegate;

    public ToggleHandlerImpl(Handler handler, PlayerController playerController) {
        super(playerController, handler);
        delegate = playerController;
    }

    @Override
    public void start() {
        handler.post(delegate::start);
    }

    @Override
    public void stop() {
        handler.post(delegate::stop);
    }

    @Override
    public void setPlayer(final int playerId) {
        // playerId and item are captured at posting time, so the delegate receives this call's
        // values whenever the message runs.
        handler.post(() -> delegate.setPlayer(playerId));
    }

    @Override
    public void play(final MediaItem item) {
        handler.post(() -> delegate.play(item));
    }
}

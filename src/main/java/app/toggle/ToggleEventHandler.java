/*
 * A PlayerController that plays nothing and only records calls in its public fields: start and
 * stop flip started, and play appends to queue.
 */
package app.toggle;

import app.session.PlayerController;

import db.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items handed to the player in arrival order; setting a player id drops that player's
 * queued items.
 */
public class ToggleEventHandler implements PlayerController {
    public final List<MediaItem> queue = new ArrayList<>();
    public boolean started;

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public void setPlayer(int playerId) {
        // Removes every matching item, not just the first; with no match the queue is unchanged.
        queue.removeIf(item -> item.id == playerId);
    }

    @Override
    public void play(MediaItem item) {
        queue.add(item);
    }
}

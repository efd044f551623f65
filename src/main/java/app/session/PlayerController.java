/*
 * Playback contract that selects a player by int id and plays a MediaItem.
 */
package app.session;

import db.MediaItem;

public interface PlayerController {
    void start();

    void stop();

    void setPlayer(int playerId);

    void play(MediaItem item);
}

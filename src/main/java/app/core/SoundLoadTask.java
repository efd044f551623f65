/*
 * Loads a SoundPlayer's sound into its SoundPool on run, and plays it once loading finishes if a
 * play was requested meanwhile. The listener is set before load is called, and the pool, context
 * and resource id must already be set on the player.
 */
package app.core;

import android.media.SoundPool;

public class SoundLoadTask implements Runnable {
    public final SoundPlayer player;
    public SoundLoadTask(SoundPlayer player) {
        this.player = player;
    }
    @Override
    public void run() {
        player.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                player.loaded = true;
                synchronized (player) {
                    // Plays a sound that was requested before loading finished.
                    if (player.pendingPlay) {
                        player.pendingPlay = false;
                        synchronized (player) {
                            if (player.loaded) {
                                // Plays at full left and right volume, priority 1, no loop and
                                // rate 2.0, which is double speed, using the id that load
                                // returned.
                                player.soundPool.play(player.streamId, 1.0F, 1.0F, 1, 0, 2.0F);
                            } else {
                                player.pendingPlay = true;
                            }
                        }
                    }
                }
            }
        });

        // A resource id of zero or below skips loading, so the listener never fires.
        if (player.soundResId > 0) {
            player.streamId = player.soundPool.load(player.context, player.soundResId, 1);
        }
    }
}

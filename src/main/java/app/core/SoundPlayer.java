package app.core;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

/**
 * Shared sound state read and written by SoundLoadTask; SoundPlayerHolder creates one instance
 * lazily on first access, along with a main-looper handler.
 */
public class SoundPlayer {

    public SoundPool soundPool;

    public int streamId;
    public int soundResId;
    public boolean loaded;

    public Context context;

    public boolean pendingPlay;

    public static class SoundPlayerHolder {
        public static final SoundPlayer instance = new SoundPlayer();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());

}

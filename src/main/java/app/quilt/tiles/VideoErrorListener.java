/*
 * Hides the video view on any playback error and reports the error as handled.
 */
package app.quilt.tiles;

import android.view.View;
import android.media.MediaPlayer;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoView videoView;



    public VideoErrorListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        VideoView videoView = this.videoView;
        Intrinsics.checkNotNullParameter(videoView, "$this_with");
        // GONE, so the video also gives up its layout space.
        videoView.setVisibility(View.GONE);
        // Returning true tells MediaPlayer the error was handled, so the completion listener is
        // not called for it.
        return true;
    }
}

/*
 * Once the media is prepared, resizes the video view to the video's aspect ratio at its current
 * width, turns looping on and starts playback.
 */
package app.quilt.tiles;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;


    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView = this.videoView;
        Intrinsics.checkNotNullParameter(videoView, "$this_with");
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        // Height is videoHeight / videoWidth × view width, computed in float and truncated to int;
        // a 1920×1080 video in a view 960 px wide gets 540 px.
        layoutParams.height = (int) ((((float) mediaPlayer.getVideoHeight()) / ((float) mediaPlayer.getVideoWidth())) * ((float) videoView.getWidth()));
        videoView.setLayoutParams(layoutParams);
        mediaPlayer.setLooping(true);
        videoView.start();
    }
}

/*
 * When a banner video is ready, hides the placeholder and resizes the view to match the video. It
 * then starts looping playback and records that the video is playing in the shared flag.
 */
package app.ui.viewholder

import android.media.MediaPlayer
import android.view.View
import android.widget.VideoView
import kotlin.jvm.internal.Ref

class VideoPreparedListener(
    val holder: BannerViewHolder,
    val videoView: VideoView,
    val isPlaying: Ref.BooleanRef
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {

        holder.binding.placeholder.visibility = View.GONE

        val layoutParams = videoView.layoutParams
        // Height is the video's aspect ratio times the view width. For example, a 1920x1080 video
        // in a 720 px wide view gets 1080/1920*720 = 405 px.
        layoutParams.height =
            ((player.videoHeight.toFloat() / player.videoWidth.toFloat()) * videoView.width)
                .toInt()
        videoView.layoutParams = layoutParams

        player.setLooping(true)
        videoView.start()
        isPlaying.element = true
    }
}

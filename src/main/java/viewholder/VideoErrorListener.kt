/*
 * Holds the banner holder and its VideoView, so a playback error can switch three views at once.
 */
package viewholder

import android.media.MediaPlayer
import android.view.View
import android.widget.VideoView
import app.ui.viewholder.BannerViewHolder

/**
 * On a playback error hides the video and the spinner and shows the holder's placeholder again.
 */
class VideoErrorListener(val holder: BannerViewHolder, val videoView: VideoView) : MediaPlayer.OnErrorListener {

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning true below marks the error as handled.
        videoView.visibility = View.GONE
        holder.binding.loading.visibility = View.GONE
        holder.binding.placeholder.visibility = View.VISIBLE
        // Handled here, so no completion callback follows.
        return true
    }
}

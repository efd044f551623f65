/*
 * Maps three player info codes onto the visibility of the loading spinner.
 */
package viewholder

import android.media.MediaPlayer
import android.view.View
import app.ui.viewholder.BannerViewHolder

/**
 * Keeps the holder's loading spinner in step with playback: shown while the player buffers,
 * hidden once frames render or buffering ends.
 */
class VideoInfoListener(val holder: BannerViewHolder) : MediaPlayer.OnInfoListener {

    override fun onInfo(player: MediaPlayer, what: Int, extra: Int): Boolean {
        // Any other code returns false, which reports it as not handled.
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> holder.binding.loading.visibility = View.VISIBLE
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START,
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> holder.binding.loading.visibility = View.GONE
            else -> return false
        }
        // Reached only for the three codes acted on above.
        return true
    }
}

/*
 * Binds a LinkCard2 to a multimedia tile that can show a still image, an animated GIF, a Lottie
 * animation or a video. bindItem first sets or clears the container's click listener from the
 * card's action. It then works out a FileCategory for the data's URL and shows only the one view
 * that category uses. The category comes from the URL's file extension; the data's type field
 * decides only when the extension is not recognized.
 */
package app.quilt.tiles

import android.view.View
import android.webkit.MimeTypeMap
import androidx.viewbinding.ViewBinding
import app.binding.MultimediaTileBinding
import app.cards.LinkCard2
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2
import com.alsabex.quilt.adapter.cadapters.FileCategory
import pk.com.onic.R

class MultimediaTileDelegate(
    val viewModel: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is LinkCard2

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {

        holder as BaseViewHolder.BindingHolder<*>
        val multimediaTileItem = item as LinkCard2

        multimediaTileItem.let {
            // Without an action the click listener is cleared, so a recycled holder does not keep
            // the listener of an earlier item.
            if (it.action != null) {
                holder.binding<MultimediaTileBinding> {
                    // A new ClickHandler is created on each bind, tied to the current item's
                    // action.
                    container.setOnClickListener(ClickHandler(it.action!!, this@MultimediaTileDelegate))
                }
            } else {
                holder.binding<MultimediaTileBinding> {
                    container.setOnClickListener(null)
                }
            }

            it.data?.let { it ->
                val url = it.url
                val type = it.type
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                // Matching is case-sensitive, so an extension such as "PNG" or "mov" gives null,
                // and the type field then decides.
                val mime = when (extension) {
                    "jpg", "png", "webp", "jpeg" -> {
                        FileCategory.IMAGE
                    }
                    "json" -> {
                        FileCategory.LOTTIE
                    }
                    "gif" -> {
                        FileCategory.GIF
                    }
                    "mp4" -> {
                        FileCategory.VIDEO
                    }
                    else -> {
                        null
                    }
                } ?: when (type) {
                    FileCategory.IMAGE.type -> FileCategory.IMAGE
                    FileCategory.GIF.type -> FileCategory.GIF
                    FileCategory.LOTTIE.type -> FileCategory.LOTTIE
                    FileCategory.VIDEO.type -> FileCategory.VIDEO
                    else -> FileCategory.UNKNOWN
                }
                holder.binding<MultimediaTileBinding> {
                    // Only the matching view is made visible; the others are hidden first so a
                    // previous bind leaves nothing showing.
                    image.visibility = View.GONE
                    lottieView.visibility = View.GONE
                    videoView.visibility = View.GONE
                    when (mime) {
                        FileCategory.IMAGE -> {
                            // IMAGE and GIF share the image view; the GIF branch differs only in
                            // asking for the URL as a GIF before loading it.
                            viewModel.theme.load(url)
                                .centerInside()
                                .into(image)
                            image.visibility = View.VISIBLE
                        }
                        FileCategory.GIF -> {
                            viewModel.theme.asGif()
                                .load(url)
                                .centerInside()
                                .into(image)
                            image.visibility = View.VISIBLE
                        }
                        FileCategory.LOTTIE -> {
                            // The animation is loaded from the URL and started at once, so
                            // playAnimation runs on every bind of a Lottie item.
                            lottieView.setAnimationFromUrl(url)
                            lottieView.visibility = View.VISIBLE
                            lottieView.playAnimation()
                        }
                        FileCategory.VIDEO -> {
                            videoView.apply {
                                setVideoPath(url)
                                visibility = View.VISIBLE
                                // setVideoPath is called before the listeners are attached. Both
                                // listeners are created anew on each bind and hold this VideoView.
                                setOnPreparedListener(VideoPreparedListener(this))
                                setOnErrorListener(VideoErrorListener(this))
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }

    }

    override fun getLayoutId(): Int =
        R.layout.layout_quilt_component_tile_multimedia

    /**
     * bindItem reads the binding as MultimediaTileBinding, so this type must match the layout
     * returned by getLayoutId.
     */
    override fun inflateBinding(view: View): ViewBinding {
        return MultimediaTileBinding.bind(view)
    }
}

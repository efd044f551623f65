/*
 * Binds a StubSectionG into a horizontally paged banner carousel that has page indicator bars and
 * advances on its own every three seconds. One Handler, one autoScrollRunnable and the viewPager2
 * field are shared by every carousel this delegate binds. onBind, each BannerPageChangeListener
 * and the attach listener point viewPager2 at their own pager, and a detach of that pager clears
 * the handler. When components are present, each bind replaces the previous BannerAdapter, page
 * callback (kept in the pager's R.id.viewPager tag) and DividerDecoration. BannerAdapter loads
 * each banner image through actionHandler.theme.
 */
package quilt.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import addon.sections.StubSectionG
import app.binding.ConstraintPagerTextBinding
import app.binding.MaterialBannerBinding
import app.cards.ImageCard2
import app.cards.TypedResponse
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.bumptech.glide.RequestBuilder
import com.alsabex.localization.localize
import androidx.core.content.ContextCompat
import pk.com.onic.R
import androidx.viewbinding.ViewBinding
import viewmodel.QuiltViewModel2
import decoration.DividerDecoration
import androidx.viewbinding.ViewBindings

class CarouselBannerDelegate(
    private val actionHandler: QuiltViewModel2
) : ViewBindingDelegateAdapter() {
    /**
     * Handler() binds to the Looper of the thread that builds the delegate, so the runnables run
     * on that thread; building the delegate on a thread with no Looper throws.
     */
    val handler = Handler()

    // Moves the carousel on to the next banner
    val autoScrollRunnable = Runnable { viewPager2.currentItem = viewPager2.currentItem + 1 }
    /**
     * Each bind, page change and return to the screen points this at that carousel's pager, so
     * the runnable scrolls the carousel that did so last.
     */
    lateinit var viewPager2: ViewPager2

    // The runnables always move viewPager2, so they are removed while that carousel is off screen
    // or closed. When a carousel comes back, its page listener starts the countdown again, with the
    // return to the first banner if it is on the last one.
    val attachListener = object : View.OnAttachStateChangeListener {
        // Replays the stored page callback for the page now shown, which makes this pager the
        // target again and restarts the countdown.
        override fun onViewAttachedToWindow(v: View) {
            (v.getTag(R.id.viewPager) as? ViewPager2.OnPageChangeCallback)?.onPageSelected((v as ViewPager2).currentItem)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // removeCallbacksAndMessages(null) clears every pending runnable on the shared
            // handler; detaching a pager that is not the current target clears nothing.
            if (v === viewPager2) handler.removeCallbacksAndMessages(null)
        }
    }

    override fun matchesItem(item: Any) = item is StubSectionG

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        val bindingHolder = holder as BaseViewHolder.BindingHolder<*>
        val binding = bindingHolder.binding as ConstraintPagerTextBinding
        val section = item as StubSectionG
        with(binding) {
            viewPager2 = this.pager
            // Removing the listener before adding it keeps a recycled pager at one attach listener
            // across binds.
            viewPager2.removeOnAttachStateChangeListener(attachListener)
            viewPager2.addOnAttachStateChangeListener(attachListener)
            (viewPager2.getTag(R.id.viewPager) as? ViewPager2.OnPageChangeCallback)?.let {
                viewPager2.unregisterOnPageChangeCallback(it)
                viewPager2.setTag(R.id.viewPager, null)
            }
            val header = section.header
            this.textView.text = header?.title?.let { it.localize() }
            val components = section.components
            if (components != null) {
                // 0 is ViewPager2's horizontal orientation.
                viewPager2.orientation = 0
                viewPager2.adapter = BannerAdapter(components)
                val bannerPageChangeListener =
                    BannerPageChangeListener(this@CarouselBannerDelegate, components, viewPager2)
                // A page listener is added on every bind with non-null components; the one from
                // the previous bind is removed first.
                viewPager2.registerOnPageChangeCallback(bannerPageChangeListener)
                viewPager2.setTag(R.id.viewPager, bannerPageChangeListener)
                val itemDecoration = DividerDecoration(
                    bindingHolder.context,
                    R.dimen.dimen_divider_length,
                    R.dimen.dimen_divider_height,
                    R.color.divider_unselected_color,
                    R.color.divider_selected_color
                )
                // Draws the page indicator bars over the pager's inner RecyclerView; the bars of the
                // previous bind are removed first.
                for (i in viewPager2.itemDecorationCount - 1 downTo 0) {
                    if (viewPager2.getItemDecorationAt(i) is DividerDecoration) viewPager2.removeItemDecorationAt(i)
                }
                viewPager2.addItemDecoration(itemDecoration)
            }
        }
    }

    /**
     * Looks up title, then viewPager; id follows the lookup, so the exception names the first view
     * missing, e.g. the viewPager resource name when only the title exists.
     */
    override fun inflateBinding(view: View): ViewBinding {
        var id = R.id.title
        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
        if (title != null) {
            id = R.id.viewPager
            val pager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager2?
            if (pager != null) {
                return ConstraintPagerTextBinding(view as ConstraintLayout, title, pager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_wgt_carousel_banner_list
    }

    /**
     * Pager adapter over one carousel's components. Every item must be an ImageCard2, since each
     * one is cast on bind.
     */
    private inner class BannerAdapter(
        private val items: List<TypedResponse>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // getItemViewType is not overridden, so every view type is 0 and only this branch
                // is reached.
                0 -> BannerViewHolder(viewGroup)
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is BannerViewHolder -> {
                    val banner = items[position] as ImageCard2
                    // The image is loaded through actionHandler.theme, center-cropped, and shown
                    // in the banner ImageView.
                    val requestCreator = actionHandler.theme.load(banner.data?.image)
                    val target =
                        requestCreator.centerCrop() as RequestBuilder<*>
                    target.into(
                        holder.binding.bannerImage
                    )
                }

                else -> Unit
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        private inner class BannerViewHolder private constructor(
            internal val binding: MaterialBannerBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Inflates the banner tile into the parent without attaching it, as RecyclerView
             * requires of view holders.
             */
            constructor(parent: ViewGroup) : this(
                MaterialBannerBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.quilt_comp_tile_banner,
                            parent,
                            false
                        )
                )
            )
        }
    }
}

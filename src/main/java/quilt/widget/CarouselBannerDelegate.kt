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
import com.bumptech.glide.i_2
import com.alsabex.localization.localize
import compat.ContextCompat
import pk.com.onic.R
import pk.com.onic.R.ViewIds
import androidx.viewbinding.ViewBinding
import viewmodel.QuiltViewModel2

class CarouselBannerDelegate(
    private val actionHandler: QuiltViewModel2
) : ViewBindingDelegateAdapter() {
    /**
     * One handler and one runnable are shared by every carousel this delegate binds.
     */
    val handler = Handler()

    // Moves the carousel on to the next banner
    val autoScrollRunnable = Runnable { viewPager2.currentItem = viewPager2.currentItem + 1 }
    /**
     * Each bind points this at the last bound pager, so the runnable scrolls only that one.
     */
    lateinit var viewPager2: ViewPager2

    override fun matchesItem(item: Any) = item is StubSectionG

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        val bindingHolder = holder as BaseViewHolder.BindingHolder<*>
        val binding = bindingHolder.binding as ConstraintPagerTextBinding
        val section = item as StubSectionG
        with(binding) {
            viewPager2 = this.pager
            val header = section.header
            this.textView.text = header?.title?.let { localize(it) }
            val components = section.components
            if (components != null) {
                // 0 selects horizontal paging.
                viewPager2.orientation = 0
                viewPager2.adapter = BannerAdapter(components)
                val bannerPageChangeListener =
                    BannerPageChangeListener(this@CarouselBannerDelegate, components)
                // A page listener is added on every bind with non-null components, so recycled
                // pagers collect more than one.
                viewPager2.g.a.add(bannerPageChangeListener)
                val itemDecoration = DividerDecoration(
                    bindingHolder.context,
                    R.dimen.dimen_divider_length,
                    R.dimen.dimen_divider_height,
                    R.color.divider_unselected_color,
                    R.color.divider_selected_color
                )
                // Draws the page indicator bars over the pager's inner RecyclerView.
                viewPager2.n.g(itemDecoration)
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        var id = ViewIds.title
        val title = com.bumptech.glide.manager.a_2.z(view, ViewIds.title) as TextView?
        if (title != null) {
            id = ViewIds.viewPager
            val pager = com.bumptech.glide.manager.a_2.z(view, ViewIds.viewPager) as ViewPager2?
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

    private inner class DividerDecoration(
        context: Context,
        @DimenRes dividerLengthRes: Int,
        @DimenRes dividerHeightRes: Int,
        @ColorRes unselectedColor: Int?,
        @ColorRes selectedColor: Int?
    ) : RecyclerView.ItemDecoration() {
        private val dividerLength =
            context.resources.getDimensionPixelSize(dividerLengthRes)
        private val dividerHeight =
            context.resources.getDimensionPixelSize(dividerHeightRes)
        /**
         * Rounds the ends of each bar; 40 is larger than a thin bar, so the ends come out fully
         * round.
         */
        private val cornerRadius = 40f
        private val spacing = 8

        private val unselectedPaint = Paint().apply {
            color = unselectedColor?.let { ContextCompat.getColor(context, it) }
                ?: Color.LTGRAY
            style = Paint.Style.FILL
        }

        private val selectedPaint = Paint().apply {
            color = selectedColor?.let { ContextCompat.getColor(context, it) }
                ?: Color.GRAY
            style = Paint.Style.FILL
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Bars are drawn at the top of the RecyclerView, taller by dividerHeight.
            val top = parent.top
            val bottom = top + dividerHeight
            val adapter = parent.adapter
            // With no adapter, a single bar is drawn.
            val childCount = adapter?.itemCount ?: 1
            val totalWidth =
                dividerLength * childCount + spacing * (childCount - 1).coerceAtLeast(0)
            val startX = (parent.width - totalWidth) / 2f
            val layoutManager =
                (parent.layoutManager as androidx.recyclerview.widget.LinearLayoutManager)
            // The bar at this position is drawn in the selected colour.
            val currentPosition = layoutManager.d1()
            for (i in 0 until childCount) {
                val left = startX + i * (dividerLength + spacing)
                val right = left + dividerLength
                val paint = if (i == currentPosition) selectedPaint else unselectedPaint
                val dividerRect =
                    android.graphics.RectF(
                        left,
                        top.toFloat(),
                        right,
                        bottom.toFloat()
                    )
                canvas.drawRoundRect(
                    dividerRect,
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            }
        }
    }

    private inner class BannerAdapter(
        private val items: List<TypedResponse>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // Only view type 0 is accepted, since getItemViewType is not overridden and
                // returns 0.
                0 -> BannerViewHolder(viewGroup)
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is BannerViewHolder -> {
                    // Every item is assumed to be an ImageCard2; other kinds throw
                    // ClassCastException.
                    val banner = items[position] as ImageCard2
                    val requestCreator = actionHandler.theme.load(banner.data?.image)
                    val target =
                        requestCreator.c() as i_2
                    target.S(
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

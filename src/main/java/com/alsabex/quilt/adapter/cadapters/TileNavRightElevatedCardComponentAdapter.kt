/*
 * Shows a BannerCard as an elevated tile with a right-hand navigation arrow, an action button and
 * two images. The adapter accepts only BannerCard items. createBinding turns the inflated layout
 * into a TileNavRightElevatedCardBinding by looking up each required child. bindItem then fills
 * texts, visibilities, images and click listeners from the card. The tile and the arrow send the
 * card's own action to imageLoader.handleAction, while the button sends its nested button action.
 */
package com.alsabex.quilt.adapter.cadapters

import androidx.viewbinding.ViewBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import app.cards.BannerCard
import com.alsabex.localization.localize
import com.google.android.material.card.MaterialCardView
import databinding.TileNavRightElevatedCardBinding
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class TileNavRightElevatedCardComponentAdapter(
    val imageLoader: QuiltViewModel2
) :
    ViewBindingDelegateAdapter() {

    /**
     * bindItem casts without checking, so it relies on this test sending it only BannerCard items.
     */
    override fun matchesItem(item: Any): Boolean = item is BannerCard

    override fun bindItem(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        val mHolder = holder as BaseViewHolder.BindingHolder<*>
        val cardData = (item as BannerCard)
        val binding = mHolder.binding as TileNavRightElevatedCardBinding
        // The root listener is set even when action is null, so tapping the tile still calls
        // handleAction with null while the arrow is hidden.
        val detailClick = { imageLoader.handleAction(cardData.action) }

        binding.root.setOnClickListener { detailClick() }
        binding.ivNavArrow.setOnClickListener { detailClick() }

        binding.ivNavArrow.visibility = if (cardData.action != null) View.VISIBLE else View.GONE
        val data = cardData.data
        binding.tvTitle.text = data?.title?.localize()
        binding.tvDesc.text = data?.description?.localize()
        binding.tvDate.text = data?.date?.localize()
        // Visibility depends on the field being non-null rather than non-empty, so an empty date
        // string keeps the view visible.
        binding.tvDate.visibility = if (data?.date != null) View.VISIBLE else View.GONE
        binding.tvMessage.text = data?.message?.localize()
        binding.tvMessage.visibility = if (data?.message != null) View.VISIBLE else View.GONE
        val button = data?.button
        binding.btnAction.apply {
            text = button?.title?.localize()
            // Visibility follows the button's action, not its title, so a button that has a title
            // but no action is hidden.
            visibility = if (button?.action != null) View.VISIBLE else View.GONE
            setOnClickListener { imageLoader.handleAction(button?.action) }
        }
        imageLoader.theme.load(data?.image).into(binding.ivImage)
        // An empty badge URL is treated like a missing one; clearing the drawable stops a recycled
        // holder from showing the previous card's badge.
        val croppedUrl = data?.badgeUrl?.takeIf { it.isNotEmpty() }
        croppedUrl?.let {
            imageLoader.theme.load(it).into(binding.ivBadge)
        } ?: binding.ivBadge.setImageDrawable(null)
    }

    /**
     * Each id is required, and a missing one throws with the resource name. The root is cast to
     * MaterialCardView, so the layout's root must be that type.
     */
    override fun createBinding(view: View): ViewBinding {
        // Looks up a child view, failing with the resource name of the missing id
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val bar1 = requireView<Barrier>(R.id.bar1)
        val btnAction = requireView<Button>(R.id.btnAction)
        val ivBadge = requireView<ImageView>(R.id.ivBadge)
        val ivImage = requireView<ImageView>(R.id.ivImage)
        val ivNavArrow = requireView<ImageView>(R.id.ivNavArrow)
        val sp1 = requireView<Space>(R.id.sp1)
        val sp2 = requireView<Space>(R.id.sp2)
        val tvDate = requireView<TextView>(R.id.tvDate)
        val tvDesc = requireView<TextView>(R.id.tvDesc)
        val tvMessage = requireView<TextView>(R.id.tvMessage)
        val tvTitle = requireView<TextView>(R.id.tvTitle)
        return TileNavRightElevatedCardBinding(
            view as MaterialCardView, bar1, btnAction, ivBadge, ivImage, ivNavArrow,
            sp1, sp2, tvDate, tvDesc, tvMessage, tvTitle
        )
    }

    /**
     * The ids looked up in createBinding must exist in this layout.
     */
    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_nav_right_elevated_card
}

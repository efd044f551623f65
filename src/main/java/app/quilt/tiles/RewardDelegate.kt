/*
 * Shows a PromoCard as a clickable card with a title and three remotely loaded images: background,
 * logo and icon. bind returns early for null data, sets the localized title, starts one Glide
 * request per image and gives the whole card a RowClickListener holding the item, this delegate
 * and 0. bindQuiltCompPlanDetailReward casts the root to CardView and finds the four child views
 * for the RewardBinding.
 */
package app.quilt.tiles

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.RewardBinding
import app.cards.PromoCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.bumptech.glide.Glide
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel
import androidx.viewbinding.ViewBindings

class RewardDelegate(@JvmField val host: QuiltViewModel) : ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean {
        return item is PromoCard
    }

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BaseViewHolder.BindingHolder<*>
        val data = (item as PromoCard).data ?: return
        with(holder.binding as RewardBinding) {
            // orEmpty turns a missing title into an empty string, so a recycled row never keeps
            // the previous title.
            title.text = data.title?.localize().orEmpty()

            // Each Glide request is tied to its target view, and loading into a reused view
            // replaces that view's earlier request. This keeps recycled rows from showing late
            // images of earlier cards. Only the background has a placeholder, ic_reward_bg, which
            // is shown until its image arrives.
            Glide.with(background)
                .load(data.background)
                .placeholder(R.drawable.ic_reward_bg)
                .into(background)
            Glide.with(logo)
                .load(data.logo)
                .into(logo)
            Glide.with(icon)
                .load(data.icon)
                .into(icon)

            // The click listener goes on the root card, so a tap anywhere on the tile reaches it.
            card.setOnClickListener(RowClickListener(item, this@RewardDelegate, 0))
        }
    }

    override fun inflateBinding(view: View) = view.bindQuiltCompPlanDetailReward()

    override fun getLayoutId(): Int = R.layout.quilt_comp_plan_detail_reward
}

/**
 * The root is cast before any lookup, so a wrong root type fails with ClassCastException before
 * any missing-view error. Otherwise missingId names the first absent child; for example, it names
 * ivLogo when ivIcon exists but ivLogo does not.
 */
fun View.bindQuiltCompPlanDetailReward(): RewardBinding {
    val view = this
    val card: CardView = view as CardView
    var missingId = R.id.ivIcon
    val icon: ImageView? = ViewBindings.findChildViewById(view, R.id.ivIcon)
    if (icon != null) {
        missingId = R.id.ivLogo
        val logo: ImageView? = ViewBindings.findChildViewById(view, R.id.ivLogo)
        if (logo != null) {
            missingId = R.id.ivRewardBg
            val background: ImageView? = ViewBindings.findChildViewById(view, R.id.ivRewardBg)
            if (background != null) {
                missingId = R.id.tvTitle
                val title: TextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                if (title != null) {
                    return RewardBinding(
                        view = card,
                        card = card,
                        icon = icon,
                        logo = logo,
                        background = background,
                        title = title
                    )
                }
            }
        }
    }
    // Reports the first required child view that could not be found.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

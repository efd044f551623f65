/*
 * Binds a TileRewardTracker into a card. The card shows a title, an optional reward image,
 * optional progress text, an animated progress bar and a badge that starts beating for unclaimed
 * rewards. bind does all of this only when the tile has data, and then makes the whole row
 * clickable through an ActionDispatchClickListener. createBinding finds five required children in
 * order and names the first missing one when it throws.
 */
package app.quilt.tiles

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.RewardTrackerTileBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.commonui.views.HeartBeatImageView
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.TileRewardTracker
import com.google.android.material.card.MaterialCardView
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class RewardTrackerTileDelegate(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_reward_tracker

    override fun matchesItem(item: Any): Boolean {
        return item is TileRewardTracker
    }

    override fun bind(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        holder as BaseViewHolder.BindingHolder<RewardTrackerTileBinding>
        item as TileRewardTracker

        holder.binding.apply {
            item.data?.let {
                title.text = it.title.localize()
                // The badge image and the subtitle text are updated only when their values are
                // non-null.
                it.rewardImage?.let { r ->
                    requestManager.theme.load(r).centerInside().into(badge)
                }
                it.progressionText?.let { t ->
                    subtitle.text = t.localize()
                }

                // Animates the bar's progress property from its current value to progressionValue
                // over 500 ms on a fast-out, slow-in curve; for example, a recycled bar at 80 that
                // is bound to a tile at 30 animates down from 80 to 30.
                ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    it.progressionValue
                ).apply {
                    // Auto-cancel stops any earlier animator still running on the same bar and
                    // property, so a quick rebind does not leave two animations changing progress
                    // at once.
                    setAutoCancel(true)
                    duration = 500
                    interpolator = FastOutSlowInInterpolator()
                }.start()

                // Only the Unclaimed status starts the beat; a null status or any other value
                // leaves the badge as it is.
                it.status?.let { s ->
                    if (s == TileRewardTracker.Status.Unclaimed) {
                        badge.startBeating()
                    }
                }

                // The qualified this is needed because inside apply, a plain this refers to the
                // binding.
                root.setOnClickListener(ActionDispatchClickListener(item, this@RewardTrackerTileDelegate, 2))
            }
        }

    }

    override fun createBinding(view: View): ViewBinding {
        // The id being looked up when a required child is missing names it in the error
        var missingId = R.id.ivBadge
        val badge = ViewBindings.findChildViewById<HeartBeatImageView>(view, R.id.ivBadge)
        if (badge != null) {
            missingId = R.id.materialCardView
            val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.materialCardView)
            if (cardView != null) {
                missingId = R.id.pbProgress
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbProgress)
                if (progressBar != null) {
                    missingId = R.id.tvSubtitle
                    val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle)
                    if (subtitle != null) {
                        missingId = R.id.tvTitle
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                        if (title != null) {
                            // Reached only when all five children are found; the cast throws if
                            // the layout's root is not a ConstraintLayout.
                            return RewardTrackerTileBinding(
                                view as ConstraintLayout,
                                badge,
                                cardView,
                                progressBar,
                                subtitle,
                                title
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}

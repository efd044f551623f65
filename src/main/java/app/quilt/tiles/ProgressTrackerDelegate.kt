/*
 * Binds a TileProgressTracker to a loyalty badge. It shows optional tile and reward images, a
 * title, reward and progression texts, and an animated progress bar. A panel appears only at full
 * progress, and the reward controls are enabled only for unclaimed status. Each view's visibility
 * is set in both branches, so a recycled view takes this tile's state. The whole item view gets a
 * TrackerClickListener that sends the tracker's action back through this delegate's view model.
 */
package app.quilt.tiles

import android.animation.ObjectAnimator
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.binding.ConstraintWithProgressBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.TileProgressTracker
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ProgressTrackerDelegate(val imageLoader: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any) = item is TileProgressTracker

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        item as TileProgressTracker
        holder as BindingHolder<ConstraintWithProgressBinding>
        val itemClicked = item
        // Without data, the method returns before any view or the click listener is touched.
        val data = item.data ?: return
        holder.binding.apply {
            // Image views are hidden when there is no image and shown again when there is one.
            if(data.tileImage != null) {
                firstImage.visibility = View.VISIBLE
                imageLoader.theme.load(data.tileImage).centerInside().into(firstImage)
            } else firstImage.visibility = View.GONE
            if(data.rewardImage != null) {
                thirdImage.visibility = View.VISIBLE
                imageLoader.theme.load(data.rewardImage).centerInside().into(thirdImage)
            } else thirdImage.visibility = View.GONE
            thirdText.text = data.title.localize()
            // A null or empty reward text hides secondText and caps the title at 12 ems. Otherwise
            // the cap is lifted by a maximum width of Int.MAX_VALUE, which replaces the em limit.
            if (data.rewardText?.isEmpty() ?: true) {
                thirdText.maxEms = 12
                secondText.visibility = View.GONE
            } else {
                thirdText.maxWidth = Int.MAX_VALUE
                secondText.visibility = View.VISIBLE
                secondText.text = data.rewardText.localize()
            }
            if (data.progressionText?.isEmpty() ?: true) {
                firstText.visibility = View.GONE
            } else {
                firstText.visibility = View.VISIBLE
                firstText.text = data.progressionText.localize()
            }
            // Given one value, the animator starts from the bar's current progress. Auto-cancel
            // stops any earlier progress animation on the same bar, so a quick rebind moves to the
            // new value over 500 ms.
            ObjectAnimator.ofInt(progressBar, "progress", data.progressionValue)
                    .setDuration(500)
                    .apply {
                        setAutoCancel(true)
                        interpolator = FastOutSlowInInterpolator()
                        start()
                    }
            // Only exactly 100 shows the inner layout; 99 or any other value hides it.
            if (data.progressionValue == 100)
                innerLayout.visibility = View.VISIBLE
            else
                innerLayout.visibility = View.GONE
            if (data.status == TileProgressTracker.Status.Unclaimed) {
                secondImage.isEnabled = true
                secondText.isEnabled = true
            } else {
                secondImage.isEnabled = false
                secondText.isEnabled = false
            }
        }
        holder.itemView.setOnClickListener(TrackerClickListener(itemClicked, this))
    }

    override fun inflateBinding(view: View) = ConstraintWithProgressBinding.bind(view)

    override fun getLayoutId() = R.layout.item_loyalty_badge
}

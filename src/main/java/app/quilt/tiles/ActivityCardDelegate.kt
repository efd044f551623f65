/*
 * Binds a TransactionCard to the activity card layout. The title, subtitle, price, status text and
 * date are localized into their text views. The icon is loaded through the view model's theme
 * loader, and the status string picks one of four background and text-colour pairs. A tap on the
 * details area is passed to the view model's handleAction when the card carries an action.
 * matchesItem, inflateBinding and getLayoutId tell the adapter which items, layout and binding
 * this delegate owns.
 */
package app.quilt.tiles

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityCardBinding
import app.cards.TransactionCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.adapter.cadapters.StatusEnum
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ActivityCardDelegate(val imageLoader: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any) = item is TransactionCard

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        item as TransactionCard
        // Relies on the holder carrying the ActivityCardBinding made by inflateBinding below.
        holder as BindingHolder<ActivityCardBinding>
        val data = item.data
        holder.binding.apply {
            // A null data object or a null field sets the text to null, which leaves the view
            // empty.
            tvTitle.text = data?.title?.localize()
            tvSubtitle.text = data?.subtitle?.localize()
            tvPrice.text = data?.price?.localize()
            tvStatus.text = data?.statusText?.localize()
            // A null or empty URL skips loading, so the icon is left as it is.
            data?.imageUrl?.let {
                if (it.isNotEmpty()) {
                    imageLoader.theme.load(it).into(activityIcon)
                }
            }
            // The status string is matched against each StatusEnum value's toString(). A null or
            // any other value falls to the else branch and gets the created style.
            when (data?.status) {
                StatusEnum.SUCCESS.toString() -> {
                    tvStatus.background =
                        ContextCompat.getDrawable(
                            holder.context,
                            R.drawable.drawable_rounded_corners_success
                        )
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.success_text
                        )
                    )
                }
                StatusEnum.PENDING.toString() -> {
                    tvStatus.background =
                        ContextCompat.getDrawable(
                            holder.context,
                            R.drawable.drawable_rounded_corners_pending
                        )
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.pending_text
                        )
                    )
                }
                StatusEnum.FAILED.toString() -> {
                    tvStatus.background =
                        ContextCompat.getDrawable(
                            holder.context,
                            R.drawable.drawable_rounded_corners_failed
                        )
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.failed_text
                        )
                    )
                }
                else -> {
                    tvStatus.background =
                        ContextCompat.getDrawable(
                            holder.context,
                            R.drawable.drawable_rounded_corners_created
                        )
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.created_text
                        )
                    )
                }
            }
            tvTransactionDate.text = data?.transactionDate?.localize()

            // Any earlier listener is cleared first; without an action no listener is set.
            llActivityDetails.setOnClickListener(null)
            item.action?.let { action ->
                llActivityDetails.setOnClickListener {
                    imageLoader.handleAction(action)
                }
            }
        }
    }

    /**
     * Wraps the view inflated from getLayoutId's layout in its binding.
     */
    override fun inflateBinding(view: View) = ActivityCardBinding.bind(view)

    override fun getLayoutId() = R.layout.quilt_comp_tile_activity_card
}

/*
 * Renders a TileCurrentCycle tile as a detail line, a title and a horizontal list of cycle items
 * inside one ConstraintLayout row. matchesItem claims only TileCurrentCycle items,
 * bindQuiltWgtTileCurrentCycle turns the inflated layout into a ConstraintRecyclerBinding, and
 * bind fills it each time a row is bound. In bind, each item model is first given the list size,
 * and the last enabled item is marked with shouldDisableLine; only then is the list handed to a
 * fresh nested adapter built from the host.
 */
package app.quilt.tiles

import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import android.view.View
import android.widget.TextView
import app.binding.ConstraintRecyclerBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.TileCurrentCycle
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel
import androidx.viewbinding.ViewBindings

/**
 * Delegate to display {@see TileCurrentCycle}.
 */
class CurrentCycleDelegate(@JvmField val host: QuiltViewModel) : ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean {
        return item is TileCurrentCycle
    }

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BaseViewHolder.BindingHolder<*>
        val cycle = (item as TileCurrentCycle).data
        with(holder.binding as ConstraintRecyclerBinding) {
            firstText.text = cycle?.detail?.localize()
            secondText.text = cycle?.title?.localize()
            // A new nested adapter is created on every bind and replaces the old one, so a
            // recycled row does not keep the items of the tile it showed before.
            val recyclerAdapter = MultiTypeAdapter.quiltAdapter(host)
            recyclerList.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = false
                adapter = recyclerAdapter
            }

            cycle?.items?.let {
                // The current item is the last one whose data.enable is true. With enable flags
                // [true, true, false, false] it is index 1; with no enabled item it is null, and
                // no item gets shouldDisableLine.
                val current = it.findLast { item -> item.data?.enable == true }
                for (detail in it) {
                    // Each item model is changed in place to hold the total count, so 5 items each
                    // get size 5.
                    detail.data?.size = it.size

                    // Check if this is the current item.
                    if (detail == current) {
                        detail.data?.shouldDisableLine = true
                    }
                }
                val scrollTarget = it.findLast { item -> item.data?.enable == true }
                // Scrolling happens only for lists longer than three items that have an enabled
                // entry. For 5 items whose last enabled one is at index 3, the list smooth-scrolls
                // to position 3.
                if (it.size > 3 && scrollTarget != null) {
                    val scrollPosition = it.indexOf(scrollTarget)
                    if (scrollPosition >= 0) {
                        recyclerList.smoothScrollToPosition(scrollPosition)
                    }
                }
            }

            // The list reaches the adapter only after size and shouldDisableLine have been
            // written, so the item views see those values.
            cycle?.items?.let { recyclerAdapter.updateData(it) }
        }
    }

    override fun inflateBinding(view: View) = view.bindQuiltWgtTileCurrentCycle()

    /**
     * Layout Id for this component.
     */
    override fun getLayoutId(): Int = R.layout.quilt_wgt_tile_current_cycle
}

/**
 * missingId is set before each lookup, so the exception names the first absent view. For example,
 * if barrier and recycler exist but tvDetail does not, it names tvDetail. A root that is not a
 * ConstraintLayout fails at the cast with ClassCastException.
 */
fun View.bindQuiltWgtTileCurrentCycle(): ConstraintRecyclerBinding {
    val view = this
    var missingId = R.id.barrier
    val barrier: Guideline? = ViewBindings.findChildViewById(view, R.id.barrier)
    if (barrier != null) {
        missingId = R.id.recycler
        val recycler: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycler)
        if (recycler != null) {
            missingId = R.id.tvDetail
            val firstText: TextView? = ViewBindings.findChildViewById(view, R.id.tvDetail)
            if (firstText != null) {
                missingId = R.id.tvTitle
                val secondText: TextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                if (secondText != null) {
                    return ConstraintRecyclerBinding(
                        view as ConstraintLayout,
                        barrier,
                        recycler,
                        firstText,
                        secondText
                    )
                }
            }
        }
    }
    // Reports the first required child view that could not be found.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

/*
 * Renders a StubSectionK as a title, a horizontal header strip that acts as an expander, a
 * two-column grid of its first two components and a second grid holding the rest. The adapter is
 * also its own SelectionListener. The header strip's listener stores the bound item's peek grid in
 * overflowList and forwards each toggle, which expands or collapses that view and reports its
 * height to the view model through setLevel. createBinding looks views up by ID in a fixed order
 * and fails on the first one missing.
 */
package com.alsabex.quilt.adapter.wadapters

import addon.sections.StubSectionK
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.quilt.adapter.quiltAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.GridMaxTwoExpandableBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import quilt.widget.SelectionListener
import viewmodel.QuiltViewModel2
import ym.collapse
import ym.expand
import androidx.viewbinding.ViewBindings

class GridMaxTwoExpandableWidgetAdapter(
    private val pool: QuiltViewModel2
) : ViewBindingDelegateAdapter(), SelectionListener {
    override fun getLayoutId(): Int =
        R.layout.quilt_wgt_grid_max_two_expandable

    override fun matchesItem(item: Any): Boolean = item is StubSectionK

    /**
     * A single field shared by every holder this adapter binds, so a toggle acts on whichever peek
     * grid was assigned most recently.
     */
    var overflowList: View? = null

    /**
     * If overflowList is null, nothing happens. An animated expand never calls setLevel. An
     * instant expand passes the height, and a collapse passes it negated, so a 300-pixel grid
     * gives setLevel(300) and then setLevel(-300).
     */
    override fun onVisibilityChanged(expanded: Boolean, animate: Boolean) {
        if (expanded) {
            overflowList?.also {
                if (animate) {
                    it.expand {}
                } else {
                    it.expand {
                        pool.setLevel(it.height)
                    }
                }
            }
        } else {
            overflowList?.also {
                it.collapse {
                    pool.setLevel(it.height * -1)
                }
            }
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BaseViewHolder.BindingHolder<*>

        val contentWidget: StubSectionK = item as StubSectionK
        val binding: GridMaxTwoExpandableBinding = holder.binding as GridMaxTwoExpandableBinding

        binding.title.text = contentWidget.header?.title?.localize()

        // Start: Title
        // The expander toggles this item's own overflow list, whichever item was bound last.
        val titleAdapter: MultiTypeAdapter = MultiTypeAdapter.quiltAdapter(pool, object : SelectionListener {
            override fun onVisibilityChanged(fullyVisible: Boolean, parentHidden: Boolean) {
                overflowList = binding.peekRecycler
                this@GridMaxTwoExpandableWidgetAdapter.onVisibilityChanged(fullyVisible, parentHidden)
            }
        })
        // The third argument reverses the layout, so the header components are laid out from the
        // end of the row.
        binding.sectionExpander.layoutManager = LinearLayoutManager(
                binding.sectionExpander.context, RecyclerView.HORIZONTAL, true
        )
        binding.sectionExpander.apply {
            // The `!!` here, and on components just below, throw if the header, its components or
            // the section's components are null.
            titleAdapter.updateData(contentWidget.header?.components!!)
            adapter = titleAdapter
            // With at most two components there is nothing to reveal, so the expander is hidden.
            // Otherwise it is made visible again, since the holder may be recycled.
            if (contentWidget.components!!.size <= 2) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        // End: Title

        // Start: Content
        contentWidget.components?.also {
            // Fresh adapters are built on every bind, and take(2) still works for lists of zero or
            // one component.
            val contentAdapter: MultiTypeAdapter = MultiTypeAdapter.quiltAdapter(pool)
            binding.fullRecycler.apply {
                layoutManager = GridLayoutManager(binding.fullRecycler.context, 2)
                adapter = contentAdapter
                isNestedScrollingEnabled = false
            }
            contentAdapter.updateData(it.take(2))

            // With five components, fullRecycler shows indices 0 and 1, and subList(2, 5) sends
            // indices 2 to 4 to peekRecycler. subList is a view backed by the original list.
            if (it.size > 2) {
                val overflowAdapter: MultiTypeAdapter = MultiTypeAdapter.quiltAdapter(pool)

                binding.peekRecycler.apply {
                    layoutManager = GridLayoutManager(binding.peekRecycler.context, 2)
                    adapter = overflowAdapter
                    isNestedScrollingEnabled = false
                    // overflowList stays null until some item has more than two components or its
                    // expander is toggled.
                    overflowList = this
                }
                overflowAdapter.updateData(it.subList(2, it.size))
            }
        }
        // End: Content
    }

    // Binds the inflated layout; reports the first required view that is missing.
    override fun createBinding(view: View): ViewBinding {
        // id always holds the view currently being looked up, so the message below names the first
        // missing one in the order barrier, fullRecycler, peekRecycler, sectionExpander, title.
        var id = R.id.barrier
        val barrier = ViewBindings.findChildViewById(view, R.id.barrier) as Barrier?
        if (barrier != null) {
            id = R.id.fullRecycler
            val fullRecycler = ViewBindings.findChildViewById(view, R.id.fullRecycler) as RecyclerView?
            if (fullRecycler != null) {
                id = R.id.peekRecycler
                val peekRecycler = ViewBindings.findChildViewById(view, R.id.peekRecycler) as RecyclerView?
                if (peekRecycler != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    id = R.id.sectionExpander
                    val sectionExpander = ViewBindings.findChildViewById(view, R.id.sectionExpander) as RecyclerView?
                    if (sectionExpander != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                        if (title != null) {
                            return GridMaxTwoExpandableBinding(
                                    root, barrier, fullRecycler, peekRecycler, root, sectionExpander, title
                            )
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the thrown message
        // identifies the missing view unambiguously.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

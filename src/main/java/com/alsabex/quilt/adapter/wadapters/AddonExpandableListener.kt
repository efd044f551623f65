/*
 * Flips the item cap on the shared list's last section when the expander is toggled, re-submits
 * that list to the adapter, and then animates the peek list open or shut. The list is held in an
 * ObjectRef and read through element on each call, so the listener always works on the list
 * currently stored there.
 */
package com.alsabex.quilt.adapter.wadapters

import androidx.recyclerview.widget.RecyclerView
import app.cards.TypedResponse
import app.ui.adapter.MultiTypeAdapter
import com.alsabex.quilt.repo.model.components.AddonSection
import kotlin.jvm.internal.Ref
import quilt.widget.AddonExpandableWidgetAdapter as AddonExpandableDelegate
import quilt.widget.SelectionListener
import ym.collapse
import ym.expand

class AddonExpandableListener(
        val callback: AddonExpandableDelegate,
        val itemsRef: Ref.ObjectRef<List<@JvmSuppressWildcards TypedResponse>>,
        val adapter: MultiTypeAdapter,
        val peekList: RecyclerView,
        val collapsedList: RecyclerView
) : SelectionListener {

    override fun onVisibilityChanged(expanded: Boolean, animate: Boolean) {
        callback.instrumentation.setActive(expanded)

        (itemsRef.element.last() as AddonSection).data?.limitItems = !expanded
        adapter.updateData(itemsRef.element)

        // Only an instant expand adds collapsedList's height to the level; a collapse always
        // subtracts it, whether or not animate is set.
        if (expanded) {
            if (animate) {
                peekList.expand {}
            } else {
                peekList.expand {
                    callback.actionHandler.setLevel(collapsedList.height)
                }
            }
        } else {
            peekList.collapse {
                callback.actionHandler.setLevel(-collapsedList.height)
            }
        }
    }
}

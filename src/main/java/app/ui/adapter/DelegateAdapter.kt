package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface DelegateAdapter<T> {

    /**
     * Creates and returns new instance of view holder.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * Binds data specified by position to view holder.
     */
    fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<T>, position: Int)

    /**
     * Called when RecyclerView recycles a holder this delegate created.
     */
    fun recycleViewHolder(holder: RecyclerView.ViewHolder)

    /**
     * The first delegate in the list that returns true wins, so order matters.
     */
    fun isForItem(items: List<T>, position: Int): Boolean

}

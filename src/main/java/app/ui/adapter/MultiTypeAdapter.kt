/*
 * Drives a RecyclerView through a list of delegates: an item's view type is the index of the
 * delegate that claims it, and creating, binding and recycling holders are forwarded to that
 * delegate. All state sits in one AdaptersState, which updateData replaces.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Based on item method view type is determined and directly proper delegate is resolved.
 *
 *
 */
class MultiTypeAdapter(
    vararg delegates: DelegateAdapter<*>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var adapterState: AdaptersState = AdaptersState(delegates.toList() as List<DelegateAdapter<Any>>, emptyList())
        private set


    fun updateData(data: List<Any>) {
        // copy reruns the constructor, so the view type cache starts empty and sized to the new
        // list, and every position is resolved again.
        adapterState = adapterState.copy(data = data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = adapterState.data.size

    override fun getItemViewType(position: Int) = adapterState.getAdapterIndex(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        adapterState.getAdapter(adapterState.getAdapterIndex(position))
            .bindViewHolder(holder, adapterState.data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return adapterState.adapters[viewType].createViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        adapterState.getAdapter(holder.itemViewType).recycleViewHolder(holder)
    }

    companion object

}

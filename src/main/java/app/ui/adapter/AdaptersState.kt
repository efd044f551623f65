/*
 * Pairs the delegate list with the current items and remembers, per position, which delegate index
 * handles that item.
 */
package app.ui.adapter

data class AdaptersState(val adapters: List<DelegateAdapter<Any>>, val data: List<Any>) {

    // -1 marks a position whose adapter index has not been resolved yet.
    val viewTypeCache: Array<Int?> = Array(data.size) { -1 }

    /**
     * Returns the cached index when one is set; otherwise the first delegate whose isForItem
     * accepts the item wins, so list order decides overlaps, and an item no delegate claims
     * throws.
     */
    fun getAdapterIndex(position: Int): Int {

        viewTypeCache[position].let {
            if (it != null) {
                if (it != -1) {
                    return it
                }
            }
        }

        val adapterIndex = adapters.indexOfFirst {
            it.isForItem(data, position)
        }

        if (adapterIndex == -1) {
            error("Provide adapter for type ${data[position]::class.java} at position: $position")
        }

        viewTypeCache[position] = adapterIndex
        return adapterIndex
    }

    fun getAdapter(index: Int): DelegateAdapter<Any> {
        return adapters[index]
    }

}

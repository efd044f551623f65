/*
 * Base RecyclerView adapter whose item count always follows its replaceable items list.
 */
package ui.widgets

import androidx.recyclerview.widget.RecyclerView

abstract class RxRecyclerAdapter<T1, T2 : RecyclerView.ViewHolder>: RecyclerView.Adapter<T2>() {
    var items: List<T1> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }
}

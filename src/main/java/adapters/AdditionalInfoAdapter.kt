/*
 * Shows each additional-info entry's localized description in a platform simple_list_item_1 row.
 * It uses an anonymous ViewHolder because the row needs no view references beyond its root.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.localization.localize

/** The how-to steps of the payment confirmation screen, one text row each. */
class AdditionalInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so the caller must trigger a refresh
     * itself.
     */
    var items: List<PaymentOption.AdditionalInfo> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].description?.localize()
    }
}

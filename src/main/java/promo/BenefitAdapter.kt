/*
 * Fills the shared item_promo_code rows of a RecyclerView with promo codes. Each row shows the
 * title, the benefit titles one per line, and an expiry line built from the expire_on string and
 * formatted in timeZoneId. setData swaps the whole list and refreshes every row. The add button
 * gets a MainClickListener that holds the promo and this adapter.
 */
package promo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.InstantItemBaseBinding
import app.quilt.tiles.MainClickListener

import dateutil.formatDate

import pk.com.onic.R

import promo.model.ValidateRetrievePromoCode

class BenefitAdapter(val timeZoneId: String?, val onBenefitSelected: ((Pair<String, List<String>>) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list has no rows until setData is called.
     */
    var items: List<ValidateRetrievePromoCode> = ArrayList()

    inner class BenefitViewHolder(val binding: InstantItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BenefitViewHolder).binding.run {
            val promo = items[position]

            tvTitle.text = promo.title
            // Puts the platform line separator between titles but not after the last one. For
            // example, titles A and B give "A", separator, "B"; one title gives just that title;
            // an empty list gives an empty string.
            tvDesc.text = promo.benefits.foldIndexed(StringBuilder()) { index, builder, benefit ->
                builder.run {
                    append(benefit.title)
                    if (index != promo.benefits.lastIndex)
                        append(System.getProperty("line.separator"))

                    return@foldIndexed builder
                }
            }.toString()

            // Unlike PromoAdapter, the date is wrapped in the expire_on string; with no expiry
            // date, the text is cleared.
            tvExpiry.text = ""
            promo.expiryDate?.let { date ->
                tvExpiry.text = holder.itemView.context.getString(R.string.expire_on, formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZoneId, date))
            }

            ivAdd.setOnClickListener(
                MainClickListener(promo, this@BenefitAdapter, 5)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout's generated binding must be an InstantItemBaseBinding, or this assignment
        // fails at runtime.
        val binding: InstantItemBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_promo_code, parent, false)
        return BenefitViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows [data] in place of the current rows. */
    fun setData(data: List<ValidateRetrievePromoCode>) {
        items = data
        // Redraws every row, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }
}

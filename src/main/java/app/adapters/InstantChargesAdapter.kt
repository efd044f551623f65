/*
 * Lists instant charges, binding each one's label, a reformatted date and its paid amount into one
 * data-binding layout. getItemViewType returns that layout's resource id for every position, and
 * onCreateViewHolder inflates whatever id it receives, so the two stay paired. Fields are blanked
 * before being filled so a recycled row never keeps an earlier charge's date or amount.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InstantChargesBinding as LayoutInstantChargesItemBinding
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import com.alsabex.selfcare.ui.bills.BillsViewModel
import pk.com.onic.R
import views2.BindingViewHolder

class InstantChargesAdapter(
    val context: Context,
    val viewModel: BillsViewModel,
    val charges: List<BillsTimelineResponse.InstantChargesDetail>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return charges.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BindingViewHolder instances.
        val viewHolder = holder as BindingViewHolder
        val binding = viewHolder.binding as LayoutInstantChargesItemBinding
        val context = binding.root.context
        binding.label.text = charges[position].label
        binding.date.text = ""
        charges[position].date?.let {
            // Dates arrive in the "E MMM dd HH:mm:ss z yyyy" form and are shown as, e.g., "05 Mar,
            // 2024"; a null date leaves the date blank.
            binding.date.text = viewModel.formatDate("E MMM dd HH:mm:ss z yyyy","dd MMM, yyyy", it) }
        // A null paid value likewise leaves the amount blank.
        binding.amount.text = ""
        // Unlike the upcoming bills adapter, the currency here comes from the paid amount itself
        // rather than from the view model.
        charges[position].paid?.let { binding.amount.text =
                context.getString(R.string.fmt_currency, it.currency, it.formattedAmount) }
    }

    /// Creates new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            viewType,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return  R.layout.layout_instant_charges_item
    }
}

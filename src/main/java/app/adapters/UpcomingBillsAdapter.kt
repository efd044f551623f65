/*
 * Binds each upcoming bill to a row with its label, amount and an info icon, colouring the text
 * from the item's meta and rewriting yen figures in the label through Money. The info icon is
 * shown only for items with an action, and tapping it dispatches that action to the optional
 * listener. getItemViewType supplies a layout id that onCreateViewHolder inflates directly.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.api.action.ActionListener
import app.bills.analytics.BillsTracking
import app.convert.Money
import com.alsabex.localization.getString
import app.databinding.UpcomingBillSummaryBinding as LayoutUpComingBillsBinding
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import com.alsabex.selfcare.ui.bills.BillsViewModel
import java.math.BigDecimal
import pk.com.onic.R
import views2.BindingViewHolder

// Upcoming bills adapter (JP)
class UpcomingBillsAdapter constructor(
    private val context: Context,
    private val items: List<BillsTimelineResponse.UpComingDetail>,
    private val itemClickListener: ActionListener?,
    private val instrumentation: BillsTracking,
    private val viewModel: BillsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_up_coming_bills
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        val binding = viewHolder.binding as LayoutUpComingBillsBinding
        val context = binding.root.context
        binding.titleText.text = items[position].label?.let { label ->
            // Convert yen to Money
            val regex = Regex("(\\d+)(?=\u5186)")
            StringBuilder(label).let { builder ->
                regex.findAll(label).forEach {
                    val money = Money("JPY", BigDecimal.valueOf(it.value.toLong()), "\u5186")
                    val start = builder.indexOf(it.value)
                    builder.replace(start, start + it.value.length, money.formattedAmount)
                }
                builder.toString()
            }
        } ?: items[position].label
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse;
        // with no meta, the colour is left as it was.
        items[position].meta?.let { binding.titleText.setTextColor(Color.parseColor(it.color)) }
        binding.amountText.text = ""
        items[position].amount?.run {
            binding.amountText.text =
                context.getString(R.string.fmt_currency, viewModel.currency, formattedAmount)
        }
        items[position].meta?.let { binding.amountText.setTextColor(Color.parseColor(it.color)) }
        // INVISIBLE rather than GONE keeps the icon's space in the row. The click handler re-reads
        // the item at click time and does nothing without an action or a listener.
        binding.infoIcon.run {
            contentDescription = getString("details")
            visibility =
                if (items[position].action == null) View.INVISIBLE else View.VISIBLE
            setOnClickListener { items[position].action?.let { itemClickListener?.dispatch(it) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            viewType,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }
}

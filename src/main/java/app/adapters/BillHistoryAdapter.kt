/*
 * Shows past bills in a RecyclerView, binding each row to a bill's title, amount text and status
 * colour. getItemCount, getItemViewType and onBindViewHolder all use the same test: position at
 * least 3 with collapsed false. So when collapsed is false and there are more than three bills,
 * rows 0 to 2 are bills and row 3 is a single "view more" row. The view type is a layout resource
 * id that onCreateViewHolder inflates directly, so each row's binding class follows from the
 * layout chosen for its position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bills.analytics.BillsTracking
import app.navigation.FragmentFactory
import app.databinding.BillHistoryItemBinding as IntlBillHistoryItemBinding
import app.databinding.TitleTextBinding as LayoutBillsViewMoreBinding
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import com.alsabex.selfcare.ui.bills.BillsViewModel
import pk.com.onic.R
import views2.BindingViewHolder

// Bill History adapter
class BillHistoryAdapter(
    @JvmField var billHistory: List<BillsTimelineResponse.Bills>,
    val context: Context,
    @JvmField val viewModel: BillsViewModel,
    @JvmField val billListener: FragmentFactory?,
    private val collapsed: Boolean,
    @JvmField val instrumentation: BillsTracking,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // At most three bills plus a "view more" row unless the list is expanded
    override fun getItemCount() =
        if (billHistory.size > 3 && !collapsed) 4 else billHistory.size

    /**
     * Returns a layout id rather than a small index so onCreateViewHolder can inflate it
     * unchanged. This condition must stay identical to the one in onBindViewHolder, or the binding
     * casts there fail.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= 3 && !collapsed) {
            R.layout.layout_bills_view_more
        }
        else{
            R.layout.intl_bill_history_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        if (position >= 3 && !collapsed) {
            val binding = viewHolder.binding as LayoutBillsViewMoreBinding
            binding.title.setOnClickListener(ClickHandler(this, 0))
        }
        else{
            val binding = viewHolder.binding as IntlBillHistoryItemBinding
            binding.billingCycle.text = billHistory[position].title
            // With a non-null total, the text is built from the view model's currency, the amount
            // and the bill's suffix; otherwise the bill's subtitle is shown as it is.
            binding.billAmount.text = billHistory[position].total?.let {
                context.getString(
                    R.string.fmt_past_bills,
                    viewModel.currency,
                    it.amount,
                    billHistory[position].subtitleSuffix
                )
            } ?: billHistory[position].subtitle
            binding.billAmount.setTextColor(
                ContextCompat.getColor(
                    binding.billAmount.context,
                    when (billHistory[position].type) {
                        // Only the paid status gets green; outstanding and any other value fall
                        // through to red.
                        BillsViewModel.BillStatus.PAID.status -> R.color.green
                        BillsViewModel.BillStatus.OUTSTANDING.status -> R.color.red
                        else -> R.color.red
                    }
                )
            )
            binding.sendEmail.setOnClickListener(ItemActionClickListener(this, position, 0))
            binding.pdfButtonView.setOnClickListener(ItemClickListener(this, position, 0))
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

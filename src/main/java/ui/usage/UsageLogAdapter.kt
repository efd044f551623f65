/*
 * Shows usage records in a RecyclerView, one ProfileCardBindingBase card per record, with text
 * formatted using the view model's config value. Each item keeps its own isExpanded flag, so
 * expansion survives view recycling. An icon click goes through ExpandToggleListener, which calls
 * notifyItemChanged and brings the row back through onBindViewHolder.
 */
package ui.usage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileCardBindingBase
import cdr.CdrReportList as CdrReportItem
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel
import pk.com.onic.R
import views2.GenericViewHolder

class UsageLogAdapter(
    private val reports: List<CdrReportItem>,
    private val viewModel: UsageLogsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count follows the list given at construction, and nothing here watches that list for
     * changes.
     */
    override fun getItemCount(): Int {
        return reports.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns UsageViewHolder.
        val usageViewHolder = holder as GenericViewHolder<CdrReportItem>
        val report = reports[position]
        usageViewHolder.bind(report, position)
        val binding = usageViewHolder.binding as ProfileCardBindingBase
        // A fresh listener is set on each bind, replacing the one left by the row this recycled
        // view showed before.
        binding.iconView.setOnClickListener(ExpandToggleListener(report, this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProfileCardBindingBase.inflate(inflater, parent, false)
        // There is a single view type, so viewType is ignored.
        return UsageViewHolder(binding)
    }

    /**
     * The class is inner so that bind can read viewModel.globalConfigValue.
     */
    inner class UsageViewHolder(binding: ProfileCardBindingBase) :
        GenericViewHolder<CdrReportItem>(binding) {

        override fun bind(item: CdrReportItem, position: Int) {
            val viewBinding = binding as ProfileCardBindingBase
            // Exactly one card is visible at a time: bottomCard when the item is expanded, topCard
            // when it is collapsed.
            if (item.isExpanded) {
                viewBinding.bottomCard.visibility = View.VISIBLE
                viewBinding.topCard.visibility = View.GONE
            } else {
                viewBinding.bottomCard.visibility = View.GONE
                viewBinding.topCard.visibility = View.VISIBLE
            }
            viewBinding.apply {
                // Start time, end time, cost and duration with unit are each written to two
                // fields. For example, cost goes to both totalText and subtitleText.
                feeText.text = item.startTime
                totalText.text = viewBinding.cardView.context.getString(R.string.fmt_currency,
                    viewModel.globalConfigValue, item.cost)
                discountText.text = item.endTime
                taxText.text = viewBinding.cardView.context.getString(R.string.usage_duration_and_unit, item.duration,
                    item.unit)
                noteText.text = item.startTime
                amountText.text = item.endTime
                subtitleText.text = viewBinding.cardView.context.getString(R.string.fmt_currency,
                    viewModel.globalConfigValue, item.cost)
                titleText.text = viewBinding.cardView.context.getString(R.string.usage_duration_and_unit, item.duration,
                    item.unit)
                balanceText.text = item.usageType
                hintText.text = item.usageCategory
                // A blank value (empty or only whitespace) hides both the label and its value.
                // Visibility is set in both branches so a recycled view never keeps the previous
                // item's state.
                if (item.from.isNotBlank()) {
                    setViewsVisible(true, viewBinding.textViewFrom, viewBinding.textViewFromValue)
                    viewBinding.textViewFromValue.text = item.from
                } else {
                    setViewsVisible(false, viewBinding.textViewFrom, viewBinding.textViewFromValue)
                }
                if (item.to.isNotBlank()) {
                    setViewsVisible(true, viewBinding.textViewTo, viewBinding.textViewToValue)
                    viewBinding.textViewToValue.text = item.to
                } else {
                    setViewsVisible(false, viewBinding.textViewTo, viewBinding.textViewToValue)
                }
                if (item.roamingCountry.isNotBlank()) {
                    setViewsVisible(true, viewBinding.textViewCountry, viewBinding.textViewCountryValue)
                    viewBinding.textViewCountryValue.text = item.roamingCountry
                } else {
                    setViewsVisible(false, viewBinding.textViewCountry, viewBinding.textViewCountryValue)
                }
            }
        }

        /**
         * Hidden views are set to GONE rather than INVISIBLE, so they take up no space in the
         * layout.
         */
        fun setViewsVisible(visible: Boolean, vararg views: View) {
            for (view in views) {
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}

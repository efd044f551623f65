/*
 * Fills item_promo_code rows of a RecyclerView with promo codes through PromoViewHolder.bind, in
 * one of two looks. A code whose validatedStatus is false is drawn greyed out, with its text and
 * add button disabled. Any other code, including one with a null status, is drawn enabled, shows a
 * tick or add icon according to isSelected, and gets a PromoClickListener on its add button.
 * joinBenefits builds the benefit text for both looks, and setData replaces the list and refreshes
 * all rows.
 */
package promo

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.InstantItemBaseBinding

import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel

import com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment

import dateutil.formatDate

import pk.com.onic.R

import promo.model.ValidateRetrievePromoCode

import views2.GenericViewHolder

class PromoAdapter(val productBottomSheetViewModel: ProductBottomSheetViewModel, val timeZoneId: String?, val onPromoSelected: ((PromoRewardsFragment.FooterHandler) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var pendingItems: ArrayList<ValidateRetrievePromoCode> = ArrayList()
    /**
     * Rows shown; starts empty, so there are no rows before setData.
     */
    var items: List<ValidateRetrievePromoCode> = ArrayList()

    inner class PromoViewHolder(binding: InstantItemBaseBinding) : GenericViewHolder<ValidateRetrievePromoCode>(binding) {

        override fun bind(item: ValidateRetrievePromoCode, position: Int) {

            // Only promo codes that explicitly failed validation are shown disabled
            if (item.validatedStatus != true && item.validatedStatus != null) {
                // The cast relies on onCreateViewHolder always passing an InstantItemBaseBinding
                // to PromoViewHolder.
                with(binding as InstantItemBaseBinding) {

                    tvTitle.text = item.title
                    tvDesc.text = joinBenefits(item.benefits)

                    // Greys out all three texts with circlesBG_05, so the row reads as
                    // unavailable.
                    setOf(tvTitle, tvDesc, tvExpiry).forEach {
                        it.isEnabled = false
                        it.setTextColor(ContextCompat.getColor(binding.root.context, R.color.circlesBG_05))
                    }

                    // With no expiry date, tvExpiry is left empty rather than showing a recycled row's text.
                    tvExpiry.text = ""
                    item.expiryDate?.let { date ->
                        tvExpiry.text = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZoneId, date)
                    }

                    ivAdd.isEnabled = false

                    setOf(ivAdd, ivIcon).forEach {
                        // SRC_IN swaps the icons' own colours for the grey while keeping their
                        // shapes.
                        it.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.circlesBG_05), PorterDuff.Mode.SRC_IN)
                    }

                }

            } else {
                // This branch resets every property the disabled branch changes: enabled flags,
                // text colour and icon tint. Without it, a recycled row last drawn disabled would
                // stay grey.
                with(binding as InstantItemBaseBinding) {
                    setOf(tvTitle, tvDesc, tvExpiry, ivAdd).forEach {
                        it.isEnabled = true
                    }

                    setOf(tvTitle, tvDesc, tvExpiry).forEach {
                        it.setTextColor(ContextCompat.getColor(binding.root.context, R.color.circlesText_01))
                    }

                    setOf(ivAdd, ivIcon).forEach {
                        it.clearColorFilter()
                    }

                    val id = if (item.isSelected) {
                        R.drawable.ic_promo_tick
                    } else {
                        R.drawable.ic_add_more
                    }
                    // The icon is set on every bind, so a recycled row never keeps a tick from
                    // another item.
                    ivAdd.setImageDrawable(ContextCompat.getDrawable(binding.root.context, id))

                    tvTitle.text = item.title
                    tvDesc.text = joinBenefits(item.benefits)

                    tvExpiry.text = ""
                    item.expiryDate?.let { date ->
                        tvExpiry.text = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZoneId, date)
                    }

                    // The listener gets the item, this binding, the holder and the adapter. It is
                    // replaced on every bind, so it always refers to the item now in this row.
                    ivAdd.setOnClickListener(
                        PromoClickListener(
                            item,
                            this,
                            this@PromoViewHolder,
                            this@PromoAdapter
                        )
                    )

                    if (item.isSelected) {
                        ivAdd.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_promo_tick))
                    }
                }
            }
        }
    }

    /**
     * Joins benefit titles with the platform line separator between entries and none after the
     * last. For example, Data and Calls give "Data", separator, "Calls"; a single title comes back
     * unchanged; an empty list gives an empty string.
     */
    fun joinBenefits(benefits: List<ValidateRetrievePromoCode.Benefit>): String =
        benefits.foldIndexed(StringBuilder()) { index, builder, benefit ->
            builder.run {
                append(benefit.title)

                if (index != benefits.lastIndex)
                    append(System.getProperty("line.separator"))
                return@foldIndexed builder
            }
        }.toString()



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromoViewHolder).bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout's generated binding must be an InstantItemBaseBinding, or this assignment
        // fails at runtime.
        val binding: InstantItemBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_promo_code, parent, false)
        return PromoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows [data] in place of the current rows. */
    fun setData(data: List<ValidateRetrievePromoCode>) {
        items = data
        // Every row is rebound, since no diff between the old and new lists is made.
        notifyDataSetChanged()
    }
}

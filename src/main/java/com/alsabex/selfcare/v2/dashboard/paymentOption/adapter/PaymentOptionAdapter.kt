/*
 * Binds payment options to rows and expands a row into a nested list of its variants. A row opens
 * only when it has variants, expanded is true and it sits at selectedPosition; the outer click
 * listeners receive the adapter and the position, and they decide about those fields. Taps on
 * variant rows go straight to the callback.
 */
package com.alsabex.selfcare.v2.dashboard.paymentOption.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ItemActionClickListener
import app.adapters.ItemClickListener
import app.databinding.PaymentMethodItemBinding
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.localization.localize
import com.bumptech.glide.Glide

/**
 * Payment methods of PaymentMethodDialog. A method with partner variants expands to list them on
 * tap; any other method, or a variant, is reported to [callback] with its action, the renewal flag,
 * the card type and the payment partner.
 */
class PaymentOptionAdapter(
    private val autoRenewal: Boolean,
    @JvmField val callback: (Action, Boolean, String, String) -> Unit
) : RecyclerView.Adapter<PaymentOptionAdapter.OptionViewHolder>() {

    /**
     * A plain field: assigning it redraws nothing until the caller notifies the adapter.
     */
    @JvmField
    var items: List<PaymentOption.Option> = emptyList()

    /**
     * -1 matches no row, so no row is open until a position is chosen.
     */
    @JvmField
    var selectedPosition = -1

    /**
     * Starts as the autoRenewal flag, so a selected row with variants opens only when this is
     * true.
     */
    @JvmField
    var expanded = autoRenewal

    /**
     * Same function as callback; the inner VariantAdapter calls it through this getter.
     */
    val listener: (Action, Boolean, String, String) -> Unit get() = callback

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionViewHolder(PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = items[position]
        with(holder.binding) {
            cardTitle.text = option.title?.localize()
            tvCardDetail.text = option.paymentPartner
            Glide.with(ivPaymentLogo).load(option.icon).into(ivPaymentLogo)
            val variants = option.variants
            // For example, with selectedPosition 2 and expanded true, only row 2 opens, and only
            // if its variants list is non-empty; every other row stays closed.
            val open = !variants.isNullOrEmpty() && expanded && selectedPosition == position
            ivArrow.visibility = if (variants.isNullOrEmpty()) View.GONE else View.VISIBLE
            ivArrow.rotation = if (open) 180f else 0f
            rvCardList.visibility = if (open) View.VISIBLE else View.GONE
            if (open) {
                rvCardList.layoutManager = LinearLayoutManager(rvCardList.context)
                // A new nested adapter on every bind, so it always shows this row's current
                // variants.
                rvCardList.adapter = VariantAdapter(variants!!)
            }
            // Rows without variants and rows with variants get different listener kinds; both
            // carry the adapter and the row's position.
            itemRowClickContainer.setOnClickListener(
                if (variants.isNullOrEmpty()) ItemActionClickListener(this@PaymentOptionAdapter, position, 1)
                else ItemClickListener(this@PaymentOptionAdapter, position, 1)
            )
        }
    }

    class OptionViewHolder(val binding: PaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Row of an easypaisa variant. */
    inner class EasypaisaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adapter: PaymentOptionAdapter get() = this@PaymentOptionAdapter
    }

    /** Row of any other card variant. */
    inner class OtherCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adapter: PaymentOptionAdapter get() = this@PaymentOptionAdapter
    }

    /** The partners of one expanded method, one text row each. */
    inner class VariantAdapter(private val variants: List<PaymentOption.PaymentVariant>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = variants.size

        /**
         * View type 1 only for cardType "easypaisa"; every other card type is 0.
         */
        override fun getItemViewType(position: Int) = if (variants[position].cardType == "easypaisa") 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            // Both holder kinds wrap the same one-line text layout; only their type differs.
            return if (viewType == 1) EasypaisaViewHolder(view) else OtherCardViewHolder(view)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val variant = variants[position]
            (holder.itemView as TextView).text = variant.title?.localize() ?: variant.cardType
            holder.itemView.setOnClickListener {
                // Variants always report the renewal flag as false, and a missing partner is sent
                // as an empty string.
                listener(variant.action, false, variant.cardType, variant.paymentPartner ?: "")
            }
        }
    }
}

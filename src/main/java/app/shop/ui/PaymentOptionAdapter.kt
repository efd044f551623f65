package app.shop.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentMethodItemBinding
import com.alsabex.api.model.shop.ProductPopup
import com.bumptech.glide.Glide

/**
 * The saved payment methods of the product sheet. One row is selected at a time; picking a row is
 * reported to [onCardSelected]. While [paymentDisabled] (a free order) no row can be picked.
 */
class PaymentOptionAdapter(
    private val onCardSelected: (ProductPopup.SavedCardDetail) -> Unit
) : RecyclerView.Adapter<PaymentOptionAdapter.CardViewHolder>() {

    @JvmField
    var items: List<ProductPopup.SavedCardDetail> = emptyList()

    @JvmField
    var selectedPosition = -1

    @JvmField
    var autoRenew = false

    var paymentDisabled = false

    /** Whether a saved card (rather than a new payment method) is chosen. */
    val isSavedCardSelected: Boolean get() = selectedPosition in items.indices

    fun setPaymentOptions(cards: List<ProductPopup.SavedCardDetail>) {
        items = cards
        selectedPosition = cards.indexOfFirst { it.defaultSelected }.takeIf { it >= 0 } ?: 0
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardViewHolder(PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = items[position]
        val enabled = !paymentDisabled && !card.disablePayment
        with(holder.binding) {
            cardTitle.text = card.description
            tvCardDetail.text = card.cardDetails
            Glide.with(ivPaymentLogo).load(card.cardIcon).into(ivPaymentLogo)
            ivArrow.visibility = if (position == selectedPosition && enabled) View.VISIBLE else View.INVISIBLE
            rvCardList.visibility = View.GONE
            root.alpha = if (enabled) 1f else 0.4f
            itemRowClickContainer.isEnabled = enabled
            itemRowClickContainer.setOnClickListener {
                selectedPosition = holder.bindingAdapterPosition
                onCardSelected(card)
                notifyDataSetChanged()
            }
        }
    }

    class CardViewHolder(val binding: PaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Renders a TileStatusCard list item as a card showing the order status in a state-dependent
 * color, the order id, the purchase date and a nested list of products. The delegate claims
 * TileStatusCard items and builds a TileStatusCardBinding from the inflated card by looking up
 * each required child view. Binding then fills the text fields and hands the products to a
 * ProductAdapter. A card view keeps its ProductAdapter across rebinds, and only the product list
 * is swapped. The ProductAdapter inflates name/price rows into a ConstraintTextsBinding. All cards
 * from one delegate instance draw those rows from a single shared pool.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder as DelegateViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintTextsBinding
import app.binding.TileStatusCardBinding
import app.ui.adapter.ViewBindingDelegateAdapter
import viewholder.BaseViewHolder
import app.ui.list.SpacingItemDecoration
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.TileStatusCard
import com.google.android.material.card.MaterialCardView
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class TileStatusCardDelegate(val listener: QuiltViewModel2) : ViewBindingDelegateAdapter() {

    /**
     * One pool per delegate, shared by every card's product RecyclerView, so product rows scrolled
     * out of one card can be reused by another instead of being inflated again.
     */
    val productPool = RecyclerView.RecycledViewPool()

    override fun matchesItem(item: Any): Boolean {
        return item is TileStatusCard
    }

    override fun bind(
        holder: DelegateViewHolder,
        item: Any,
        position: Int,
    ) {
        // The casts assume matchesItem accepted the item and createBinding produced the binding;
        // any other holder, binding or item type fails here with ClassCastException.
        holder as DelegateViewHolder
        holder as DelegateViewHolder.BindingHolder<*>
        item as TileStatusCard
        val binding = holder.binding as TileStatusCardBinding
        val context = binding.root.context
        // data may be null; every field below then falls back: primary color, an empty id and
        // date, and an empty product list.
        val data = item.data

        // Order Status
        binding.tvOrderStatus.text = data?.orderStatusText?.localize()
        // A null data object or a null state both reach the else branch, so the status text is
        // drawn in colorPrimary.
        val orderStatusColorRes = when (data?.orderStatusState) {
            TileStatusCard.Status.Pending -> R.color.uiWarn
            TileStatusCard.Status.Success -> R.color.uiSuccess
            TileStatusCard.Status.Failed -> R.color.uiErr
            else -> R.color.colorPrimary
        }
        binding.tvOrderStatus.setTextColor(context.resources.getColor(orderStatusColorRes))

        // Order ID
        val orderId = data?.orderId ?: ""
        // The whole formatted label is localized, including the inserted id, whereas the purchase
        // date label below is not localized.
        binding.tvOrderId.text = context.getString(R.string.lbl_fmt_order_id, orderId).localize()

        // Purchase Date
        val purchaseDate = data?.purchaseDate ?: ""
        binding.tvPurchaseDate.text = context.getString(R.string.lbl_fmt_purchase_date, purchaseDate)

        // RecyclerView Products
        binding.rvProducts.setRecycledViewPool(productPool)
        // With nested scrolling off, the product list does not scroll inside the outer list; its
        // rows move with the card.
        binding.rvProducts.isNestedScrollingEnabled = false
        val adapter = binding.rvProducts.adapter
        val products = data?.products ?: emptyList()
        // Only the first bind of a card view creates the adapter, layout manager and spacing
        // decoration; a recycled card reuses them. Adding the decoration only here keeps repeated
        // binds from stacking extra spacing.
        if (adapter == null) {
            binding.rvProducts.adapter = ProductAdapter(products)
            binding.rvProducts.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvProducts.addItemDecoration(SpacingItemDecoration(0.0f, 8.0f, 0.0f, 0.0f))
        } else {
            // The cast relies on the branch above being the only place that sets this adapter.
            val productAdapter = adapter as ProductAdapter
            productAdapter.products = products
            // A full refresh is used because the new list may differ in size and content from the
            // one the recycled card showed before.
            productAdapter.notifyDataSetChanged()
        }
    }

    override fun createBinding(view: View): ViewBinding {
        // Looks up each required child view; fails with the missing view's resource name.
        var id = R.id.hRule
        val hRule = ViewBindings.findChildViewById<View>(view, R.id.hRule)
        if (hRule != null) {
            id = R.id.rvProducts
            val rvProducts = ViewBindings.findChildViewById(view, R.id.rvProducts) as RecyclerView?
            if (rvProducts != null) {
                id = R.id.tvOrderId
                val tvOrderId = ViewBindings.findChildViewById(view, R.id.tvOrderId) as TextView?
                if (tvOrderId != null) {
                    id = R.id.tvOrderStatus
                    val tvOrderStatus = ViewBindings.findChildViewById(view, R.id.tvOrderStatus) as TextView?
                    if (tvOrderStatus != null) {
                        id = R.id.tvPurchaseDate
                        val tvPurchaseDate = ViewBindings.findChildViewById(view, R.id.tvPurchaseDate) as TextView?
                        if (tvPurchaseDate != null) {
                            // The root must itself be a MaterialCardView, or this cast throws
                            // ClassCastException instead of the NullPointerException below.
                            return TileStatusCardBinding(
                                view as MaterialCardView,
                                hRule,
                                rvProducts,
                                tvOrderId,
                                tvOrderStatus,
                                tvPurchaseDate,
                            )
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * createBinding expects this layout's ids and a MaterialCardView root.
     */
    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_status_card

    /**
     * products is mutable so that bind can give a recycled card's adapter a new list without
     * replacing the adapter.
     */
    inner class ProductAdapter(
        var products: List<TileStatusCard.Product>,
    ) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ProductViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tile_status_product, parent, false)
            var id = R.id.tvPrice
            val tvPrice = ViewBindings.findChildViewById(view, R.id.tvPrice) as TextView?
            if (tvPrice != null) {
                id = R.id.tvProductName
                val tvProductName = ViewBindings.findChildViewById(view, R.id.tvProductName) as TextView?
                if (tvProductName != null) {
                    val binding = ConstraintTextsBinding(view as ConstraintLayout, tvPrice, tvProductName)
                    return ProductViewHolder(binding)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun onBindViewHolder(
            holder: ProductViewHolder,
            position: Int,
        ) {
            // position runs from zero up to products.size minus one, as limited by getItemCount.
            val product = products[position]
            // The product name goes into secondText and the price into firstText; both values are
            // localized.
            holder.binding.secondText.text = product.productName.localize()
            holder.binding.firstText.text = product.price.localize()
        }

        override fun getItemCount(): Int = products.size

        inner class ProductViewHolder(binding: ConstraintTextsBinding) :
            BaseViewHolder<ConstraintTextsBinding, TileStatusCard.Product>(binding)
    }
}

/*
 * Shows a mutable list of Category items as card rows in a RecyclerView. onCreateViewHolder
 * inflates one card binding per holder, with a single view type. onBindViewHolder then hands the
 * item at each position to the holder's bind, which sets the category name and a click listener
 * carrying this adapter, the item and the number 12.
 */
package faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.data.content.Category
import app.databinding.CategoryCardBinding
import app.quilt.tiles.ClickHandlerListener
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel
import pk.com.onic.R
import views2.GenericViewHolder

class CategoriesAdapter(val items: MutableList<Category>, @JvmField val viewModel: FaqViewModel) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds only because onCreateViewHolder here always returns a CategoryViewHolder,
     * which is a GenericViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder,
                                  position: Int) {
        (holder as GenericViewHolder<Any>).bind(
            item = items[position],
            position = position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        val binding: CategoryCardBinding = CategoryCardBinding.inflate(inflater , parent , false)
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(binding: CategoryCardBinding) :
        GenericViewHolder<Any>(binding) {
        /**
         * A new listener is set on every bind, so a recycled card never keeps the previous item's
         * click target.
         */
        override fun bind(item: Any,
                          position: Int) {
            (binding as CategoryCardBinding).categoryText.text = (item as Category).name
            (binding as CategoryCardBinding).cardView.setOnClickListener(ClickHandlerListener(this@CategoriesAdapter, item , 12))
        }
    }

}

/*
 * Shows FAQ items in a RecyclerView with a single row layout. Each row is inflated from FaqBinding
 * and shows the item's title. Taps on the row's container go to a HelpItemClickListener built from
 * this adapter, the item and the holder.
 */
package app.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaqBinding
import com.alsabex.selfcare.help.data.HelpResponse
import pk.com.onic.R
import views2.GenericViewHolder

class DynamicFaqAdapter(val onItemClick: (Any, Int) -> Unit, val items: List<HelpResponse.Item>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type, so onCreateViewHolder ignores viewType and
        // always builds a FaqItemViewHolder.
        return R.layout.layout_dynamic_faq_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val faqBinding = FaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqItemViewHolder(faqBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GenericViewHolder<Any>).bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class FaqItemViewHolder(binding: FaqBinding) : GenericViewHolder<Any>(binding) {
        override fun bind(data: Any, position: Int) {
            val topic = data as HelpResponse.Item
            // A null title leaves the text view untouched, so a recycled row keeps whatever title
            // it showed before.
            topic.title?.let { (binding as FaqBinding).faqText.text = it }
            (binding as FaqBinding).container.setOnClickListener(HelpItemClickListener(this@DynamicFaqAdapter, topic, this))
        }
    }
}

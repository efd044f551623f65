/*
 * Shows a list of SectionItem entries in which each item's resId picks its row type, either nested
 * article rows or section rows. getItemViewType returns that resId, onCreateViewHolder turns it
 * into the matching holder, and onBindViewHolder hands the item and its position to that holder's
 * bind. Section rows take their expanded or collapsed look from isExpanded and attach a
 * SelectOnClickListener built from this adapter and the position. Article rows show the item's
 * text and attach a ClickHandlerListener with the number 13.
 */
package faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBinding
import app.databinding.NestedArticleBaseBinding
import app.databinding.RewardCardBinding
import app.helpcenter.SectionItem
import app.quilt.tiles.ClickHandlerListener
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel
import pk.com.onic.R
import views2.GenericViewHolder

class ExpandableAdapter(val items: MutableList<SectionItem>, @JvmField val viewModel: FaqViewModel) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int = items.size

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
        // Any view type other than the two layouts throws, so every item's resId must be one of
        // those two layout ids.
        val holder = when (viewType) {
            R.layout.row_nested_articles_layout -> ArticlesViewHolder(NestedArticleBaseBinding.inflate(inflater , parent , false))
            R.layout.row_sections_list_layout -> SectionsViewHolder(RewardCardBinding.inflate(inflater , parent , false))
            else -> throw IllegalStateException("")
        }
        return holder
    }

    /**
     * A layout id doubles as the view type; for example, an item whose resId is
     * row_nested_articles_layout gets an ArticlesViewHolder.
     */
    override fun getItemViewType(position : Int) : Int {
        return items[position].resId
    }

    inner class ArticlesViewHolder(binding: NestedArticleBaseBinding) :
        GenericViewHolder<Any>(binding) {
        override fun bind(item: Any,
                          position: Int) {
            (binding as NestedArticleBaseBinding).articleText.text = ((item as SectionItem).text)
            (binding as NestedArticleBaseBinding).cardView.setOnClickListener(ClickHandlerListener(item, this@ExpandableAdapter , 13))
        }
    }

    inner class SectionsViewHolder(binding: RewardCardBinding) :
        GenericViewHolder<Any>(binding) {
        override fun bind(item: Any,
                          position: Int) {
            val binding = binding as RewardCardBinding
            // Expanded rows get the tinted background and an icon turned to 270 degrees, while
            // collapsed rows get white and 90 degrees. Both branches set both values, so a
            // recycled card always shows its current item's state.
            if ((item as SectionItem).isExpanded) {
                binding.card.background = binding.card.resources.getDrawable(R.color.circlesPrimary_t20,null)
                binding.icon.rotation = 270f
            } else {
                binding.card.background = binding.card.resources.getDrawable(R.color.white,null)
                binding.icon.rotation = 90f
            }
            binding.label.text = item.text
            // The listener receives this adapter, the bound position, the item and 0.
            binding.card.setOnClickListener(SelectOnClickListener(this@ExpandableAdapter , position,item , 0))
        }
    }

}

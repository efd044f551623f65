/*
 * Renders the help screen as a mixed list whose items are inherited from RxRecyclerAdapter. Each
 * HelpSectionItems reports an id through getId, and that id is used directly as the view type, so
 * it must equal one of the HelpEnum ordinals matched in onCreateViewHolder. Each view type gets
 * its own binding and holder, and each holder casts the item to the concrete model it expects
 * before filling text, an image or a nested list. Taps go either straight to onItemClick or
 * through click-listener objects built from the adapter, the item and the holder.
 */
package app.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTextBinding
import app.databinding.CardBinding
import app.databinding.CardTextBinding
import app.databinding.HelpTopicBinding
import app.databinding.RecyclerBinding
import app.databinding.SingleTextBaseBinding
import app.databinding.SupportCardBaseBinding
import app.databinding.SupportCardBinding
import com.alsabex.localization.getString
import com.alsabex.selfcare.menu.HelpEnum
import com.alsabex.selfcare.model.HelpContactUsItem
import com.alsabex.selfcare.model.HelpDynamicFaqsItem
import com.alsabex.selfcare.model.HelpFeaturedItems
import com.alsabex.selfcare.model.HelpHeaderItem
import com.alsabex.selfcare.model.HelpSectionItems
import com.alsabex.selfcare.model.HelpSettingsItem
import com.alsabex.selfcare.model.HelpSupportHeader
import com.bumptech.glide.Glide
import ui.widgets.RxRecyclerAdapter
import pk.com.onic.R
import views2.GenericViewHolder

class HelpAdapter(val onItemClick: (Any, Int) -> Unit) : RxRecyclerAdapter<HelpSectionItems, RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Because the view type is the item's id, an id that matches no HelpEnum ordinal below
        // makes onCreateViewHolder throw IllegalStateException.
        return items[position].getId()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // For example, an item whose getId returns HelpEnum.SUPPORT_ITEM.ordinal gets a
        // CardTextBinding wrapped in a SupportViewHolder, while any id outside these eight cases
        // reaches the throwing else branch.
        return when {
            viewType == HelpEnum.HEADER_ITEM.ordinal -> {
                val binding = SingleTextBaseBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            viewType == HelpEnum.TITLE_ITEM.ordinal -> {
                val binding = HelpTopicBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            viewType == HelpEnum.SETTINGS_ITEM.ordinal -> {
                val binding = CardBinding.inflate(inflater, parent, false)
                SettingsViewHolder(binding)
            }
            viewType == HelpEnum.FEATURED_ITEM.ordinal -> {
                val binding = SupportCardBinding.inflate(inflater, parent, false)
                FeaturedViewHolder(binding)
            }
            viewType == HelpEnum.SUPPORT_ITEM.ordinal -> {
                val binding = CardTextBinding.inflate(inflater, parent, false)
                SupportViewHolder(binding)
            }
            viewType == HelpEnum.SEARCH_ITEM.ordinal -> {
                val binding = BaseTextBinding.inflate(inflater, parent, false)
                SearchViewHolder(binding)
            }
            viewType == HelpEnum.DYNAMIC_FAQS_ITEM.ordinal -> {
                val binding = RecyclerBinding.inflate(inflater, parent, false)
                DynamicFaqsViewHolder(binding)
            }
            viewType == HelpEnum.CONTACT_US_ITEM.ordinal -> {
                val binding = SupportCardBaseBinding.inflate(inflater, parent, false)
                ContactUsViewHolder(binding)
            }
            else -> throw IllegalStateException("")
        }
    }

    /**
     * Every holder built above extends GenericViewHolder, and bind receives the raw item together
     * with its position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GenericViewHolder<Any>).bind(items[position], position)
    }


    /**
     * The item must be a HelpHeaderItem, otherwise the cast throws ClassCastException.
     */
    inner class HeaderViewHolder(binding: SingleTextBaseBinding) : GenericViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val data = item as HelpSectionItems
            val header = (data as HelpHeaderItem).title
            // A null title leaves the previously bound text in place on a recycled view.
            header?.let { (binding as SingleTextBaseBinding).title.text = it }
        }
    }

    /**
     * Uses the same HelpHeaderItem model as HeaderViewHolder but is clickable. The click reads
     * adapterPosition at tap time rather than the position passed to bind.
     */
    inner class TitleViewHolder(binding: HelpTopicBinding) : GenericViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val data = item as HelpSectionItems
            val title = (data as HelpHeaderItem).title
            title?.let { (binding as HelpTopicBinding).helpText.text = it }
            (binding as HelpTopicBinding).root.setOnClickListener { onItemClick(data, adapterPosition) }
        }
    }

    inner class SettingsViewHolder(binding: CardBinding) : GenericViewHolder<Any>(binding) {

        override fun bind(item: Any, position: Int) {
            // Title and subtitle are assigned from data.item without a null check, unlike the
            // header holders.
            val data = (item as HelpSectionItems) as HelpSettingsItem
            (binding as CardBinding).subtitleView.text = data.item.subtitle
            (binding as CardBinding).titleView.text = data.item.title
            (binding as CardBinding).cardView.setOnClickListener(HelpSectionSubItemClickListener(this@HelpAdapter, data, this))
        }
    }

    /**
     * Taps on the card go through MultiActionClickListener, which gets the adapter, the support
     * header, this holder and a trailing 0.
     */
    inner class SupportViewHolder(binding: CardTextBinding) : GenericViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val data = item as HelpSectionItems
            val message = (data as HelpSupportHeader).message
            message?.let { (binding as CardTextBinding).contentText.text = it }
            (binding as CardTextBinding).cardView.setOnClickListener(MultiActionClickListener(this@HelpAdapter, data, this, 0))
        }
    }

    /**
     * The text comes from the localized string for the key "search" rather than from the item; the
     * item is used only as the onItemClick argument.
     */
    inner class SearchViewHolder(binding: BaseTextBinding) : GenericViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val data = item as HelpSectionItems
            (binding as BaseTextBinding).textView.text = getString("search")
            (binding as BaseTextBinding).textView.setOnClickListener { onItemClick(data, adapterPosition) }
        }
    }

    /**
     * Featured cards use HelpSectionItemClickListener, while settings cards use the SubItem
     * variant.
     */
    inner class FeaturedViewHolder(binding: SupportCardBinding) : GenericViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val data = item as HelpSectionItems
            val featuredData = data as HelpFeaturedItems
            (binding as SupportCardBinding).supportCardTitle.text = featuredData.item.title
            // Glide is bound to the icon view itself, so the request follows that view's lifecycle
            // and the image loads into the same view.
            Glide.with((binding as SupportCardBinding).supportCardIcon)
                .load(featuredData.item.imageUrl)
                .into((binding as SupportCardBinding).supportCardIcon)
            (binding as SupportCardBinding).supportCardView.setOnClickListener(HelpSectionItemClickListener(this@HelpAdapter, data, this))
        }
    }

    inner class DynamicFaqsViewHolder(binding: RecyclerBinding) : GenericViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val data = item as HelpSectionItems
            val dynamicFaqs = (data as HelpDynamicFaqsItem).faqs.items
            // When faqs.items is null, the nested RecyclerView keeps whatever adapter an earlier
            // bind gave it, if any.
            if (dynamicFaqs != null) {
                val recyclerView = (binding as RecyclerBinding).recyclerView
                // A new DynamicFaqAdapter and LinearLayoutManager are set on every bind, and the
                // outer onItemClick is handed to the nested adapter.
                recyclerView.adapter = DynamicFaqAdapter(onItemClick, dynamicFaqs)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
        }
    }

    /**
     * Taps on the card go through MixedClickListener with the adapter, the contact item, this
     * holder and a trailing 0.
     */
    inner class ContactUsViewHolder(binding: SupportCardBaseBinding) : GenericViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val data = item as HelpSectionItems
            val contactUsItem = (data as HelpContactUsItem)
            (binding as SupportCardBaseBinding).title.text = contactUsItem.title
            (binding as SupportCardBaseBinding).subtitle.text = contactUsItem.subtitle
            (binding as SupportCardBaseBinding).cardView.setOnClickListener(MixedClickListener(this@HelpAdapter, data, this, 0))
        }
    }
}

/*
 * Lists settings items, using each item's id as its view type. Every view type inflates the same
 * about-card layout through data binding. Each holder casts its item to SettingAboutItem and sets
 * a CardClickListener on the layout root, carrying this adapter, the item and the constant 5.
 */
package roaming.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionHeaderBindingBase
import app.quilt.tiles.CardClickListener
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import ui.widgets.RxRecyclerAdapter
import settings2.SettingAboutItem as AboutCard
import settings2.SettingAboutItem as AboutCardItem
import settings2.SettingItem
import pk.com.onic.R
import views2.GenericViewHolder

class SettingsAdapter constructor(
    val viewModel: SettingsViewModel
) : RxRecyclerAdapter<SettingItem, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Because onCreateViewHolder ignores viewType, distinct ids only keep holders in separate
     * recycled pools.
     */
    override fun getItemViewType(position: Int) = items[position].id

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as GenericViewHolder<Any>)
            .bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<SectionHeaderBindingBase>(
            inflater,
            R.layout.intl_settings_about_card,
            parent,
            false
        )

        return SettingsViewHolder(binding)
    }

    inner class SettingsViewHolder(b: SectionHeaderBindingBase) : GenericViewHolder<Any>(b) {

        /**
         * Any item that is not a SettingAboutItem throws ClassCastException here; no item fields
         * are written into the layout by this method.
         */
        override fun bind(item: Any, position: Int) {

            val aboutCard = item as AboutCardItem

            val aboutCardModel = aboutCard as AboutCard

            (binding as SectionHeaderBindingBase).rootLayout.setOnClickListener(
                CardClickListener(
                    this@SettingsAdapter,
                    aboutCardModel,
                    5
                )
            )
        }
    }
}

/*
 * Feeds a RecyclerView with LayoutProvider rows for the profile settings screen. newList replaces
 * the whole backing list and redraws it, and getItemViewType reports each item's layoutId. Every
 * holder inflates PlainTextBaseBinding. On bind, it casts the item to
 * ProfileSettingsLayoutProvider and attaches an ActionClickListener to the row's root.
 */
package app.profile.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlainTextBaseBinding
import app.quilt.tiles.ActionClickListener
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel
import layout.LayoutProvider
import layout.ProfileSettingsLayoutProvider
import views2.GenericViewHolder

class ProfileSettingsAdapter(val context: Context, val viewModel: ProfileViewModel): RecyclerView.Adapter<GenericViewHolder<LayoutProvider>>() {

    companion object {
        const val VIEW_TYPE = 0
    }

    val items: MutableList<LayoutProvider> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * This clears and refills the list rather than computing a diff, so notifyDataSetChanged is
     * needed to rebind every visible row. addAll copies the elements into items, so later changes
     * to the caller's list are not seen.
     */
    fun newList(list: List<LayoutProvider>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].layoutId

    override fun onBindViewHolder(holder: GenericViewHolder<LayoutProvider>, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<LayoutProvider> {
        // This inflates the same binding for any viewType, with attachToParent set to false
        // because RecyclerView adds the view to the parent itself.
        val binding: PlainTextBaseBinding = PlainTextBaseBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return ProfileSettingsViewHolder(binding)
    }

    /**
     * The holder is an inner class so that bind can reach the adapter's context and pass the
     * adapter instance to ActionClickListener.
     */
    inner class ProfileSettingsViewHolder(binding: PlainTextBaseBinding): GenericViewHolder<LayoutProvider>(binding) {
        override fun bind(item: LayoutProvider, position: Int) {
            // This cast throws ClassCastException for any other LayoutProvider, so newList must
            // receive only ProfileSettingsLayoutProvider items.
            val setting = item as ProfileSettingsLayoutProvider
            (binding as PlainTextBaseBinding).text.text = context.getString(0)
            (binding as PlainTextBaseBinding).root.setOnClickListener(ActionClickListener(this@ProfileSettingsAdapter, setting, 5))
        }
    }
}

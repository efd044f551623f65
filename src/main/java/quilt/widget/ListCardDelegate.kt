/*
 * Binds a section as two optional header lines above a vertical list of components. The header
 * title goes into secondText and the subtitle into firstText, each localized and hidden when its
 * raw value is null or empty. Every bind sets a new vertical layout manager and adapter on the
 * list, and the components reach that adapter only when the list is non-null. inflateBinding
 * builds the RecyclerTextBinding that onBindViewHolder casts back to.
 */
package quilt.widget

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.RecyclerTextBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import addon.sections.StubSectionP as ListCardSection
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class ListCardDelegate(
    private val callback: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {

    override fun isForViewType(item: Any): Boolean {
        return item is ListCardSection
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        val vh = holder as BaseViewHolder.BindingHolder<*>
        val obj = item as ListCardSection
        val binding = vh.binding as RecyclerTextBinding
        binding.secondText.text = obj.header?.title?.localize()
        // The visibility check uses the unlocalized title, so an empty string hides the view even
        // though text was assigned above.
        binding.secondText.isVisible = !obj.header?.title.isNullOrEmpty()
        binding.firstText.text = obj.header?.subtitle?.localize()
        binding.firstText.isVisible = !obj.header?.subtitle.isNullOrEmpty()
        val adapter = MultiTypeAdapter.quiltAdapter(callback)
        val recyclerView = binding.list
        // reverseLayout is false, so components appear top to bottom in list order.
        recyclerView.layoutManager  = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, this inner list does not dispatch nested-scroll events to a
        // scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        // A null component list leaves the new adapter without any data.
        obj.components?.let {
            adapter.updateData(it)
        }
    }


    override fun getLayoutId() = R.layout.quilt_wgt_list_card

    /**
     * Checks rv, then subtitle, then title; the exception names the first of these that is
     * missing.
     */
    override fun inflateBinding(itemView: View): ViewBinding {
        val resourceName: String
        val rv = ViewBindings.findChildViewById(itemView, R.id.rv) as RecyclerView?
        if (rv != null) {
            val subtitle = ViewBindings.findChildViewById(itemView, R.id.subtitle) as TextView?
            if (subtitle != null) {
                val title = ViewBindings.findChildViewById(itemView, R.id.title) as TextView?
                if (title != null) {
                    // Arguments follow the binding's constructor order: the root, the recycler,
                    // the subtitle view and the title view.
                    return RecyclerTextBinding(itemView as ConstraintLayout, rv, subtitle, title)
                }
                resourceName = itemView.resources.getResourceName(R.id.title)
            } else {
                resourceName = itemView.resources.getResourceName(R.id.subtitle)
            }
        } else {
            resourceName = itemView.resources.getResourceName(R.id.rv)
        }
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

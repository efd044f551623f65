/*
 * Renders a list of strings one per row, each row inflated from a text tile layout and wrapped in
 * a LoyaltyBannerBinding. onCreateViewHolder looks up the subtitle and then the title view and
 * throws naming the first one missing. Bind only writes the string and makes that view visible.
 * ElevatedCardAdapter fills lines and notifies this adapter itself.
 */
package quilt.tiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoyaltyBannerBinding
import pk.com.onic.R
import androidx.viewbinding.ViewBindings

class TextTileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var lines: List<String> = emptyList()

    override fun getItemCount(): Int = lines.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        (holder as TextTileViewHolder).bind(lines[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_quilt_component_tile_text2,
            parent,
            false
        )
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException rather than the missing-view error.
        val layout = view as LinearLayout
        // id of the first required view not found in the layout
        var missingId = R.id.subtitle
        val subtitle = ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?
        if (subtitle != null) {
            missingId = R.id.title
            val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
            if (title != null) {
                val binding = LoyaltyBannerBinding(
                    layout,
                    layout,
                    subtitle,
                    title,
                    0
                )
                return TextTileViewHolder(binding)
            }
        }
        // Reached only when a lookup returned null; e.g. a layout without title reports
        // R.id.title's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class TextTileViewHolder(val binding: LoyaltyBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(lineToRender: String) {
            with(binding) {

                // The line is written to the subtitle view, held as the binding's secondary view.
                with(secondaryView as TextView) {
                    visibility = View.VISIBLE
                    text = lineToRender
                }
            }
        }

    }
}

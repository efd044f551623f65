/*
 * Renders a list of elevated card details, each row bound to a SwitchableScrollBinding built by
 * hand from the inflated layout. onCreateViewHolder looks up each required child view in turn and
 * throws if one is missing. Bind then shows or hides each part by whether its data field is
 * present, and nests a TextTileAdapter for the highlighted card's text lines. Because holders are
 * recycled, bind resets every optional view to GONE before deciding, so nothing from a previous
 * item carries over.
 */
package quilt.tiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableScrollBinding
import app.cards.TileElevatedCardListComponent as ElevatedCardListTile
import app.quilt.tiles.ActionClickListener
import com.bumptech.glide.Glide
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

@Suppress("UNCHECKED_CAST")
class ElevatedCardAdapter(val delegate: QuiltViewModel2) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list triggers no notification, so the RecyclerView only sees it once the
     * adapter is notified.
     */
    var items: List<ElevatedCardListTile.ElevatedCardListData.ElevatedCardDetail> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ElevatedCardViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Inflated without attaching, since RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.quilt_comp_tile_elevated_card_item,
            parent,
            false
        )
        // id of the first required view not found in the layout
        var missingId = R.id.deeplinkTextTitle
        val deeplinkTextTitle =
            ViewBindings.findChildViewById(view, R.id.deeplinkTextTitle) as TextView?
        if (deeplinkTextTitle != null) {
            missingId = R.id.highlightedCard
            val highlightedCard =
                ViewBindings.findChildViewById(view, R.id.highlightedCard) as RecyclerView?
            if (highlightedCard != null) {
                missingId = R.id.highlightedCardView
                val highlightedCardView =
                    ViewBindings.findChildViewById(view, R.id.highlightedCardView) as CardView?
                if (highlightedCardView != null) {
                    missingId = R.id.leftIconImageView
                    val leftIconImageView =
                        ViewBindings.findChildViewById(view, R.id.leftIconImageView) as ImageView?
                    if (leftIconImageView != null) {
                        missingId = R.id.tvTitle
                        val tvTitle =
                            ViewBindings.findChildViewById(view, R.id.tvTitle) as TextView?
                        if (tvTitle != null) {
                            // The root is cast to LinearLayout here; a root of another type throws
                            // ClassCastException.
                            val binding = SwitchableScrollBinding(
                                view as LinearLayout,
                                deeplinkTextTitle,
                                highlightedCard,
                                highlightedCardView,
                                leftIconImageView,
                                tvTitle
                            )
                            return ElevatedCardViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. a layout without tvTitle reports
        // R.id.tvTitle's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    inner class ElevatedCardViewHolder(val binding: SwitchableScrollBinding) :
        RecyclerView.ViewHolder(binding.content as View) {

        fun bind(data: ElevatedCardListTile.ElevatedCardListData.ElevatedCardDetail) {
            with(binding) {

                // Each optional view is hidden first and shown only when its field is non-null,
                // since the holder may still show a previously bound item.
                icon.visibility = View.GONE
                data.leftIconUrl?.let {
                    icon.visibility = View.VISIBLE
                    // Glide shows ic_loading_error in the icon while the URL is loading.
                    Glide.with(icon).load(it).placeholder(R.drawable.ic_loading_error).into(icon)
                }

                subtitle.visibility = View.GONE
                data.title?.let {
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = it
                }

                // The nested list and footer share visibility: both appear only when
                // highlightedCard and its texts are non-null, and an empty texts list still shows
                // them.
                recycler.visibility = View.GONE
                (footer as View).visibility = View.GONE
                data.highlightedCard?.let {
                    it.texts?.let {
                        recycler.visibility = View.VISIBLE
                        (footer as View).visibility = View.VISIBLE
                        // A fresh TextTileAdapter and LinearLayoutManager are created on every
                        // bind; the lines are assigned and then notified explicitly.
                        val adapter = TextTileAdapter()
                        recycler.layoutManager =
                            LinearLayoutManager((content as View).context, LinearLayoutManager.VERTICAL, false)
                        recycler.adapter = adapter
                        adapter.lines = it
                        adapter.notifyDataSetChanged()
                    }
                }

                title.visibility = View.GONE
                data.deeplinkTextTitle?.let {
                    title.visibility = View.VISIBLE
                    title.text = it

                    // A listener from an earlier bind is cleared before this item's action is set.
                    title.setOnClickListener(null)
                    // Without an action the title stays visible but not clickable.
                    data.action?.let {
                        title.setOnClickListener(ActionClickListener(this@ElevatedCardAdapter, it, 2))
                    }
                }
            }

        }
    }

}

/*
 * Lists the OtherItem entries held by RxRecyclerAdapter's items, showing each as a row with a
 * title, a subtitle and a click target. Every row is inflated from one layout into a
 * ContactViewHolder. onBindViewHolder passes the item at the position together with the
 * FaqViewModel given at construction, and the row's click listener carries the item, that view
 * model and the number 4.
 */
package faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.helpcenter.OtherItem
import app.quilt.tiles.RowClickListener
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel
import ui.widgets.RxRecyclerAdapter
import pk.com.onic.R

class ContactUsAdapter(private val viewModel: FaqViewModel) :
    RxRecyclerAdapter<OtherItem, RecyclerView.ViewHolder>() {

    /**
     * The cast relies on onCreateViewHolder always returning a ContactViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        (holder as ContactViewHolderBase<OtherItem?, FaqViewModel>).bind(
            item = items[position],
            model = viewModel
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_contact_us_list_layout,
            parent,
            false)
        return ContactViewHolder(view)
    }

    /**
     * Base holder that pairs an item type T with a model type K, so bind receives both together.
     */
    abstract class ContactViewHolderBase<T, K>(view: View) :
        RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T,
                          model: K)
    }

    inner class ContactViewHolder(view: View) :
        ContactViewHolderBase<OtherItem?, FaqViewModel>(view) {

        /**
         * These views are looked up once per holder, not on every bind.
         */
        val cardBase = view.findViewById<CardView>(R.id.card_base_container)
        val titleView = view.findViewById<TextView>(R.id.tvTitle)
        val subtitleView = view.findViewById<TextView>(R.id.tvSubtitle)

        override fun bind(item: OtherItem?,
                          viewModel: FaqViewModel) {
            // On a null item nothing is set, so a recycled holder keeps its earlier text and
            // listener.
            if (item != null) {
                titleView.text = item.title
                subtitleView.text = item.subtitle
                cardBase.setOnClickListener(RowClickListener(item , viewModel , 4))
            }
        }
    }

}

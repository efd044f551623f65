/*
 * RecyclerView adapter that shows a list of texts, each row numbered from one, with links in the
 * text made tappable.
 */
package app.support.ui

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pk.com.onic.R

internal class SearchResultAdapter(private val items: ArrayList<CharSequence>) :
    RecyclerView.Adapter<SearchResultAdapter.ItemViewHolder>() {

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(
      holder: SearchResultAdapter.ItemViewHolder,
      position: Int
  ) {

    // Positions start at zero, so position 0 shows "1." and position 4 shows "5.".
    holder.positionText.text = "${position + 1}."
    holder.questionText.text = items[position]
    // LinkMovementMethod lets link spans in the CharSequence respond to taps.
    holder.questionText.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): SearchResultAdapter.ItemViewHolder {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    return ItemViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.cc_offline_localnetwork_list_item, parent, false)
    )
  }

  inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The holder looks up both views once, so binding does not repeat findViewById.
     */
    val questionText: TextView = view.findViewById(R.id.tvQuestionItem)
    val positionText: TextView = view.findViewById(R.id.tvItemPosition)
  }
}

/*
 * Lists the user's active telco lines as a single-choice list. selectedPosition starts at
 * NumberSelectionFragment.INITIAL_POSITION and decides which row gets the selected border. A row
 * tap moves it, passes the row's line to the listener and redraws the rows, so only the new choice
 * keeps the border.
 */
package com.alsabex.selfcare.v2.numberSelection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TelcoNumberItemBinding
import com.alsabex.modules.login.api.model.user.TelcoInfo
import pk.com.onic.R
import views2.GenericViewHolder

class MultiLineAdapter(val activeTelcoLines : List<TelcoInfo>,
                       @JvmField val listener: OnLineSelectedListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holders are inner, so they all share this one value. With an empty list no row matches index
     * 0 and nothing is highlighted.
     */
    @JvmField var selectedPosition = NumberSelectionFragment.INITIAL_POSITION
    override fun getItemCount(): Int {
        return activeTelcoLines.size
    }

    /**
     * The cast holds because onCreateViewHolder only returns LineViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GenericViewHolder<TelcoInfo>).bind(activeTelcoLines[position], position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = TelcoNumberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LineViewHolder(itemBinding)
    }
    companion object {
        /** The one view type the adapter shows: a telco line row. */
        const val LAYOUT_TYPE = 0
    }

    interface OnLineSelectedListener {
        fun onLineSelected(line: TelcoInfo)
    }

    inner class LineViewHolder(binding: TelcoNumberItemBinding)
        : GenericViewHolder<TelcoInfo>(binding) {
        override fun bind(data: TelcoInfo, position: Int) {
            (binding as TelcoNumberItemBinding).run {
                this.telcoNumberText.text = data.phoneNo
                telcoNumberText.setBackgroundResource(
                    if(position == selectedPosition) R.drawable.ic_outline_bg_border_selected
                    else R.drawable.ic_outline_bg_border
                )
                // The click lambda captures the position and data from this bind. Every rebind
                // replaces it, so a tap always reports the line the row currently shows.
                rootView.setOnClickListener {
                    selectedPosition = position
                    listener.onLineSelected(data)
                    // Every row is redrawn because the previously selected index is not kept. For
                    // example, with row 0 selected, tapping row 2 sets selectedPosition to 2, and
                    // rebinding gives row 0 the plain border.
                    notifyDataSetChanged()
                }
            }
        }
    }

}

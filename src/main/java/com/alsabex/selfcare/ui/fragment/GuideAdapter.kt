/*
 * Binds numbered guide steps, each a title and description pair, into the rows of a RecyclerView,
 * and keeps any spans in the title so links in it can be tapped.
 */
package com.alsabex.selfcare.ui.fragment

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBaseBinding
import pk.com.onic.R

class GuideAdapter(val itemList: List<OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp.GuideItem>)
    : RecyclerView.Adapter<GuideAdapter.GuideViewHolder>() {

    inner class GuideViewHolder(val binding: TextItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        val binding = holder.binding
        // Link movement lets ClickableSpan titles built by HtmlText respond to taps, and plain
        // titles are unaffected by it.
        binding.title.movementMethod = LinkMovementMethod.getInstance()
        binding.title.text = itemList[position].title
        // Numbering is 1-based, so position 0 shows "1".
        binding.index.text = (position + 1).toString()
        binding.description.text = itemList[position].description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: TextItemBaseBinding = DataBindingUtil.inflate(
            inflater, R.layout.cc_offline_roaming_help_platform_list_item, parent, false
        )
        return GuideViewHolder(binding)
    }
}

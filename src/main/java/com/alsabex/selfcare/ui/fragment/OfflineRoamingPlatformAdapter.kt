/*
 * Shows one row for each platform, each with a title and a nested RecyclerView that lists that
 * platform's guide steps through GuideAdapter. OfflineRoamingPlatformHelp and GuideItem carry the
 * data.
 */
package com.alsabex.selfcare.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pk.com.onic.R

class OfflineRoamingPlatformAdapter(val platformList: List<OfflineRoamingPlatformHelp>) :
    RecyclerView.Adapter<OfflineRoamingPlatformAdapter.PlatformViewHolder>() {

    inner class PlatformViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These views are looked up once per holder, so binding does not repeat findViewById.
         */
        val titleView = view.findViewById<TextView>(R.id.platform)
        val guideListView = view.findViewById<RecyclerView>(R.id.list)
    }

    override fun getItemCount(): Int {
        return platformList.size
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        val item = platformList[position]
        holder.titleView.text = item.platform
        val guideListView = holder.guideListView
        // A new GuideAdapter and layout manager are set on each bind, so a recycled row never
        // keeps the previous platform's steps.
        guideListView.adapter = GuideAdapter(item.list)
        guideListView.layoutManager = LinearLayoutManager(guideListView.context, RecyclerView.VERTICAL, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.cc_offline_roaming_help_list_item, parent, false
        )
        return PlatformViewHolder(view)
    }

    data class OfflineRoamingPlatformHelp (val platform: String, val list: List<GuideItem>) {
        /**
         * Title and description are CharSequence, so spanned text such as HtmlText links reaches
         * the TextView intact.
         */
        data class GuideItem(val title: CharSequence, val description: CharSequence)
    }
}

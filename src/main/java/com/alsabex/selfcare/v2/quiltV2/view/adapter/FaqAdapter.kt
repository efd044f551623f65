/*
 * Shows a list of FAQ entries where at most one row is expanded at a time, tracked by
 * expandedPosition. Tapping a row's barrier view changes that position and asks the adapter to
 * rebind the old and new rows. onBindViewHolder then draws each row as expanded or collapsed from
 * the position alone. An expanded row shows its localized description and, when it has a video
 * URL, loads that video with prepared, info and error listeners attached; a collapsed row hides
 * these views and stops playback. items must be assigned before the adapter is first queried.
 */
package com.alsabex.selfcare.v2.quiltV2.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.BannerBinding as ItemFaqBinding
import app.ui.viewholder.BannerViewHolder
import viewholder.VideoErrorListener
import viewholder.VideoInfoListener
import app.ui.viewholder.VideoPreparedListener

import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.localization.localize

import kotlin.jvm.internal.Ref

import pk.com.onic.R

class FaqAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before the RecyclerView calls getItemCount, since reading an uninitialized
     * lateinit property throws.
     */
    internal lateinit var items: List<PaymentOption.Faq>

    /**
     * Index of the single expanded row, or null when every row is collapsed.
     */
    private var expandedPosition: Int? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder in this adapter always returns a
        // BannerViewHolder.
        val viewHolder = holder as BannerViewHolder
        val item = items[position]
        val isExpanded: Boolean = expandedPosition == position

        val binding = viewHolder.binding

        binding.tvTitle.text = item.title?.let { it.localize() }

        binding.barrier.setOnClickListener {
            val previousExpandedPosition = expandedPosition
            // Example: with row 2 expanded, tapping row 5 sets 5, while tapping row 2 again sets
            // null, so a second tap collapses the row.
            expandedPosition = if (previousExpandedPosition == null || previousExpandedPosition != position) {
                position
            } else {
                null
            }

            // The previously expanded row is rebound so it redraws collapsed; without this call
            // two rows would look expanded.
            if(null != previousExpandedPosition)
                notifyItemChanged(previousExpandedPosition)

            notifyItemChanged(position)
        }

        if (isExpanded) {
            // Shared with the video listeners to track whether playback is running
            val isPlaying = Ref.BooleanRef()

            binding.tvTitle.setTextColor(
                binding.barrier.resources.getColor(
                    R.color.circlesPrimary
                )
            )

            item.description?.let {
                binding.tvDescription.text = it.localize()
                binding.tvDescription.visibility = View.VISIBLE
            }

            binding.ivExpandCollapse.setImageResource(R.drawable.ic_remove_blue)

            item.videoUrl?.let {
                binding.videoView.let { videoView ->
                    videoView.setOnClickListener {
                        // Tapping the video toggles between pause and start, then flips the flag
                        // that is also handed to the prepared listener.
                        if (isPlaying.element)
                            viewHolder.binding.videoView.pause()
                        else
                            viewHolder.binding.videoView.start()
                        isPlaying.element = !isPlaying.element
                    }

                    videoView.setVideoPath(it)
                    videoView.visibility = View.VISIBLE
                    // The loading view is made visible here, and no step in this expanded branch
                    // hides it again.
                    binding.loading.visibility = View.VISIBLE

                    videoView.setOnPreparedListener(VideoPreparedListener(viewHolder,videoView,isPlaying))
                    videoView.setOnInfoListener(VideoInfoListener(viewHolder))
                    videoView.setOnErrorListener(VideoErrorListener(viewHolder,videoView))
                }
            }
        } else {
            // Recycled holders may still show an expanded row's views, so every expanded-only view
            // is reset here.
            binding.tvDescription.visibility = View.GONE
            binding.videoView.visibility = View.GONE
            binding.loading.visibility = View.GONE
            binding.tvTitle.setTextColor(binding.barrier.resources.getColor(R.color.secondary_text))
            binding.ivExpandCollapse.setImageResource(R.drawable.ic_add_blue)

            // Stops any video still running when the row collapses or its holder is reused for
            // another row.
            binding.videoView.stopPlayback()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(view)
    }
}

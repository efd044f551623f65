/*
 * RecyclerView adapter that shows each ReferralOption as a row with a Glide-loaded icon and a
 * localized title, and reports row taps through onItemClick. Rows are inflated from
 * ReferralBinding in onCreateViewHolder and filled in onBindViewHolder.
 */
package referral

import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewholder.BaseViewHolder
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.etc.ReferralOption
import databinding.ReferralBinding
import pk.com.onic.R

class ReferralAdapter(
    var items: List<ReferralOption>,
    val onItemClick: (ReferralOption) -> Unit,
) : RecyclerView.Adapter<ReferralAdapter.ReferralViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {
        val shareOption: ReferralOption = items[position]


        // Loads the icon URL into the view, with the generic share icon as the placeholder.
        Glide.with(holder.binding.ivSocial)
            .load(shareOption.icon_url)
            .placeholder(R.drawable.ic_share_others)
            .into(holder.binding.ivSocial)

        holder.binding.tvTitle.text = shareOption.title.localize()
        // A new listener is set on every bind, so a recycled row reports the option now bound to
        // it, not the one it showed before.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(shareOption)
        }
    }

    inner class ReferralViewHolder(binding: ReferralBinding) :
        BaseViewHolder<ReferralBinding, ReferralOption>(binding)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralViewHolder {

        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself.
         */
        val binding = ReferralBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferralViewHolder(binding)

    }
}

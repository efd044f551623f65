package referral

import a.d_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.etc.ReferralOption
import databinding.ReferralBinding
import pk.com.onic.R

class ReferralAdapter(
    var items: List<ReferralOption>,
    val onItemClick: (ReferralOption) -> Unit,
) : RecyclerView.Adapter<ReferralAdapter.ReferralViewHolder>() {

    /**
     * Reads items on each call, so after items is replaced the adapter must be told to refresh.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {
        val shareOption: ReferralOption = items[position]


        // Loads the icon URL into the view, with the generic share icon as the other drawable.
        d_2.J(holder.binding.ivSocial)
            .y(shareOption.iconUrl)
            .x(R.drawable.ic_share_others)
            .S(holder.binding.ivSocial)

        // Titles are passed through localize, so items hold keys or text to translate rather than
        // final display text.
        holder.binding.tvTitle.text = localize(shareOption.title)
        // The listener captures this item's option, so each rebinding of a recycled view sets a
        // new listener for its current item.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(shareOption)
        }
    }

    inner class ReferralViewHolder(binding: ReferralBinding) :
        BaseViewHolder<ReferralBinding, ReferralOption>(binding)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralViewHolder {

        /**
         * Inflated with attachToRoot false because RecyclerView adds the view to the parent
         * itself.
         */
        val binding = ReferralBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferralViewHolder(binding)

    }
}

/*
 * Shows the onboarding slides in a RecyclerView. Each slide gets a title, a description, a
 * Glide-loaded image and an optional action button. The button carries the matching ButtonActions
 * entry as its tag and hands that tag to the onItemClick callback.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsabex.fbrc.data.ButtonActions
import pk.com.onic.R
import remoteconfig.AppIntroData

class OnboardingAdapter(@JvmField val onItemClick: (action: Any?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AppIntroData> = ArrayList()

    override fun getItemCount(): Int = items.size

    fun fillSlides(slides: List<AppIntroData>) {
        items = slides
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(inflater.inflate(R.layout.item_onboarding_child, parent, false))
    }

    /**
     * The cast always holds, because onCreateViewHolder only ever creates an ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(items[position])
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val contentView: TextView = itemView.findViewById(R.id.tvContent)
        val actionButton: Button = itemView.findViewById(R.id.btnPos)
        val logoView: ImageView = itemView.findViewById(R.id.ivLogoImage)

        fun bind(item: AppIntroData) {
            titleView.text = item.title
            contentView.text = item.description

            Glide.with(logoView.context)
                .load(item.image)
                .placeholder(R.color.dark_purple)
                .into(logoView)

            // Both branches set the button's visibility, so a recycled holder never keeps the
            // previous slide's button.
            item.action?.let { buttonText ->

                actionButton.text = buttonText.title
                // The tag is the first ButtonActions entry whose value equals the slide's action
                // value, or null if there is no match. onItemClick receives that tag, so it can
                // receive null.
                actionButton.tag = ButtonActions.entries.find { it.getValue() == buttonText.buttonAction.getValue() }
                actionButton.visibility = View.VISIBLE
                actionButton.setOnClickListener { onItemClick(it.tag) }
            } ?: run { actionButton.visibility = View.GONE }
        }
    }
}

/*
 * Binds each LoyaltySlide to a page inflated from item_layout_loyalty, using a single view type,
 * filling two texts and a Lottie animation loaded from the slide's URL.
 */
package app.loyalty3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottieLoaderBinding
import pk.com.onic.R
import views2.GenericViewHolder

class LoyaltyAdapter(private val items: List<LoyaltySlide>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever creates LoyaltyViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as GenericViewHolder<LoyaltySlide>).bind(
            item = items[position],
            position = position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LoyaltyViewHolder(
            LottieLoaderBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_layout_loyalty, parent, false)
            )
        )

    /**
     * Returning the layout id as the view type gives every position the same type.
     */
    override fun getItemViewType(position: Int) = R.layout.item_layout_loyalty

    inner class LoyaltyViewHolder(binding: LottieLoaderBinding) :
        GenericViewHolder<LoyaltySlide>(binding) {

        override fun bind(item: LoyaltySlide, position: Int) {
            (binding as LottieLoaderBinding).apply {
                // The slide's title goes into subtitleText and its subtitle into titleText;
                // titleText is hidden when the subtitle is null or empty.
                subtitleText.text = item.title
                titleText.isVisible = !item.subtitle.isNullOrEmpty()
                titleText.text = item.subtitle
                animationView.apply {
                    // Failures while loading from the URL go to the shared LoyaltyFailureListener
                    // object.
                    setAnimationFromUrl(item.lottieUrl)
                    playAnimation()
                    setFailureListener(LoyaltyFailureListener)
                }
            }
        }
    }
}

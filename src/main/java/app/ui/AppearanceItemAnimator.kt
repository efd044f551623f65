package app.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator that animates item appearances.
 */
class AppearanceItemAnimator(context: Context?) : DefaultItemAnimator() {

    /**
     * 36dp converted to pixels once, when the animator is built, and passed to the fade-in bounce
     * as its offset.
     */
    private val offsetPx: Int = UiUtils.dpToPx(context, 36f)

    @SuppressLint("ObjectAnimatorBinding")
    override fun animateAppearance(
        holder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        // The adapter position goes to the animation, so the effect can vary by item index.
        ViewAnimations.animateFadeInBounce(holder.itemView, holder.adapterPosition, offsetPx)
        holder.itemView.animate().withEndAction { dispatchAnimationFinished(holder) }
        // Returning true tells RecyclerView that an animation was started for this holder, which
        // the end action above reports finished.
        return true
    }
}

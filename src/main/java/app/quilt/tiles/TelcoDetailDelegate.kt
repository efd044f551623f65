/*
 * Shows a TelcoDetail item as a card with title, subtitle, description, an optional title image,
 * an icon and an alert marker, all driven by the item's data. The container's click handler is
 * reset and then bound to handleAction when an action exists. The data's alertType feeds two
 * decisions: the title colour, and the alert card's colour and visibility. HIGH gives the error
 * colour on both, and MEDIUM gives the warning colour on both.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.TelcoDetail
import com.alsabex.quilt.repo.model.components.TelcoDetail.Data.AlertType
import databinding.TelcoDetailBinding
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class TelcoDetailDelegate(
    val imageLoader: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {
    override fun getLayoutId(): Int = R.layout.layout_quilt_component_telco_detail

    override fun matchesItem(item: Any): Boolean = item is TelcoDetail

    override fun onBind(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        val _holder = holder as BaseViewHolder.BindingHolder<TelcoDetailBinding>
        val detail = item as TelcoDetail
        val binding = _holder.binding

        // An earlier item's listener is cleared first; a new one is set only when an action
        // exists.
        binding.telcoDetailContainer.setOnClickListener(null)
        detail.action?.let { action ->
            binding.telcoDetailContainer.setOnClickListener { view ->
                imageLoader.handleAction(action)
            }
        }

        // Every view below is updated only when data is non-null.
        detail.data?.let { data ->
            with(binding) {
                title.apply {
                    // A missing title leaves the view invisible rather than gone, so it still
                    // takes up layout space, unlike subtitle and description, which collapse when
                    // absent.
                    data.title?.let { it1 ->
                        isVisible = true
                        text = it1.localize()
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                when (data.alertType) {
                                    AlertType.HIGH -> R.color.uiErr
                                    AlertType.MEDIUM -> R.color.uiWarn
                                    null -> R.color.circlesBlack
                                }
                            )
                        )
                    } ?: run {
                        isInvisible = true
                    }
                }

                subtitle.apply {
                    data.subtitle?.let { sub ->
                        isVisible = true
                        text = sub.localize()
                    } ?: run {
                        isGone = true
                    }
                }
                description.apply {
                    data.description?.let { sub ->
                        isVisible = true
                        text = sub.localize()
                    } ?: run {
                        isGone = true
                    }
                }

                titleImage.apply {
                    // Hidden first so a recycled view does not keep a previous item's visibility;
                    // it is shown again only when imageTitle is non-null, and the loaded image
                    // goes into this same view.
                    isInvisible = true
                    data.imageTitle?.let {
                        isVisible = true
                        imageLoader.theme.load(it).into(binding.titleImage)
                    }
                }

                // The icon is loaded unconditionally, even when data.image is null.
                imageLoader.theme.load(data.image)
                    .into(icon)

                // Any alertType other than HIGH or MEDIUM, including null, hides the alert card.
                when (data.alertType) {
                    AlertType.HIGH -> {
                        alert.apply {
                            isVisible = true
                            setCardBackgroundColor(
                                ContextCompat.getColor(
                                    icon.context,
                                    R.color.uiErr
                                )
                            )
                        }
                    }

                    AlertType.MEDIUM -> {
                        alert.apply {
                            isVisible = true
                            setCardBackgroundColor(
                                ContextCompat.getColor(
                                    icon.context,
                                    R.color.uiWarn
                                )
                            )
                        }
                    }

                    else -> {
                        alert.isGone = true
                    }
                }
            }

        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return TelcoDetailBinding.bind(view)
    }
}

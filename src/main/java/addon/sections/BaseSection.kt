package addon.sections

import tags.SectionTag
import android.os.Bundle
import android.view.View
import app.api.action.ActionListener
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.alsabex.quilt.repo.model.components.AddonSection.Alignment
import com.google.gson.annotations.SerializedName as b_2
import timber.log.Timber

abstract class BaseSection {

    @b_2("type")
    private val type: String? = null

    @b_2("header")
    val header: Header? = null

    @b_2("alignmentStyle")
    private val alignmentStyle: String? = null

    @b_2("tag")
    val tag: SectionTag? = null

    @b_2("components")
    val components: List<TypedResponse>? = emptyList()

    /**
     * Null when no style is set; any value other than the vertical key falls back to horizontal.
     */
    val alignment: Alignment?
        get() = alignmentStyle?.let {
            when {
                alignmentStyle == Alignment.VERTICAL.value -> Alignment.VERTICAL
                else -> Alignment.HORIZONTAL
            }
        }

    // Renders without a bundle and hands back the rendered view
    fun bindView(parent: View, clickListener: ActionListener?): View? {
        return renderView(parent, clickListener, null)
    }

    /**
     * Default for sections that cannot render: reports an unsupported message and yields no view.
     */
    open fun renderView(parent: View, clickListener: ActionListener?, bundle: Bundle?): View? {
        Timber.e("Not supported by ${this::class.java.simpleName}")
        return null
    }

    class Header {

        @b_2("title")
        val title: String? = null

        @b_2("desc")
        val description: String? = null

        @b_2("subtitle")
        val subtitle: String? = null

        @b_2("action")
        val action: Action? = null

        @b_2("components")
        val components: List<TypedResponse>? = null
    }
}

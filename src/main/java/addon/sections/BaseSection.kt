/*
 * Base for sections deserialized by Gson, where each field is filled from the JSON key named in
 * its SerializedName. Subclasses override renderView to build a view for their components inside a
 * given parent. bindView is the entry point when there is no bundle, and it delegates to
 * renderView. The default renderView only logs an error and returns null, so a subclass that does
 * not override it renders nothing.
 */
package addon.sections

import tags.SectionTag
import android.os.Bundle
import android.view.View
import app.api.action.ActionListener
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.alsabex.quilt.repo.model.components.AddonSection.Alignment
import com.google.gson.annotations.SerializedName
import timber.log.Timber

abstract class BaseSection {

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("header")
    val header: Header? = null

    @SerializedName("alignmentStyle")
    private val alignmentStyle: String? = null

    @SerializedName("tag")
    val tag: SectionTag? = null

    @SerializedName("components")
    val components: List<TypedResponse>? = emptyList()

    /**
     * This is null when no alignmentStyle was sent. A value equal to VERTICAL's value maps to
     * VERTICAL, and any other string, including an unknown one, maps to HORIZONTAL.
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

    open fun renderView(parent: View, clickListener: ActionListener?, bundle: Bundle?): View? {
        Timber.e("Not supported by ${this::class.java.simpleName}")
        return null
    }

    class Header {

        @SerializedName("title")
        val title: String? = null

        @SerializedName("desc")
        val description: String? = null

        @SerializedName("subtitle")
        val subtitle: String? = null

        @SerializedName("action")
        val action: Action? = null

        @SerializedName("components")
        val components: List<TypedResponse>? = null
    }
}

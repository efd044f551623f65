/*
 * Gson model of a section: a header with title, disclaimer and color legends, an alignment string
 * and a list of polymorphic TypedResponse items. Setting limitItems shortens items, while allItems
 * always returns the full list.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.ColorTitleComponent
import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName

class AddonSection : TypedResponse() {
    @SerializedName("data")
    val data: SectionData? = null

    data class SectionData(
        @SerializedName("sectionHeader")
        val sectionHeader: SectionHeader,

        @SerializedName("alignmentStyle")
        private val alignment: String? = null,

        @SerializedName("items")
        private val _items: List<TypedResponse>? = null
    ) {
        /**
         * Declared in the body, so equals, hashCode and copy ignore it.
         */
        var limitItems: Boolean = false

        /**
         * Alignment style of the section; anything other than vertical is horizontal.
         */
        fun getAlignment(): Alignment {
            // Exact, case-sensitive match: null or "Vertical" yield HORIZONTAL.
            return if (alignment == Alignment.VERTICAL.value) Alignment.VERTICAL else Alignment.HORIZONTAL
        }

        val items: List<TypedResponse>?
            get() {
                // Five items with limitItems set give the first two; a two-item list comes back
                // whole.
                if (limitItems && (_items?.size ?: 0) >= 3) return _items?.subList(0, 2)// 2 item
                return _items
            }

        val allItems: List<TypedResponse>?
            get() = _items

        data class SectionHeader(
            @SerializedName("title")
            val title: String? = null,

            @SerializedName("disclaimer")
            val disclaimer: String? = null,

            @SerializedName("legends")
            val legend: List<ColorTitleComponent>? = null
        )
    }

    enum class Alignment(val value: String) {
        HORIZONTAL("horizontal"),
        VERTICAL("vertical");
    }
}

package app.cards

import com.google.gson.annotations.SerializedName as b_2

class DescriptionColourCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    /**
     * Both fields are declared non-null; colour arrives as a string, not a parsed value.
     */
    data class Data(
        @b_2("description")
        val description: String,

        @b_2("colour")
        val cardBackgroundColor: String
    )
}

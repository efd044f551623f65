package app.cards

import com.google.gson.annotations.SerializedName as b_2

class TitleOnlyCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    /**
     * The only payload field is the title, declared non-null.
     */
    data class Data(
        @b_2("title")
        val title: String
    )
}

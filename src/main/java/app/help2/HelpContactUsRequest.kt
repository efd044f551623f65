package app.help2

import com.google.gson.annotations.SerializedName as b_2

data class HelpContactUsRequest(
    @b_2("layout")
    val layout: String? = null
)

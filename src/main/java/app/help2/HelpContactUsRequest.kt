package app.help2

import tk.b_2

data class HelpContactUsRequest(
    @b_2("layout")
    val layout: String? = null
)

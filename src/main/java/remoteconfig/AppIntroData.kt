/*
 * One intro entry parsed by Gson: image, title and description strings and an IntroAction, each
 * null by default.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class AppIntroData(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("action")
    val action: IntroAction? = null
)

/*
 * Intro button model: an optional title and a ButtonActions value read from the actionName key.
 */
package remoteconfig

import com.alsabex.fbrc.data.ButtonActions
import com.google.gson.annotations.SerializedName

data class IntroAction(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("actionName")
    val buttonAction: ButtonActions

    )

package app.widget.model

import com.google.gson.annotations.SerializedName

/**
 * Either state may be null when its key is absent.
 */
class ExpandableActions {
    @SerializedName("collapsed")
    var collapsed: Action? = null

    @SerializedName("expanded")
    var expanded: Action? = null


    /**
     * bottomText and details image and text are non-null, so the SerializedName mapping must supply them;
     * bottomIcon and details may be null.
     */
    data class Action(@SerializedName("bottomText")
                      private var bottomText: String,
                      @SerializedName("bottomIcon")
                      private var bottomIcon: String?,
                      @SerializedName("details")
                      private var details: List<Details>?) {


        data class Details(@SerializedName("image")
                           var image: String,
                           @SerializedName("text")
                           var text: String)
    }
}

package app.widget.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either state may be null when its key is absent.
 */
class ExpandableActions {
    @b_2("collapsed")
    var collapsed: Action? = null

    @b_2("expanded")
    var expanded: Action? = null


    /**
     * bottomText and details image and text are non-null, so the b_2 mapping must supply them;
     * bottomIcon and details may be null.
     */
    data class Action(@b_2("bottomText")
                      private var bottomText: String,
                      @b_2("bottomIcon")
                      private var bottomIcon: String?,
                      @b_2("details")
                      private var details: List<Details>?) {


        data class Details(@b_2("image")
                           var image: String,
                           @b_2("text")
                           var text: String)
    }
}

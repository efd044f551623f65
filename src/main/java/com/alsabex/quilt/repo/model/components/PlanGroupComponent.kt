/*
 * Gson model that pairs a nullable TilePlanCardFullWidth.GroupProductsLTP payload under "data"
 * with an Action under "action". Other code can only read them.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class PlanGroupComponent : TypedResponse() {
    @SerializedName("data")
    var data: TilePlanCardFullWidth.GroupProductsLTP? = null
        private set

    @SerializedName("action")
    var action: Action? = null
        private set
}

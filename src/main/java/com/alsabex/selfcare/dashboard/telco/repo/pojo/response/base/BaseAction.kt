/*
 * Declares a Gson-mapped, serializable button that pairs an optional Action with an optional
 * title.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base

import com.alsabex.api.model.common.Action
import java.io.Serializable
import com.google.gson.annotations.SerializedName

class BaseAction {
    data class Button(@SerializedName("action") private val action: Action?,
                     @SerializedName("title") private val title: String?) : Serializable
}

package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base

import com.alsabex.api.model.common.Action
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

class BaseAction {
    /**
     * Both fields are nullable because the JSON may leave out either key.
     */
    data class Button(@b_2("action") private val action: Action?,
                     @b_2("title") private val title: String?) : Serializable
}

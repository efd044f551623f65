/*
 * Holds a quilt error mapped by Gson, whose optional action nests Action, Data, OverlayScreen,
 * ScreenAction and ScreenData down to a Deeplink URL; every class is Serializable.
 */
package com.alsabex.quilt.repo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Fields default to null, so errors built in code, like the buy-plan one, set only title, subtitle
 * and throwable.
 */
data class QuiltErrorData(
    @SerializedName("action")
    val action: QuiltErrorData.Action? = null,
    @SerializedName("description")
    val subtitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    val throwable: Throwable? = null
): Serializable {
    /**
     * Unlike the outer error's fields, type and data here are mutable.
     */
    data class Action(
        @SerializedName("data")
        var actionData: QuiltErrorData.Data? = null,
        @SerializedName("type")
        var type: String? = null
    ): Serializable
    data class Deeplink(
        @SerializedName("link")
        var url: String? = null
    ): Serializable
    data class Data(
        @SerializedName("overlay_screen")
        var overlayScreen: QuiltErrorData.OverlayScreen? = null
    ): Serializable
    /**
     * dismissible stays a String, so its JSON value is kept as text.
     */
    data class OverlayScreen(
        @SerializedName("action")
        var action: QuiltErrorData.ScreenAction? = null,
        @SerializedName("dismissible")
        var dismissible: String? = null,
        @SerializedName("image_url")
        var imageUrl: String? = null
    ): Serializable
    data class ScreenAction(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("data")
        var data: QuiltErrorData.ScreenData? = null
    ): Serializable
    data class ScreenData(
        @SerializedName("deeplink")
        var deeplink: QuiltErrorData.Deeplink? = null
    ): Serializable
}

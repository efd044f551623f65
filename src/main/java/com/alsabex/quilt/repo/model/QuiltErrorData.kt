package com.alsabex.quilt.repo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The throwable has no wire name and is set only locally; the nested types describe an optional
 * overlay screen with a deeplink.
 */
data class QuiltErrorData(
    @b_2("action")
    val action: QuiltErrorData.Action? = null,
    @b_2("description")
    val subtitle: String? = null,
    @b_2("title")
    val title: String? = null,
    val throwable: Throwable? = null
): Serializable {
    data class Action(
        @b_2("data")
        var actionData: QuiltErrorData.Data? = null,
        @b_2("type")
        var type: String? = null
    ): Serializable
    data class Deeplink(
        @b_2("link")
        var url: String? = null
    ): Serializable
    data class Data(
        @b_2("overlay_screen")
        var overlayScreen: QuiltErrorData.OverlayScreen? = null
    ): Serializable
    data class OverlayScreen(
        @b_2("action")
        var action: QuiltErrorData.ScreenAction? = null,
        @b_2("dismissible")
        var dismissible: String? = null,
        @b_2("image_url")
        var imageUrl: String? = null
    ): Serializable
    data class ScreenAction(
        @b_2("type")
        var type: String? = null,
        @b_2("data")
        var data: QuiltErrorData.ScreenData? = null
    ): Serializable
    data class ScreenData(
        @b_2("deeplink")
        var deeplink: QuiltErrorData.Deeplink? = null
    ): Serializable
}

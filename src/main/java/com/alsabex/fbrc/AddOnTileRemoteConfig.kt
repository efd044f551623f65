/*
 * Declares the remote config value read under the key dashboard_addon_title_resizing, typed as the
 * device config model.
 */
package com.alsabex.fbrc

import androidx.annotation.Keep
import app.api.annotations.UserCheckedMethod

@Keep
interface AddOnTileRemoteConfig {
    @get:UserCheckedMethod(key = "dashboard_addon_title_resizing")
    val deviceConfigList: AddOnDeviceConfigRemoteConfig
}

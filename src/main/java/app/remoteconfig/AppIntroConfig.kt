/*
 * Exposes the app_intro remote config entry as a nullable AppIntro payload.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.AppIntro

interface AppIntroConfig {
  @get:UserCheckedMethod(key = "app_intro")
  val appIntro: AppIntro?
}

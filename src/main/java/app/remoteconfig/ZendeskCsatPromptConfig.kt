/*
 * Exposes zendesk_csat_prompt_trigger as a nullable BotRatingConfig that controls the rating
 * prompt.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.BotRatingConfig

interface ZendeskCsatPromptConfig {
  @get:UserCheckedMethod(key = "zendesk_csat_prompt_trigger")
  val zendeskCsatPromptTrigger: BotRatingConfig?
}

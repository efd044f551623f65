/*
 * Groups the login remote config entries: payloads for sign-in providers, web plan selection and
 * the v2 SIM activation flow, plus two boolean switches. Only isEmailAuthenticationEnabled sets
 * checkUser = true; the login_footer_enabled flag is read without it.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.LoginProviderConfig
import remoteconfig.SimActivation
import remoteconfig.WebPlanSelect

interface LoginConfig {

  @get:UserCheckedMethod(key = "sns_login_enabled")
  val snsLogin: LoginProviderConfig?

  @get:UserCheckedMethod(key = "web_plan_select")
  val webPlanSelect: WebPlanSelect?

  @get:UserCheckedMethod(checkUser = true, key = "email_authentication")
  val isEmailAuthenticationEnabled: Boolean

  @get:UserCheckedMethod(key = "activate_sim_flow_v2")
  val activateSimFlowV2: SimActivation?

  @get:UserCheckedMethod(key = "login_footer_enabled")
  val isFooterEnabled: Boolean
}

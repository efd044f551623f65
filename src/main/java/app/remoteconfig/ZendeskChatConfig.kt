/*
 * Reads zendesk_chat as a payload, and zendesk_livechat_web both as a per-user enabled flag with
 * checkUser = true and as its payload.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.ZendeskLiveChatWebPayload
import remoteconfig.ZendeskPayload

interface ZendeskChatConfig {
  @get:UserCheckedMethod(key = "zendesk_chat")
  val zendeskChat: ZendeskPayload?
  @get:UserCheckedMethod(checkUser = true, key = "zendesk_livechat_web")
  val isZendeskLivechatWebEnabled: Boolean
  @get:UserCheckedMethod(key = "zendesk_livechat_web")
  val zendeskLivechatWeb: ZendeskLiveChatWebPayload?
}

/*
 * Plain data classes for the upload body; the nested info classes carry the tokens, session and
 * device details that go with the event list.
 */
package payload

import com.alsabex.instrumentation.service.model.ClickStreamInfo

/** One upload of queued click-stream events, with who and what sent them. */
data class LogBatchRequest(
    val pagEvents: List<ClickStreamInfo>,
    val appInfo: AppInfo,
    val sessionInfo: SessionInfo,
    val deviceInfo: DeviceInfo,
    val ocsClientId: String,
    val ocsUserType: String
)

data class AppInfo(val accessToken: String, val osVersion: String, val clientType: String)

/**
 * The refresh token travels with the session id in every batch.
 */
data class SessionInfo(val sessionId: String, val refreshToken: String)

data class DeviceInfo(val deviceModel: String, val appBuild: String, val locale: String)

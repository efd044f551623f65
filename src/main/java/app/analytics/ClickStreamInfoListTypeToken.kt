/*
 * Gson TypeToken subclass that captures the ClickStreamInfo type for deserialization.
 */
package app.analytics

import com.alsabex.instrumentation.service.model.ClickStreamInfo
import com.google.gson.reflect.TypeToken

internal class ClickStreamInfoListTypeToken : TypeToken<ClickStreamInfo>()

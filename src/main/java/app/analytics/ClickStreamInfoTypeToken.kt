/*
 * Captures ClickStreamInfo as a Gson TypeToken for reflective parsing.
 */
package app.analytics

import com.alsabex.instrumentation.service.model.ClickStreamInfo
import com.google.gson.reflect.TypeToken

internal class ClickStreamInfoTypeToken : TypeToken<ClickStreamInfo>()

package app.analytics

import com.alsabex.instrumentation.service.model.ClickStreamInfo
import wk.TypeToken

/**
 * The subclass records ClickStreamInfo as its superclass type argument, readable at runtime.
 */
internal class ClickStreamInfoTypeToken : TypeToken<ClickStreamInfo>()

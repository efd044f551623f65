/*
 * Holds the result of a quilt load: metadata, two section lists, optional error data and an int
 * code, plus the analytics property that AnalyticsAware requires.
 */
package quilt.model

import analytics2.AnalyticsAware
import metadata.QuiltMetadata
import addon.sections.BaseSection
import com.alsabex.instrumentation.clevertap.model.Analytics
import com.alsabex.quilt.repo.model.QuiltErrorData

data class SanitizedQuiltResponse(
  val metadata: QuiltMetadata?,
  val widgetList: List<BaseSection>,
  val pageWidgets: List<BaseSection>,
  val error: QuiltErrorData?,
  val code: Int,
  override val analytics: Analytics?
) : AnalyticsAware

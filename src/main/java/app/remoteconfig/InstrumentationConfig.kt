/*
 * Exposes app_instrumentation_enabled_v2 as a boolean flag without the per-user check.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod

interface InstrumentationConfig {
  @get:UserCheckedMethod(key = "app_instrumentation_enabled_v2")
  val isInstrumentationEnabled: Boolean
}

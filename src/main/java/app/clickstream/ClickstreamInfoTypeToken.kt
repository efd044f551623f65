/*
 * Supplies the Gson type used to decode stored clickstream entries.
 */
package app.clickstream

import app.analytics.model.ClickstreamV2Info
import com.google.gson.reflect.TypeToken

class ClickstreamInfoTypeToken : TypeToken<ClickstreamV2Info>()

package app.clickstream

import app.analytics.model.ClickstreamV2Info
import com.google.gson.reflect.TypeToken as TypeReference

class ClickstreamInfoTypeToken : TypeReference<ClickstreamV2Info>()

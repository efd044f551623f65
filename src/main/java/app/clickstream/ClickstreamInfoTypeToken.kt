package app.clickstream

import app.analytics.model.ClickstreamV2Info
import reflect.TypeReference

class ClickstreamInfoTypeToken : TypeReference<ClickstreamV2Info>()

package app.mapping

import com.google.gson.reflect.TypeToken
import com.alsabex.quilt.repo.model.QuiltResponseV2

/**
 * Type definition object.
 */
internal class BuyPlanResponseType : TypeToken<QuiltResponseV2?>()

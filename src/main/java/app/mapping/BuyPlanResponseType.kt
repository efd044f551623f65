package app.mapping

import com.google.gson.reflect.TypeToken as TypeTokens
import com.alsabex.quilt.repo.model.QuiltResponseV2

/**
 * Type definition object.
 */
internal class BuyPlanResponseType : TypeTokens<QuiltResponseV2?>()

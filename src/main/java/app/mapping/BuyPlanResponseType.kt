package app.mapping

import app.json.TypeTokens
import com.alsabex.quilt.repo.model.QuiltResponseV2

/**
 * Type definition object.
 */
internal class BuyPlanResponseType : TypeTokens<QuiltResponseV2?>()

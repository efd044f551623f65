/*
 * Carries the QuiltResponseV2 type for Gson through a TypeToken.
 */
package app.mapping

import com.google.gson.reflect.TypeToken
import com.alsabex.quilt.repo.model.QuiltResponseV2

internal class QuiltPageResponseType : TypeToken<QuiltResponseV2?>()

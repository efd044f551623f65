package mapper

import com.alsabex.quilt.repo.model.QuiltResponseV2
import quilt.model.SanitizedQuiltResponse

/**
 * The page as the screens use it: unknown sections (read as null) are dropped from both lists.
 */
fun QuiltResponseV2.sanitize(): SanitizedQuiltResponse = SanitizedQuiltResponse(
    metadata,
    widgets.filterNotNull(),
    pageWidgets.filterNotNull(),
    error,
    code,
    analytics
)

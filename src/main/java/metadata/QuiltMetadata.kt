package metadata

/**
 * A page's free-form metadata object, kept as read.
 */
class QuiltMetadata : HashMap<String, Any?>()

package select

/**
 * Subtype of SelectClause that adds only the type parameter Q and no members.
 */
@Suppress("PackageDirectoryMismatch")
interface SelectClauseWithParam<Q> : SelectClause

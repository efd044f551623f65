/*
 * Subtype of SelectClause that adds no members; SelectClauseSimpleImpl implements it.
 */
package select

@Suppress("PackageDirectoryMismatch")
interface SelectClauseSimple : SelectClause

package app.errors2

import reflect.TypeTokens

/**
 * Subclassing keeps the full generic list type at runtime despite erasure.
 */
class ErrorDetailsList : TypeTokens<List<ErrorDetails?>?>()

package app.errors2

import com.google.gson.reflect.TypeToken as TypeTokens

/**
 * Subclassing keeps the full generic list type at runtime despite erasure.
 */
class ErrorDetailsList : TypeTokens<List<ErrorDetails?>?>()

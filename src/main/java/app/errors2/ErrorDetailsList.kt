/*
 * Gson type token for parsing a JSON array into List<ErrorDetails?>.
 */
package app.errors2

import com.google.gson.reflect.TypeToken

class ErrorDetailsList : TypeToken<List<ErrorDetails?>?>()

/*
 * Holds a backend error code string, which Gson reads from errorCode, error_code or code, and maps
 * it to a BackendErrorCode entry. The entries come from the bundled backend_error_code.json asset,
 * which is read and parsed again on every lookup. resolveBackendError tries the exception's own
 * code first, then the generic exception code.
 */
package com.alsabex.api.retrofit.exception

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import errorcode.BackendErrorCode

@Instrumented
class MappedServiceException(
    @SerializedName(
        value = "errorCode",
        alternate = ["error_code", "code"],
    ) val errorCode: String,
    override val message: String? = null,
) : Exception(message) {

    val title: String? = null
    val description: String? = null

    /**
     * Looks up the BackendErrorCode with the given code in the bundled json file
     */
    fun findBackendError(errorCode: String): BackendErrorCode? {
        // Reads the whole asset through the class loader, so the file must be packaged as a
        // resource under assets/.
        val json = this::class.java.classLoader!!
            .getResourceAsStream("assets/backend_error_code.json")
            .bufferedReader().use { it.readText() }
        val type =
            object : TypeToken<List<BackendErrorCode>?>() {}.type
        val errorCodes: List<BackendErrorCode> =
            JsonParser.parseString(json).asJsonObject.let {
                if (it.has("error_codes")) {
                    Gson().fromJson(
                        it.getAsJsonArray("error_codes").toString(),
                        type
                    )
                } else {
                    listOf(findBackendError(AppErrorCodes.UNKNOWN.errorCode)!!)
                }
            }
        // Matching is exact, and the first matching entry wins; null means no entry has that code.
        return errorCodes.firstOrNull { it.code == errorCode }
    }

    /**
     * The generic entry must exist in the asset, or !! throws.
     */
    fun resolveBackendError(): BackendErrorCode =
        findBackendError(errorCode)
            ?: findBackendError(AppErrorCodes.ERROR_GENERIC_EXCEPTION.errorCode)!!
}

/*
 * Gson fills the private result field from the JSON key result, and data returns it, or null if
 * the key is absent.
 */
package com.alsabex.api.retrofit.response

import androidx.annotation.Keep
import result2.ServiceResult
import com.google.gson.annotations.SerializedName

class WrappedResponse<T> @Keep constructor() : ServiceResult<T>() {
    @SerializedName("result")
    private val result: T? = null

    override val data: T?
        get() = result
}

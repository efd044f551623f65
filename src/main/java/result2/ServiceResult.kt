/*
 * Result fields shared through Gson, where a code of -1 means the response had no code.
 */
package result2

import com.google.gson.annotations.SerializedName

abstract class ServiceResult<T> {

    @SerializedName("success")
    val success: Boolean? = null

    @SerializedName("code")
    val code: Int = -1

    abstract val data: T?
}

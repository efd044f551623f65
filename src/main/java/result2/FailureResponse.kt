/*
 * A service result whose data is the exception Gson reads from the JSON "failure" field, or null
 * when that field is absent.
 */
package result2

import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.google.gson.annotations.SerializedName

class FailureResponse : ServiceResult<GeneralServiceException?>() {

    @SerializedName("failure")
    private val failure: GeneralServiceException? = null

    override val data get() = failure
}

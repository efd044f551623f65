/*
 * A service result whose data is the mapped exception Gson reads from the JSON "failure" field, or
 * null when absent.
 */
package result2

import com.alsabex.api.retrofit.exception.MappedServiceException
import com.google.gson.annotations.SerializedName

class MappedFailureResponse : ServiceResult<MappedServiceException?>(){

    @SerializedName("failure")
    private val failure: MappedServiceException? = null

    override val data get() = failure
}

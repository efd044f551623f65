/*
 * Declares one Retrofit call that posts a LogBatchRequest as the body and yields the unparsed
 * ResponseBody.
 */
package api.logging

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import payload.LogBatchRequest

interface BatchLogService {
  @POST("beaconws/rest/beaconsvc/batchlogingestor")
  fun uploadBatch(@Body request: LogBatchRequest): Call<ResponseBody>
}

/*
 * Declares Retrofit endpoints that take their full URL per call through @Url: two multipart
 * uploads that send the file name as a query parameter, one of them with an Authorization header,
 * and a DELETE, each returned as an RxJava Single.
 */
package api

import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import app.upload.UploadFileResponse

interface ApiService {

    // Single part file upload
    @Multipart
    @POST
    fun uploadFile(
        @Url url: String,
        @Query("filename") fileName: String,
        @Part file: MultipartBody.Part
    ): Single<UploadFileResponse>


    // Single part file upload with authorization
    @Multipart
    @POST
    fun uploadFileWithAuth(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Query("filename") fileName: String,
        @Part file: MultipartBody.Part
    ): Single<UploadFileResponse>

    /**
     * Because the type is Response, Retrofit hands back non-2xx replies as a Response instead of
     * failing the Single, so callers check the status themselves.
     */
    @DELETE
    @Headers("Content-Type: application/json")
    fun deleteItem(
        @Url url: String,
        @Header("Authorization") authorization: String
    ): Single<Response<Any>>
}

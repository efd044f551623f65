/*
 * Retrofit interface with two POST calls, each returning an RxJava Single: a multipart upload of
 * one image part and a delete with no body.
 */
package app.profile.api

import io.reactivex.Single
import com.alsabex.selfcare.network.profile.data.BaseProfileResponse
import com.alsabex.selfcare.network.profile.data.SetProfileImageResponse
import okhttp3.MultipartBody
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileImageApi {

    /**
     * Both headers go only on the upload; its path starts with a slash, so Retrofit resolves it
     * from the host root, unlike the relative delete path.
     */
    @Headers("VLI-Version: v5", "VLI-Localize: true")
    @Multipart
    @POST("/users/profile/picture")
    fun uploadProfileImage(@Part requestBody: MultipartBody.Part): Single<SetProfileImageResponse>

    @POST("v4/cl/en/mobile/profile/image/del/")
    fun deleteProfileImage(): Single<BaseProfileResponse>
}

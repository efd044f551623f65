/*
 * Uploads or deletes a profile image through ProfileImageApi and reports the outcome as a single
 * string. The hasProfilePic flag is checked first, then whether a file is present. Both network
 * calls go through SingleSchedulerFunction(0L) before their responses are mapped.
 */
package com.alsabex.selfcare.repo.network.profile

import app.profile.api.ProfileImageApi
import com.alsabex.selfcare.network.profile.data.BaseProfileResponse
import com.alsabex.selfcare.network.profile.data.SetProfileImageResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.Single
import app.ui.SingleSchedulerFunction

class ProfileRepository(val profileApi: ProfileImageApi) {

    fun setProfileImage(file: File?, hasProfilePic: Boolean): Single<String> {
        if (!hasProfilePic) {
            return Single.just("")
        }

        if (file == null) {
            // A null file means deletion: status 0 maps to "1", and any other status maps to "0".
            return profileApi.deleteProfileImage().compose(SingleSchedulerFunction(0L)).map { response: BaseProfileResponse ->
                when (response.status) {
                    0 -> "1"
                    else -> "0"
                }
            }
        } else {
            // The file is sent as a multipart part named "picture", using its own file name and an
            // "image" media type.
            val requestFile = file.asRequestBody("image".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("picture", file.name, requestFile)
            // A null or empty fileId becomes "", the same value that is returned when
            // hasProfilePic is false.
            return profileApi.uploadProfileImage(body).compose(SingleSchedulerFunction(0L)).map { response: SetProfileImageResponse ->
                if (response.fileId.isNullOrEmpty()) {
                    ""
                } else {
                    response.fileId
                }
            }
        }
    }

}

package app.upload

import com.google.gson.annotations.SerializedName as b_2

/**
 * Field names on the wire are set by the annotations, not by the Kotlin property names.
 */
data class UploadFileResponse(
    @b_2("upload")
    val upload: Upload
) {
    data class Upload(
        @b_2("token")
        val token: String,
        @b_2("attachments")
        val attachments: List<Attachments>?
    ) {
        data class Attachments(
            @b_2("file_name")
            val fileName: String
        )
    }
}

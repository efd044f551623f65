/*
 * Gson model of an upload reply: an upload token plus an optional list of attachment file names.
 */
package app.upload

import com.google.gson.annotations.SerializedName

data class UploadFileResponse(
    @SerializedName("upload")
    val upload: Upload
) {
    /**
     * attachments stays null when the key is absent from the JSON.
     */
    data class Upload(
        @SerializedName("token")
        val token: String,
        @SerializedName("attachments")
        val attachments: List<Attachments>?
    ) {
        data class Attachments(
            @SerializedName("file_name")
            val fileName: String
        )
    }
}

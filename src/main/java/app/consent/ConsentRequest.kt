/*
 * Carries one consent request (version, user flow, document name, product id, consent type), with
 * Gson names for JSON and a hand-written Parcelable so it can travel in Android Bundles and
 * Intents.
 */
package app.consent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentRequest(
    @SerializedName("version")
    val version: Int,
    @SerializedName("userFlow")
    val userFlow: String,
    @SerializedName("documentName")
    val documentName: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("consentType")
    val consentType: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            // Fields go out in declaration order, and createFromParcel reads them back in that
            // same order, so a reordered or added field must change both sides together.
            writeInt(version)
            writeString(userFlow)
            writeString(documentName)
            writeString(productId)
            writeString(consentType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentRequest> = object : Parcelable.Creator<ConsentRequest> {
            override fun createFromParcel(source: Parcel): ConsentRequest {
                return ConsentRequest(
                    version = source.readInt(),
                    userFlow = source.readString()!!,
                    documentName = source.readString()!!,
                    productId = source.readString()!!,
                    consentType = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ConsentRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries an auth cookie's name, its per-environment domains and four boolean flags, and moves
 * them through an Android Parcel by hand. writeToParcel writes the fields in a fixed order, and
 * each Creator reads them back in that same order. CookieDomain is written inline rather than as a
 * nested Parcelable with a class marker. The lateinit selectedDomain is not parceled and is not
 * part of data-class equality.
 */
package com.alsabex.fbrc.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class XAuthCookieData(
    val authCookieName: String,
    val authCookieDomain: CookieDomain,
    val isSecureSSLDomain: Boolean,
    val isSecure: Boolean,
    val isHttpOnly: Boolean,
    val isSameSite: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here must mirror XAuthCookieDataCreator.createFromParcel, and booleans go out as 1
     * or 0 ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authCookieName)
        // Writes the three domain strings straight into this parcel, so the reader must call
        // CookieDomain.CREATOR directly at the same position.
        authCookieDomain.writeToParcel(out, flags)
        out.writeInt(if (isSecureSSLDomain) 1 else 0)
        out.writeInt(if (isSecure) 1 else 0)
        out.writeInt(if (isHttpOnly) 1 else 0)
        out.writeInt(if (isSameSite) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XAuthCookieData> = XAuthCookieDataCreator()
    }

    @Keep
    data class CookieDomain(
        val staging: String,
        val preProd: String,
        val production: String
    ) : Parcelable {

        /**
         * Declared outside the constructor, so a copied or unparceled instance starts unset, and
         * reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var selectedDomain: String

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(staging)
            out.writeString(preProd)
            out.writeString(production)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CookieDomain> = CookieDomainCreator()
        }

        class CookieDomainCreator : Parcelable.Creator<CookieDomain> {
            override fun createFromParcel(parcel: Parcel): CookieDomain {
                return CookieDomain(
                    staging = parcel.readString()!!,
                    preProd = parcel.readString()!!,
                    production = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CookieDomain?> {
                return arrayOfNulls(size)
            }
        }
    }

    class XAuthCookieDataCreator : Parcelable.Creator<XAuthCookieData> {
        override fun createFromParcel(parcel: Parcel): XAuthCookieData {
            return XAuthCookieData(
                authCookieName = parcel.readString()!!,
                authCookieDomain = CookieDomain.CREATOR.createFromParcel(parcel),
                isSecureSSLDomain = parcel.readInt() != 0,
                isSecure = parcel.readInt() != 0,
                isHttpOnly = parcel.readInt() != 0,
                isSameSite = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<XAuthCookieData?> {
            return arrayOfNulls(size)
        }
    }
}

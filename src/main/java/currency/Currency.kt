/*
 * Holds a monetary amount with its code, symbol and optional text and description. Gson reads it
 * from JSON by field names that have alternates, and Android components pass it to each other as a
 * Parcelable. Formatting is handed to the CurrencyMappers formatters. The Parcel write side and
 * read side must list the fields in the same order.
 */
package currency

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.selfcare.v2.sphere.service.mapper.CurrencyMappers
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName(value = "type", alternate = ["code", "postfix"])
    val isoCode: String,
    @SerializedName(value = "value")
    val value: BigDecimal,
    @SerializedName(value = "display_code", alternate = ["prefix"])
    val symbol: String,
    @SerializedName(value = "text")
    val text: String? = null,
    @SerializedName(value = "description")
    val description: String? = null
) : Parcelable {

    val code: String get() = isoCode
    val currencyCode: String get() = isoCode
    val currency: String get() = symbol
    val amount: BigDecimal get() = value
    val formatted: String get() = formatSymbol()
    val formattedAmount: String get() = formatSymbol()

    fun formatSymbol(): String = CurrencyMappers.PatternFormatter().apply(this)

    fun formatDisplay(useYenUnit: Boolean): String = if (useYenUnit && isoCode == "JPY")
        "${formatSymbol()}\u5186"
    else
        CurrencyMappers.PlainFormatter().apply(this)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isoCode)
        out.writeSerializable(value)
        out.writeString(symbol)
        out.writeString(text)
        out.writeString(description)
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A null code or symbol in the Parcel
     * makes !! throw.
     */
    class CurrencyCreator : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel) = Currency(
            isoCode = parcel.readString()!!,
            value = parcel.readSerializable() as BigDecimal,
            symbol = parcel.readString()!!,
            text = parcel.readString(),
            description = parcel.readString()
        )

        override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = CurrencyCreator()
    }
}

/*
 * Carries the fields of one deep link and flattens them into a Parcel so the object can pass
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order with the same types. Booleans travel as ints, the quiltParams map
 * travels as a count followed by key and value string pairs, and orderReference comes after the
 * map. Adding, removing or reordering a property means changing both methods and the constructor
 * call together.
 */
package config2

import android.os.Parcel
import android.os.Parcelable

/**
 * Every String property is non-null, and createFromParcel enforces that with !!, so a parcel
 * holding a null string fails on read. utmSource is the only var; the other properties are fixed
 * after construction.
 */
data class DeeplinkData(
  val id: Long,
  val genericId: String,
  val referringLink: String,
  val marketing: Boolean,
  val marketingTitle: String,
  val feature: String,
  val category: String,
  val section: String,
  val articleId: String,
  val addonId: String,
  val path: String,
  val fullPath: String,
  val code: String,
  val promoId: String,
  val feedArticleId: String,
  val feedFilterCategory: String,
  val feedFilterId: String,
  val clickBranchLink: Boolean,
  val movieId: String,
  val query: String,
  var utmSource: String,
  val campaignSource: String,
  val productCode: String,
  val productId: String,
  val source: String,
  val comboId: String,
  val premiumProductId: String,
  val url: String,
  val addAuth: Boolean,
  val show: String,
  val tab: String,
  val linkType: String,
  val tagsFilter: String,
  val memberSin: String,
  val sku: String,
  val parentSin: String,
  val childSin: String,
  val pageID: String,
  val channel: String,
  val quiltParams: HashMap<String, String>,
  val orderReference: String
) : Parcelable {

  /**
   * Returns 0 because no field is a file descriptor.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(id)
    out.writeString(genericId)
    out.writeString(referringLink)
    // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
    out.writeInt(if (marketing) 1 else 0)
    out.writeString(marketingTitle)
    out.writeString(feature)
    out.writeString(category)
    out.writeString(section)
    out.writeString(articleId)
    out.writeString(addonId)
    out.writeString(path)
    out.writeString(fullPath)
    out.writeString(code)
    out.writeString(promoId)
    out.writeString(feedArticleId)
    out.writeString(feedFilterCategory)
    out.writeString(feedFilterId)
    out.writeInt(if (clickBranchLink) 1 else 0)
    out.writeString(movieId)
    out.writeString(query)
    out.writeString(utmSource)
    out.writeString(campaignSource)
    out.writeString(productCode)
    out.writeString(productId)
    out.writeString(source)
    out.writeString(comboId)
    out.writeString(premiumProductId)
    out.writeString(url)
    out.writeInt(if (addAuth) 1 else 0)
    out.writeString(show)
    out.writeString(tab)
    out.writeString(linkType)
    out.writeString(tagsFilter)
    out.writeString(memberSin)
    out.writeString(sku)
    out.writeString(parentSin)
    out.writeString(childSin)
    out.writeString(pageID)
    out.writeString(channel)
    // The entry count goes first so the reader knows how many pairs follow; for example, a map
    // with two entries writes 2, then key1, value1, key2, value2.
    out.writeInt(quiltParams.size)
    for (entry in quiltParams.entries) {
      out.writeString(entry.key)
      out.writeString(entry.value)
    }
    // orderReference follows the map, so the reader must consume every map pair before it can
    // reach this value.
    out.writeString(orderReference)
  }

  /**
   * Named CREATOR so the Parcelable framework finds it as the class's static CREATOR field.
   */
  companion object CREATOR : Parcelable.Creator<DeeplinkData> {
    override fun createFromParcel(parcel: Parcel): DeeplinkData {
      val id = parcel.readLong()
      // Each !! throws NullPointerException if the parcel holds a null at this position.
      val genericId = parcel.readString()!!
      val referringLink = parcel.readString()!!
      val marketing = parcel.readInt() != 0
      val marketingTitle = parcel.readString()!!
      val feature = parcel.readString()!!
      val category = parcel.readString()!!
      val section = parcel.readString()!!
      val articleId = parcel.readString()!!
      val addonId = parcel.readString()!!
      val path = parcel.readString()!!
      val fullPath = parcel.readString()!!
      val code = parcel.readString()!!
      val promoId = parcel.readString()!!
      val feedArticleId = parcel.readString()!!
      val feedFilterCategory = parcel.readString()!!
      val feedFilterId = parcel.readString()!!
      val clickBranchLink = parcel.readInt() != 0
      val movieId = parcel.readString()!!
      val query = parcel.readString()!!
      val utmSource = parcel.readString()!!
      val campaignSource = parcel.readString()!!
      val productCode = parcel.readString()!!
      val productId = parcel.readString()!!
      val source = parcel.readString()!!
      val comboId = parcel.readString()!!
      val premiumProductId = parcel.readString()!!
      val url = parcel.readString()!!
      val addAuth = parcel.readInt() != 0
      val show = parcel.readString()!!
      val tab = parcel.readString()!!
      val linkType = parcel.readString()!!
      val tagsFilter = parcel.readString()!!
      val memberSin = parcel.readString()!!
      val sku = parcel.readString()!!
      val parentSin = parcel.readString()!!
      val childSin = parcel.readString()!!
      val pageID = parcel.readString()!!
      val channel = parcel.readString()!!
      // size is the count the writer put before the pairs, and it also sets the HashMap's initial
      // capacity.
      val size = parcel.readInt()
      val quiltParams = HashMap<String, String>(size)
      // Reads exactly size key and value pairs in writer order. A size of 0 leaves the map empty
      // and moves straight on to orderReference, and if a key repeats, the later value replaces
      // the earlier one.
      repeat(size) {
        run {
          val key = parcel.readString()!!
          val value = parcel.readString()!!
          quiltParams[key] = value
        }
      }
      val orderReference = parcel.readString()!!
      // Arguments are passed by position, so their order must match the primary constructor's
      // parameter order as well as the parcel order.
      return DeeplinkData(
        id,
        genericId,
        referringLink,
        marketing,
        marketingTitle,
        feature,
        category,
        section,
        articleId,
        addonId,
        path,
        fullPath,
        code,
        promoId,
        feedArticleId,
        feedFilterCategory,
        feedFilterId,
        clickBranchLink,
        movieId,
        query,
        utmSource,
        campaignSource,
        productCode,
        productId,
        source,
        comboId,
        premiumProductId,
        url,
        addAuth,
        show,
        tab,
        linkType,
        tagsFilter,
        memberSin,
        sku,
        parentSin,
        childSin,
        pageID,
        channel,
        quiltParams,
        orderReference
      )
    }

    /**
     * Returns an array of nulls of the requested length for the Parcelable framework to fill.
     */
    override fun newArray(size: Int): Array<DeeplinkData?> {
      return arrayOfNulls(size)
    }
  }
}

/*
 * Gson-mapped category; sections sits outside the constructor, so equals, hashCode and copy ignore
 * it.
 */
package app.data.content

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String
) {
    var sections: List<Section>? = null
}

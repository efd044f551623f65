/*
 * Gson wrapper for the sections array of a response.
 */
package app.data.content

import com.google.gson.annotations.SerializedName

data class GetSectionsResponse(@SerializedName("sections") val sections: List<Section>)

/*
 * Gson wrapper for the categories array of a response.
 */
package app.data.content

import com.google.gson.annotations.SerializedName

data class GetCategoriesResponse(@SerializedName("categories") val categories: List<Category>)

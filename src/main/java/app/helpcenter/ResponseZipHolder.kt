/*
 * Bundles the category, section and article lists into one value so the three travel together.
 */
package app.helpcenter

import app.data.content.Category
import app.data.content.Section
import app.help.article.ZendeskArticle

data class ResponseZipHolder(
    val categoriesList: List<Category>,
    val sectionList: List<Section>,
    val articlesList: List<ZendeskArticle>
)

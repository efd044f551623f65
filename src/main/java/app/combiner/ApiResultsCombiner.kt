/*
 * Serves as an RxJava Function3, the shape that zip takes, and merges three help centre results
 * into one ResponseZipHolder.
 */
package app.combiner

import app.data.content.GetCategoriesResponse
import app.data.content.GetSectionsResponse
import app.help.article.ZendeskArticle
import app.helpcenter.ResponseZipHolder
import io.reactivex.functions.Function3

/**
 * Joins the categories, sections and articles calls of the help centre into one holder.
 */
object ApiResultsCombiner : Function3<GetCategoriesResponse, GetSectionsResponse, List<ZendeskArticle>, ResponseZipHolder> {
    /**
     * Called once for each triple of results: the categories and sections lists are unwrapped from
     * their responses, and the articles list passes through unchanged.
     */
    override fun apply(categories: GetCategoriesResponse, sections: GetSectionsResponse, articles: List<ZendeskArticle>) =
        ResponseZipHolder(categories.categories, sections.sections, articles)
}

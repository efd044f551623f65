/*
 * Declares Retrofit GET endpoints for a help center, and each returns an RxJava Single of the
 * parsed response. The paths are fixed to the en-us locale.
 */
package app.helpcenter.api

import app.data.content.GetArticleResponse
import app.data.content.GetArticlesResponse
import app.data.content.GetCategoriesResponse
import app.data.content.GetSectionsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HelpCenterApi {

    @GET("api/v2/help_center/en-us/categories.json")
    fun getCategories(): Single<GetCategoriesResponse>

    @GET("api/v2/help_center/en-us/sections.json")
    fun getSections(@QueryMap params: Map<String, String>):
        Single<GetSectionsResponse>

    @GET("api/v2/help_center/en-us/articles.json")
    fun getArticles(@QueryMap params: Map<String, String>):
        Single<GetArticlesResponse>

    @GET("api/v2/help_center/en-us/articles/{id}.json")
    fun getArticle(@Path("id") id: Long): Single<GetArticleResponse>
}

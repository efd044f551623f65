/*
 * Loads help-center content. Categories, sections and every page of articles are fetched as three
 * separate requests and zipped by ApiResultsCombiner. The results are then nested into categories,
 * keeping only sections and categories that end up with content. Each source subscribes on IO, is
 * observed on the main thread and passes through SingleNoRetry403Transformer(2). Fetching a single
 * article and the contact-us data are plain calls.
 */
package com.alsabex.selfcare.v2.faq.repo

import app.combiner.ApiResultsCombiner
import app.data.content.Category
import app.data.content.GetArticlesResponse
import app.helpcenter.api.HelpCenterApi
import app.help.UserHelpApi
import app.help2.HelpContactUsRequest
import app.help.article.ZendeskArticle
import app.helpcenter.ContactUsResp
import com.alsabex.selfcare.util.SingleNoRetry403Transformer
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FaqRepo(private val userHelpApi: UserHelpApi, private val zendeskApi: HelpCenterApi) {
	fun getApiData(): Single<List<Category>> {
		// If any of the three sources fails, zip fails the whole result. Sections come from one
		// request of up to 100 items, while articles are walked page by page, 30 per page.
		return Schedulers.io()
				.let { io ->
					AndroidSchedulers.mainThread()
							.let { main ->
								Single.zip(
										zendeskApi.getCategories()
												.subscribeOn(io)
												.subscribeOn(io)
												.observeOn(main)
												.compose(SingleNoRetry403Transformer(2)),
										zendeskApi.getSections(mapOf("per_page" to "100"))
												.subscribeOn(io)
												.subscribeOn(io)
												.observeOn(main)
												.compose(SingleNoRetry403Transformer(2)),
										getArticlesAndNextPage(1, 30)
												.flatMapIterable({ it.ZDArticles }, 2)
												.toList()
												.subscribeOn(io)
												.subscribeOn(io)
												.observeOn(main)
												.compose(SingleNoRetry403Transformer(2)),
										ApiResultsCombiner
								)
										.flatMap({
											// Mutates each category and section in place. Sections
											// attach by categoryId and articles by sectionId, so
											// an article with sectionId 5 goes only into section
											// 5. Sections with no articles are dropped first, then
											// categories left with no sections.
											Observable.fromIterable(it.categoriesList)
													.map { category ->
														category.sections = it.sectionList
																.filter { section -> section.categoryId == category.id }
																.map { section ->
																	section.articles = it.articlesList
																			.filter { article -> article.sectionId == section.id }
																			.toMutableList()
																	section
																}
																.filter { section -> !section.articles.isNullOrEmpty() }
																.toList()
														category
													}
													.filter { category -> !category.sections.isNullOrEmpty() }
													.toList()
										})
							}
				}
	}

	// Emits the requested page, then recursively the following pages until pageCount is reached
	private fun getArticlesAndNextPage(page: Long, perPage: Long): Flowable<GetArticlesResponse> {
		return zendeskApi.getArticles(
				mapOf(
						Pair("page", page.toString()),
						Pair("per_page", perPage.toString())
				)
		)
				.toFlowable()
				.flatMap {
					// Example: page 1 of pageCount 3 emits page 1, then pages 2 and 3 in order
					// through concatArray. Each later page is requested with the server's perPage,
					// not the value passed in.
					if (it.page < it.pageCount) {
						Flowable.concatArray(
								Flowable.just(it),
								getArticlesAndNextPage(it.page + 1, it.perPage)
						)
					} else {
						Flowable.just(it)
					}
				}
	}

	/**
	 * Unwraps the article from its response envelope.
	 */
	fun getArticle(id: Long): Single<ZendeskArticle> = zendeskApi.getArticle(id).map { it.article }

	/**
	 * The request is always sent with the fixed key "contact_us".
	 */
	fun getContactUs(): Single<ContactUsResp> = userHelpApi.getContactUs(HelpContactUsRequest("contact_us"))
}

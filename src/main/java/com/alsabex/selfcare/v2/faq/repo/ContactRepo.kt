/*
 * Deletes uploaded attachments through the upload web service. Each request runs on the IO
 * scheduler and delivers its result on the main thread.
 */
package com.alsabex.selfcare.v2.faq.repo

import app.mapping.QuiltApi
import app.help.UserHelpApi
import api.ApiService as ZendeskWebService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class ContactRepo(val quiltApi: QuiltApi, val userHelpApi: UserHelpApi, val zendeskWebService: ZendeskWebService) {
	/**
	 * Returns the same instance that was passed to the constructor.
	 */
	val uploadService: ZendeskWebService get() = zendeskWebService

	fun deleteFile(baseUrl: String, tokenId: String, authToken: String): Single<Response<Any>> {
		// Example: baseUrl "b" and tokenId "t" give "b/api/v2/uploads/t".
		val url = "$baseUrl/api/v2/uploads/$tokenId"
		// The method only adds the Basic prefix, so callers must pass the credential already
		// encoded.
		return zendeskWebService.deleteItem(url, "Basic $authToken")
				// Only a 204 response counts as a successful delete
				.flatMap {
					if (it.code() == 204) {
						Single.just(it)
					} else {
						// Other status codes, including other 2xx codes, reach subscribers as this
						// error.
						Single.error(Throwable("Attachment not found"))
					}
				}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
	}
}

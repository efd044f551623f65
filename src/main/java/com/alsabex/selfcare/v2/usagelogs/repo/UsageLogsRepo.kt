/*
 * Posts a usage-logs request through the API and maps any successful response to true, so failures
 * still arrive as the Single's error.
 */
package com.alsabex.selfcare.v2.usagelogs.repo

import com.alsabex.selfcare.v2.usagelogs.model.UsageLogsRequest
import io.reactivex.Single
import usagelogs.UsageLogsApi as ApiService

class UsageLogsRepo(val api: ApiService) {
    fun sendEmailRequest(request: UsageLogsRequest): Single<Boolean> {
        return api.postExternalRequest(request).map { true }
    }
}

/*
 * Wraps the API's sendEmail call, replacing any emitted value with true; errors pass through
 * unchanged.
 */
package com.alsabex.selfcare.v2.tax.repo

import app.tax.CalveViaApi as TaxCertificateApi
import io.reactivex.Single

class CalveViaRepository(val taxCertificateApi:TaxCertificateApi) {

        fun sendEmailRequest(taxYear:String): Single<Boolean> {
            return taxCertificateApi.sendEmail(taxYear).map {
                true
            }
        }
}

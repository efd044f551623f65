/*
 * Holds a DeactivatedInstrumentApi, exposed under the property name paymentOptionApi.
 */
package app.apiholder

import app.api.DeactivatedInstrumentApi

class PaymentOptionApiHolder(
    val paymentOptionApi: DeactivatedInstrumentApi
)

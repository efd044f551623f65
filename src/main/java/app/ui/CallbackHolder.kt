package app.ui

/**
 * A screen's holder for pending callbacks; TaxCertificateFragment keeps one and registers none yet.
 */
class CallbackHolder

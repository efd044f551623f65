package app.consent2

import app.api.ConsentApi

/**
 * Holds a ConsentApi but exposes no operations yet.
 */
internal class ConsentManager(private val consentApi: ConsentApi) {
}

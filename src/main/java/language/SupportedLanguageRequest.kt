/*
 * Same fields as LanguageRequest, but a distinct type, so the two cannot be swapped.
 */
package language

data class SupportedLanguageRequest(
    val appId: String,
    val languageCode: String?
)

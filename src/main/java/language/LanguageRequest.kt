/*
 * An app id paired with a language code that may be null; the generated equality compares both
 * fields.
 */
package language

data class LanguageRequest(
        val appId: String,
        val languageCode: String?
)

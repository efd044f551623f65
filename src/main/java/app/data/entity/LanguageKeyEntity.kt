/*
 * A row holder whose fields Java reads directly, since @JvmField drops the accessors.
 */
package app.data.entity

/**
 * One row of the language table: a localization key and its text. id 0 lets the table assign one.
 */
class LanguageKeyEntity(@JvmField val key: String, @JvmField val value: String?) {
    @JvmField
    var id: Long = 0
}

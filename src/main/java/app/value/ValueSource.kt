package app.value

/**
 * Types that provide a single string value.
 */
interface ValueSource {

    /**
     * Implementations supply one string; callers read only this value.
     */
    val value: String
}

package ott.provider

/**
 * Both title and description are nullable, so callers must handle a missing value.
 */
interface DeviceSettingsProvider {
    /**
     * Returns the title.
     *
     * @return the title.
     */
    fun getTitle(): String?

    /**
     * Returns the description.
     *
     * @return the description.
     */
    val description: String?
}

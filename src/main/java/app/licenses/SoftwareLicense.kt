package app.licenses

import com.alsabex.selfcare.licenses.License

/**
 * Pairs one license with every library distributed under it.
 */
data class SoftwareLicense(
    val license: License,
    val libraries: List<Library>
)

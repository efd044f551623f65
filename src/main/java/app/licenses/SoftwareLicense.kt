package app.licenses

import android.content.Context
import com.alsabex.selfcare.licenses.License

/**
 * Pairs one license with every library distributed under it.
 */
data class SoftwareLicense(
    val license: License,
    val libraries: List<Library>
) {
    /**
     * HTML: a link per library, then the license text read from its raw resource.
     */
    fun getText(context: Context): String {
        val links = libraries.joinToString("<br>") { "<a href=\"${it.link}\">${it.name}</a>" }
        val text = context.resources.openRawResource(license.licenseResId).bufferedReader().use { it.readText() }
        return links + "<br><br>" + text.replace("\n", "<br>")
    }
}

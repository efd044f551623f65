package app.numberselection

import androidx.lifecycle.ViewModel
import app.credentials.MultiLinePreferences
import com.alsabex.modules.login.api.model.user.TelcoInfo

/**
 * Backs the line selection screen: lists the account's active lines, remembers the tapped one, and
 * on continue hands it over as [telcoInfo] for the repository to store as the selected line.
 */
class NumberSelectionViewModel(@JvmField val repository: MultiLinePreferences) : ViewModel() {

    var selectedLine: TelcoInfo? = null

    @JvmField
    var telcoInfo: TelcoInfo? = null

    fun getActiveLines(): List<TelcoInfo> = repository.getActivatedTelcoLines()

    fun callUserStatus() {
        telcoInfo = selectedLine
    }
}

/*
 * The private constructor leaves the companion's instance as the only DataManager, so every
 * profileManager() caller shares one ProfileManagerImpl created with it.
 */
package analytics

import profile.ProfileManager
import profile.ProfileManagerImpl

/**
 * The app's shared data managers, one set per process; [app.handler.Analytics2.dataManager]
 * hands out the instance.
 */
class DataManager private constructor() {
    private val profileManager: ProfileManager = ProfileManagerImpl()

    fun profileManager(): ProfileManager = profileManager

    companion object {
        @JvmStatic
        val instance = DataManager()
    }
}

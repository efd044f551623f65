/*
 * Answers foreground queries by asking ActivityManager for this process's importance on every
 * call, so no state is stored and setForeground has no effect.
 */
package app.state2

import android.app.ActivityManager
import logging.Logger2

class AndroidAppStateController : AppStateController {
  @Synchronized
  override fun isInForeground(): Boolean {
    val appProcessInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(appProcessInfo)
    // Only IMPORTANCE_FOREGROUND counts as foreground; any other importance level reports false.
    val inForegroundChecker = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    Logger2.tag("AppStateController").log("App in foreground: $inForegroundChecker")
    return inForegroundChecker
  }

  override fun setForeground(foreground: Boolean) {
    // Nothing to do: the state is read from ActivityManager.
  }
}

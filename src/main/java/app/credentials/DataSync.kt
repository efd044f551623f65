/*
 * Wraps one AsyncTask whose background step hands control to AccountService's
 * SecurePrefsMigration.
 */
package app.credentials

import android.os.AsyncTask

/**
 * Start-up upkeep of the stored user data: moves the personal details still kept in the plain user
 * preferences into the encrypted secure preferences, off the main thread.
 */
class DataSync(private val accountService: AccountService) {

    /**
     * An inner class, so each task reaches the enclosing accountService; by AsyncTask rules, a
     * task instance can be executed only once.
     */
    inner class SyncTask : AsyncTask<Unit, Unit, Unit>() {
        override fun doInBackground(vararg params: Unit?) {
            accountService.SecurePrefsMigration().migrate()
        }
    }
}
